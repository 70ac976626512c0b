/*
 * Represents a document inside a Storage Access Framework tree, identified by a tree document URI.
 * Parent, child and volume-root entries are derived by editing the document id and rebuilding a
 * URI within the same tree, always as new TreeDocumentFile objects. Ids of the form volume, ':'
 * and path are mapped to display names and, where possible, to local file paths, so equality and
 * ordering can match LocalFile entries. Only the URI survives JSON and Parcel round-trips, and the
 * parent is derived again after reading.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeDocumentFile extends SafDocumentFile {
    /**
     * Rebuilds entries through the Parcel constructor, which derives the parent again.
     */
    public static final Parcelable.Creator<TreeDocumentFile> CREATOR = new Parcelable.Creator<TreeDocumentFile>() {
        @Override
        public TreeDocumentFile createFromParcel(Parcel parcel) {
            return new TreeDocumentFile(parcel);
        }

        @Override
        public TreeDocumentFile[] newArray(int size) {
            return new TreeDocumentFile[size];
        }
    };
    /**
     * Set once getParent has tried to derive a parent from the document id, so an id without a
     * parent path is not re-parsed on every call.
     */
    public boolean parentResolved;

    public TreeDocumentFile(Parcel parcel) {
        super(parcel);
        // writeToParcel stores null in place of the parent, so the parent is derived from the URI
        // here.
        this.parent = (TreeDocumentFile) getParent();
    }

    /**
     * Used by getVolumeRoot, getChildByPath and getParent so derived entries stay tree files.
     */
    public SafDocumentFile newTreeFile(Uri uri) {
        return new TreeDocumentFile(uri);
    }

    @Override
    public SafDocumentFile newChild(Uri uri, SafDocumentFile parentFile, String name, boolean isDirectory) {
        return new TreeDocumentFile(uri, parentFile, name, isDirectory);
    }

    @Override
    public StorageEntry getVolumeRoot() {
        Uri uri = this.uri;
        // The tree document id names the root the tree was granted on, so a document URI built
        // from it within the same tree gives that root entry.
        String treeId = DocumentsContract.getTreeDocumentId(uri);
        return newTreeFile(DocumentsContract.buildDocumentUriUsingTree(uri, treeId));
    }

    @Override
    public String getDisplayName() {
        StringBuilder sb = new StringBuilder();
        sb.append(StorageEntry.STORAGE_PREFIX);
        // With ':' as File.pathSeparator, an id "vol:a/b" becomes STORAGE_PREFIX followed by
        // "vol/a/b".
        sb.append(DocumentsContract.getDocumentId(this.uri).replace(File.pathSeparator, File.separator));
        return sb.toString();
    }

    @Override
    public int compareWith(StorageEntry entry) {
        // Two tree files compare by URI, and a LocalFile compares by the mapped local path; if no
        // path resolves, the superclass decides.
        if (entry instanceof TreeDocumentFile) {
            return this.uri.compareTo(((TreeDocumentFile) entry).uri);
        }
        if (entry instanceof LocalFile) {
            LocalFile localFile = (LocalFile) entry;
            String localPath = getLocalFilePath();
            if (localPath != null) {
                return new File(localPath).compareTo(localFile.file);
            }
        }
        return super.compareWith(entry);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TreeDocumentFile) {
            return this.uri.equals(((TreeDocumentFile) obj).uri);
        }
        // A LocalFile is equal only when a local path resolves and names the same File.
        if (obj instanceof LocalFile) {
            LocalFile localFile = (LocalFile) obj;
            String localPath = getLocalFilePath();
            if (localPath == null) {
                return false;
            }
            return new File(localPath).equals(localFile.file);
        }
        return super.equals(obj);
    }

    /**
     * Returns null when the id neither starts with PRIMARY_PATH nor contains ':', or when no
     * storage root is found; callers must handle null.
     */
    public String getLocalFilePath() {
        String documentId = DocumentsContract.getDocumentId(this.uri);
        if (documentId.startsWith(PRIMARY_PATH)) {
            // The uri and path are logged as keys before the exception so the report carries them.
            if (getPrimaryStorageRoot() == null) {
                DebugLog.putKey("uri", this.uri.toString());
                DebugLog.putKey("path", this.uri.getPath());
                DebugLog.logException(new NullPointerException("Cannot find localstorage"));
                return null;
            }
            StringBuilder path = new StringBuilder();
            path.append(getPrimaryStorageRoot());
            path.append(File.separator);
            // The part of the id after PRIMARY_PATH is placed under the primary storage root.
            path.append(documentId.substring(PRIMARY_PATH.length()));
            return path.toString();
        } else if (documentId.contains(File.pathSeparator)) {
            // Any other volume uses the same mapping as getDisplayName.
            StringBuilder path = new StringBuilder();
            path.append(StorageEntry.STORAGE_PREFIX);
            path.append(documentId.replace(File.pathSeparator, File.separator));
            return path.toString();
        } else {
            DebugLog.putKey("uri", this.uri.toString());
            DebugLog.logException(new IllegalStateException("No idea what this is at LegacyFile.equals()"));
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        // Any argument that is not a StorageEntry throws ClassCastException.
        return compareWith((StorageEntry) obj);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Only the URI is stored; fromTreeJson rebuilds from it alone and returns null when the key
        // is absent.
        jsonObject.put("uri", this.uri.toString());
        return jsonObject;
    }

    @Override
    public StorageEntry getChildByPath(String name) {
        Uri uri = this.uri;
        StringBuilder childId = new StringBuilder();
        // The child id is this id, a separator, then the name, resolved within the same tree;
        // whether the child exists is not checked.
        childId.append(DocumentsContract.getDocumentId(uri));
        childId.append(File.separator);
        childId.append(name);
        return newTreeFile(DocumentsContract.buildDocumentUriUsingTree(uri, childId.toString()));
    }

    public static StorageEntry fromTreeJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("uri")) {
            return new TreeDocumentFile(Uri.parse(jsonObject.getString("uri")));
        }
        return null;
    }

    @Override
    public boolean createFile(Context context, String name) {
        try {
            Uri uri = this.uri;
            StringBuilder childId = new StringBuilder();
            childId.append(DocumentsContract.getDocumentId(uri));
            childId.append(File.separator);
            childId.append(name);
            // Returns true if a document at the child id is already readable; otherwise it asks
            // the provider to create one with MIME type "custom/filetype", and false follows only
            // when createDocument returns null.
            return new SafDocumentFile(DocumentsContract.buildDocumentUriUsingTree(uri, childId.toString())).canRead(context) || DocumentsContract.createDocument(context.getContentResolver(), this.uri, "custom/filetype", name) != null;
        } catch (IOException e) {
            e.fillInStackTrace();
            // When the lookup or creation throws IOException, the superclass createFile decides.
            return super.createFile(context, name);
        }
    }

    @Override
    public StorageEntry getParent() {
        if (this.parent == null && !this.parentResolved) {
            // The id is treated as a path: for "vol:a/b" the parent id is "vol:a", while "vol:"
            // has no parent, so the parent stays null.
            File file = new File(DocumentsContract.getDocumentId(this.uri));
            if (file.getParent() != null) {
                this.parent = newTreeFile(DocumentsContract.buildDocumentUriUsingTree(this.uri, file.getParent()));
            }
            this.parentResolved = true;
        }
        return super.getParent();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the URI carries data; the parent slot is written as null.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeParcelable(null, flags);
    }

    @Override
    public String getFilePath() {
        String documentId = DocumentsContract.getDocumentId(this.uri);
        // Cases: "vol:a/b.txt" gives "b.txt"; an id ending in ':' gives the storage root when it
        // equals PRIMARY_PATH and a root exists, otherwise the id without the ':'.
        int lastIndexOf = documentId.lastIndexOf(File.pathSeparator);
        if (lastIndexOf != -1) {
            if (lastIndexOf != documentId.length() - 1) {
                documentId = documentId.substring(lastIndexOf + 1);
            } else if (!documentId.equals(PRIMARY_PATH) || getPrimaryStorageRoot() == null) {
                return documentId.substring(0, lastIndexOf);
            } else {
                return getPrimaryStorageRoot().getAbsolutePath();
            }
        }
        // An id without ':' is reduced to its last path component, so "a/b.txt" gives "b.txt".
        return new File(documentId).getName();
    }

    /**
     * Used by newChild for entries listed under a parent; the name and directory flag go to the
     * superclass.
     */
    public TreeDocumentFile(Uri uri, SafDocumentFile parentFile, String name, boolean isDirectory) {
        super(uri, parentFile, name, isDirectory);
    }

    public TreeDocumentFile(Uri uri) {
        super(uri);
    }
}
