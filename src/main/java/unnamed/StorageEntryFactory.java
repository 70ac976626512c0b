package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The storage singleton. It holds the application context (FileContentProvider sets it at process
 * start), says whether storage is scoped, lists the storage volumes and makes StorageEntry
 * instances from URIs and cache JSON.
 */
public final class StorageEntryFactory {
    public static final StorageEntryFactory INSTANCE = new StorageEntryFactory();

    public volatile Context appContext;

    public void init(Context context) {
        this.appContext = context;
    }

    public Context getAppContext() {
        return this.appContext;
    }

    /**
     * True in scoped storage, where only documents picked through the Storage Access Framework
     * can be read. From Android 10 on, storage stays legacy only while the system says so.
     */
    public boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }

    /**
     * Legacy storage only: images are the volumes to scan now, videos the removable volumes that
     * can be read but not written (scanned, and offered a grant), audio the volumes that cannot be
     * read. Scoped storage has no volume groups; the saved folders are scanned instead.
     */
    public StorageEntry.FileGroups getFileGroups() {
        List<StorageEntry> images = new ArrayList<>();
        List<StorageEntry> videos = new ArrayList<>();
        List<StorageEntry> audio = new ArrayList<>();
        if (!isScopedStorage()) {
            if (getRootDirectory().canRead()) {
                images.add(new LocalFile(getRootDirectory()));
            }
            // The first app folder lies on the primary volume; the others name removable ones.
            File[] dirs = ContextCompat.getExternalFilesDirs(getAppContext(), null);
            for (int i = 1; i < dirs.length; i++) {
                if (dirs[i] == null) {
                    continue;
                }
                LocalFile volume = new LocalFile(getVolumeRoot(dirs[i]));
                if (!volume.file.canRead()) {
                    audio.add(volume);
                } else if (volume.getTreeRoot(getAppContext()) == null) {
                    videos.add(volume);
                } else {
                    images.add(volume);
                }
            }
        }
        return new StorageEntry.FileGroups(images.toArray(new StorageEntry[0]),
                videos.toArray(new StorageEntry[0]), audio.toArray(new StorageEntry[0]));
    }

    /**
     * A file or path URI gives a LocalFile. A content URI gives a SafDocumentFile, except an
     * external-storage tree in legacy storage, which gives a TreeDocumentFile that maps to a path.
     */
    public StorageEntry fromUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new LocalFile(new File(uri.getPath()));
        }
        String authority = uri.getAuthority();
        if (!isScopedStorage() && authority != null && authority.contains("externalstorage")) {
            return new TreeDocumentFile(uri);
        }
        return new SafDocumentFile(uri);
    }

    // Each kind writes its own key: "file" (LocalFile), "uris" (SafDocumentFile), "uri"
    // (TreeDocumentFile). Anything else gives null.
    public StorageEntry fromJson(JSONObject json) throws JSONException {
        if (json.has("file")) {
            return new LocalFile(new File(json.getString("file")));
        }
        if (json.has("uris")) {
            return SafDocumentFile.fromJson(json);
        }
        return TreeDocumentFile.fromTreeJson(json);
    }

    /**
     * The primary storage root, e.g. /storage/emulated/0; TreeDocumentFile maps "primary:" here.
     */
    public File getRootDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    public boolean isVirtual() {
        return false;
    }

    /**
     * The volume that holds the file: the primary root, a folder right under /storage, or else the
     * file system root.
     */
    public File getVolumeRoot(File file) {
        File current = file.getAbsoluteFile();
        while (current.getParentFile() != null && !current.equals(getRootDirectory())
                && !(current.getParent() + File.separator).equals(StorageEntry.STORAGE_PREFIX)) {
            current = current.getParentFile();
        }
        return current;
    }

    /**
     * The file as a document of a tree that the app holds a persisted write grant for, or null.
     */
    public StorageEntry findTreeDocument(Context context, File file) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri treeUri = permission.getUri();
            String authority = treeUri.getAuthority();
            if (!permission.isWritePermission() || authority == null || !authority.contains("externalstorage")) {
                continue;
            }
            String treePath = new TreeDocumentFile(treeUri).getLocalFilePath();
            if (treePath == null) {
                continue;
            }
            String root = new File(treePath).getPath();
            String path = file.getAbsolutePath();
            if (path.equals(root) || path.startsWith(root + File.separator)) {
                String treeId = DocumentsContract.getTreeDocumentId(treeUri);
                String relative = path.substring(root.length());
                // A volume root id ends in ':' and takes the relative path without its separator.
                if (treeId.endsWith(File.pathSeparator) && !relative.isEmpty()) {
                    relative = relative.substring(1);
                }
                return new TreeDocumentFile(DocumentsContract.buildDocumentUriUsingTree(treeUri, treeId + relative));
            }
        }
        return null;
    }
}
