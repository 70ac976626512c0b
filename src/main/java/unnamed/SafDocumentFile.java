/*
 * Represents a document reached through the Storage Access Framework by its document URI, with an
 * optional chain of parent objects that forms its path. Name, existence, type and size are read
 * lazily from the content resolver by loadMetadata, and canRead reloads them once they are older
 * than 200 ms. Child listings from listFilesMatching are cached for 200 ms. Display names are
 * built by walking the parent chain upward, and the JSON and Parcel forms carry this document's
 * URI together with its ancestors' so the chain can be rebuilt. Equality, hashing and ordering
 * depend on the URI alone.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafDocumentFile extends StorageEntry {
    public static final Parcelable.Creator<SafDocumentFile> CREATOR;
    public static final String[] PROJECTION;

    public final Uri uri;
    public final String volumeName;
    /**
     * Null for the topmost known document; getVolumeRoot, getDisplayName and toJson all stop
     * there.
     */
    public SafDocumentFile parent;

    public String name;
    /**
     * These metadata fields are null until loadMetadata or the four-argument constructor fills
     * them, and callers treat null as not yet loaded.
     */
    public Boolean exists;
    public Boolean isDirectory;
    public Long size;
    /**
     * Uptime in milliseconds of the last metadata load, compared against now() by canRead.
     */
    public long loadedTime;

    /**
     * Last listing result, reused while isCacheValid holds; lastListedTime is stamped even when a
     * listing fails.
     */
    public StorageEntry[] children;
    public long lastListedTime;

    static {
        // Rebuilds instances through the Parcel constructor, which reads the same two fields, in
        // the same order, that writeToParcel writes.
        CREATOR = new Parcelable.Creator<SafDocumentFile>() {
            @Override
            public SafDocumentFile createFromParcel(Parcel parcel) {
                return new SafDocumentFile(parcel);
            }

            @Override
            public SafDocumentFile[] newArray(int size) {
                return new SafDocumentFile[size];
            }
        };
        // Column order matters: listFilesMatching reads columns by index (0 id, 1 display name, 2
        // MIME type).
        PROJECTION = new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_SIZE
        };
    }

    public SafDocumentFile(Uri uri) {
        this.uri = toDocumentUri(uri);
        this.volumeName = resolveVolumeName(uri);
    }

    /**
     * Used for listed children, so the metadata known from the listing row is stored at once and
     * loadedTime starts now.
     */
    public SafDocumentFile(Uri uri, SafDocumentFile parent, String name, boolean isDirectory) {
        this.uri = toDocumentUri(uri);
        this.parent = parent;
        this.name = name;
        this.exists = Boolean.TRUE;
        this.isDirectory = isDirectory;
        this.loadedTime = now();
        this.volumeName = resolveVolumeName(uri);
    }

    /**
     * Only the URI and parent chain are restored; name, type, size and existence stay null and
     * load lazily on first use.
     */
    public SafDocumentFile(Parcel parcel) {
        this.uri = Objects.requireNonNull((Uri) parcel.readParcelable(Uri.class.getClassLoader()));
        this.parent = parcel.readParcelable(SafDocumentFile.class.getClassLoader());
        this.volumeName = resolveVolumeName(this.uri);
    }

    // The "uris" array lists this document first, followed by each of its ancestors.
    public static StorageEntry fromJson(JSONObject object) throws JSONException {
        if (object.has("uris")) {
            JSONArray urisJson = object.getJSONArray("uris");
            if (urisJson.length() == 0) {
                throw new IllegalStateException("JSON has no uris for content file");
            }
            // The last entry is the topmost ancestor, so building runs from it downward. For
            // example, ["a","b","c"] gives c as the root, b under c, and a under b, and a is
            // returned.
            SafDocumentFile documentFile = new SafDocumentFile(Uri.parse(urisJson.getString(urisJson.length() - 1)));
            for (int i = urisJson.length() - 2; i >= 0; i--) {
                SafDocumentFile child = new SafDocumentFile(Uri.parse(urisJson.getString(i)));
                child.parent = documentFile;
                documentFile = child;
            }
            return documentFile;
        }
        // Objects without a "uris" key are not handled here and yield null.
        return null;
    }

    @Override
    public boolean canRead(Context context) {
        // Metadata older than 200 ms is reloaded.
        if (this.exists == null || now() - this.loadedTime > 200) {
            loadMetadata(context);
        }

        if (this.exists != null) {
            return this.exists;
        }
        return false;
    }

    @Override
    public StorageEntry[] listFilesMatching(Context context, Pattern pattern, boolean filter) {
        if (this.isCacheValid() && !filter) {
            return pattern != null ? filterByPattern(this.children, pattern) : this.children;
        }

        // A child listing needs a tree URI, and the document id of this URI selects which
        // directory inside the tree is listed.
        final Uri childUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri, DocumentsContract.getDocumentId(this.uri));
        try (Cursor cursor = context.getContentResolver().query(childUri, PROJECTION, null, null, null)) {
            if (cursor != null) {
                // The array is sized from the row count, and index advances once per row.
                final StorageEntry[] contents = new StorageEntry[cursor.getCount()];

                int index = 0;
                while (cursor.moveToNext()) {
                    final String documentId = cursor.getString(0);
                    // On non-scoped storage, ids such as "raw:/x/y" name a plain filesystem path
                    // and become a LocalFile for "/x/y" rather than a SAF document.
                    if (!StorageEntry.isScopedStorage() && documentId.startsWith("raw:")) {
                        final String path = documentId.substring("raw:".length());
                        contents[index++] = new LocalFile(new File(path));
                        continue;
                    }
                    final Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(this.uri, documentId);
                    // A null MIME type or id in a row throws NullPointerException here, which the
                    // catch below logs, and the method then returns an empty array.
                    contents[index++] = this.newChild(fileUri, this, cursor.getString(1), cursor.getString(2).equals(DocumentsContract.Document.MIME_TYPE_DIR));
                }

                // The unfiltered list is cached, so later calls with a different pattern can still
                // be served from it.
                this.children = contents;
                return pattern != null ? filterByPattern(contents, pattern) : contents;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            DebugLog.log("Fail child path=" + childUri.getPath());
            DebugLog.log("Fail path=" + uri.getPath());
            DebugLog.logException(e);
        } finally {
            // Runs on success and on failure, so a failed listing also refreshes the timestamp,
            // but the cache only counts as valid when children is non-null.
            this.lastListedTime = now();
        }

        return new StorageEntry[0];
    }

    public void loadMetadata(Context context) {
        try (Cursor cursor = context.getContentResolver().query(this.uri, PROJECTION, null, null, null)) {
            // Defaults come first, so a missing row or column leaves a non-directory of size 0
            // named "?". A missing row also leaves the document missing.
            this.isDirectory = exists = Boolean.FALSE;
            this.size = 0L;
            this.name = "?";
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
                if (column >= 0) {
                    this.isDirectory = cursor.getString(column).equals(DocumentsContract.Document.MIME_TYPE_DIR);
                }
                column = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                if (column >= 0) {
                    this.name = cursor.getString(column);
                }
                this.exists = true;
                column = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);
                if (column >= 0) {
                    this.size = cursor.getLong(column);
                }
            }
        } catch (Exception e) {
            // If the query itself throws before the defaults are set, name keeps its earlier value
            // while the document is marked missing.
            this.isDirectory = exists = Boolean.FALSE;
            this.size = 0L;
        } finally {
            // Stamped even after a failure, so canRead does not retry a failed load within the
            // next 200 ms.
            this.loadedTime = now();
        }

    }

    /**
     * Public and non-final, so a subclass can make listFilesMatching build children of its own
     * type.
     */
    public SafDocumentFile newChild(Uri uri, SafDocumentFile parent, String name, boolean isDirectory) {
        return new SafDocumentFile(uri, parent, name, isDirectory);
    }

    public Context getContext() {
        return Objects.requireNonNull(StorageEntryFactory.INSTANCE.getAppContext());
    }

    @Override
    public StorageEntry getVolumeRoot() {
        StorageEntry current = this;
        while (true) {
            StorageEntry parent = current.getParent();
            if (parent == null) {
                break;
            }
            current = parent;
        }
        return current;
    }

    @Override
    public String getDisplayName() {
        ArrayList<String> files = new ArrayList<>();
        files.add(getFilePath());
        for (StorageEntry f = getParent(); f != null; f = f.getParent()) {
            files.add(f.getFilePath());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(this.volumeName);
        // The last list entry is the topmost ancestor. For example, a root named "X" with a child
        // "Y" gives volumeName followed by "X/Y". Each getFilePath call here may trigger a
        // metadata query.
        sb.append(files.get(files.size() - 1));
        for (int i = files.size() - 2; i >= 0; i--) {
            sb.append(File.separatorChar);
            sb.append(files.get(i));
        }
        return sb.toString();
    }

    @Override
    public boolean exists(Context context) {
        // Both readable metadata and a granted read URI permission are required, so an existing
        // document without the grant reports false.
        return canRead(context) && context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    public final Uri toDocumentUri(Uri uri) {
        // A tree URI is turned into the document URI of the tree's own root document; a URI that
        // is already a document URI is kept as it is.
        return isDocumentUri(uri) ? uri : DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
    }

    @Override
    public boolean isDirectory(Context context) {
        // Unlike canRead, this check has no 200 ms refresh, so a value once loaded is kept.
        if (this.isDirectory == null) {
            loadMetadata(context);
        }

        if (this.isDirectory != null) {
            return this.isDirectory;
        }
        return false;
    }

    @Override
    public StorageEntry getChildByPath(String name) {
        // Only external-storage documents are kept, and their ids are paths: the child's id is
        // this id and its name. Nothing checks that the document exists.
        SafDocumentFile child = new SafDocumentFile(DocumentsContract.buildDocumentUriUsingTree(this.uri,
                DocumentsContract.getDocumentId(this.uri) + File.separator + name));
        child.parent = this;
        return child;
    }

    @Override
    public boolean createFile(Context context, String name) {
        String path = this.uri.getPath();
        if (path != null) {
            try {
                // The document is created inside this document with a fixed MIME type. The
                // provider's non-null result means success, and any exception leads to false.
                return null != DocumentsContract.createDocument(context.getContentResolver(), this.uri, "custom/filetype", name);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public String resolveVolumeName(Uri uri) {
        String authority = uri.getAuthority();
        // The checks run in order and the first substring match wins, so an authority containing
        // both "downloads" and "media" maps to DOWNLOADS_PATH.
        if (authority != null && !authority.isEmpty()) {
            if (authority.contains("externalstorage")) {
                return StorageEntry.STORAGE_PREFIX;
            }
            if (authority.contains("downloads")) {
                return StorageEntry.DOWNLOADS_PATH;
            }
            if (authority.contains("media")) {
                return StorageEntry.MEDIA_PATH;
            }
            if (authority.contains(".mtp.")) {
                return StorageEntry.MTP_PATH;
            }
            if (authority.contains("appdoc")) {
                return StorageEntry.APPDOC_PATH;
            }
        }
        return StorageEntry.UNKNOWN_PATH;
    }

    public int compareWith(StorageEntry other) {
        if (other instanceof SafDocumentFile) {
            return this.uri.compareTo(((SafDocumentFile) other).uri);
        }
        // Any other StorageEntry is compared by this URI's path against the other's toString, and
        // a URI without a path sorts first.
        return this.uri.getPath() != null ? this.uri.getPath().compareTo(other.toString()) : -1;
    }

    @Override
    public int compareTo(Object o) {
        // A non-StorageEntry argument makes the cast throw ClassCastException.
        return compareWith((StorageEntry) o);
    }

    @Override
    public StorageEntry getParent() {
        return this.parent;
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    // The cached child list is reused for 200 ms.
    public final boolean isCacheValid() {
        return this.children != null && now() - this.lastListedTime <= 200;
    }

    @Override
    public boolean equals(Object obj) {
        // Documents with the same URI are equal even when their parents or cached metadata differ,
        // which matches hashCode.
        return obj instanceof SafDocumentFile && this.uri.equals(((SafDocumentFile) obj).uri);
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public ParcelFileDescriptor openDescriptor(ContentResolver contentResolver, String mode) throws FileNotFoundException {
        return openFile(contentResolver, mode, this.uri);
    }

    /**
     * Accepts "document/<id>" (two segments) or "tree/<tree>/document/<id>" (four segments); any
     * other shape counts as a tree URI.
     */
    public final boolean isDocumentUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() == 2) {
            return "document".equals(pathSegments.get(0));
        }
        return pathSegments.size() == 4 && "tree".equals(pathSegments.get(0)) && "document".equals(pathSegments.get(2));
    }

    @Override
    public StorageEntry getTreeRoot(Context context) {
        // This returns itself only when write is granted.
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return this;
        }
        // Without write permission no tree root is reported.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.uri, flags);
        // The parent is written with its own writeToParcel, so the whole ancestor chain travels
        // with the parcel.
        parcel.writeParcelable(this.parent, flags);
    }

    @Override
    public long length(Context context) {
        // Like isDirectory, size loads only once; after a failed load it holds 0.
        if (this.size == null) {
            loadMetadata(context);
        }
        if (this.size != null) {
            return this.size;
        }
        return 0L;
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    public long now() {
        // Boot-relative uptime, so the 200 ms checks are not disturbed by changes to the wall
        // clock.
        return SystemClock.uptimeMillis();
    }

    @Override
    public String getFilePath() {
        if (name == null) {
            // The application context from StorageEntryFactory is used here because this method
            // takes no context; requireNonNull fails if none is set.
            loadMetadata(getContext());
            if (name == null) {
                DebugLog.logValue("file name is null", this.uri.toString());
                DebugLog.logException(new IllegalStateException("Cannot get name of self"));
                // The fallback is stored, so later calls do not query the provider again.
                name = "<unknown>";
            }
        }
        return name;
    }

    @Override
    public StorageEntry getChild(Context context, String name) {
        // An unknown type still triggers a listing, and only a loaded false skips it.
        if (this.isDirectory == null || this.isDirectory) {
            for (StorageEntry file : listFiles(context)) {
                // A linear search by display name, in which the first match wins and null means no
                // match.
                if (name.equals(file.getFilePath())) {
                    return file;
                }
            }
        }
        return null;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        SafDocumentFile child = this;
        array.put(this.uri.toString());
        // Walks upward, so the array begins with this URI and ends with the topmost ancestor, the
        // order fromJson expects.
        while ((child = (SafDocumentFile) child.getParent()) != null) {
            array.put(child.uri.toString());
        }
        json.put("uris", array);
        return json;
    }
}
