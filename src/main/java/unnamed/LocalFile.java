/*
 * Each StorageEntry operation maps onto a java.io.File call, and every method but getTreeRoot
 * ignores the Context argument. Children, parent and volume root come back as new LocalFile
 * objects. Parcels and JSON store only the path. When the other object is a TreeDocumentFile,
 * equality and ordering defer to it, so both kinds agree whichever side is asked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain java.io.File as a StorageEntry: the legacy-storage kind. It compares with a
 * TreeDocumentFile by the local path that the tree document maps to.
 */
public class LocalFile extends StorageEntry {
    public static final Parcelable.Creator<LocalFile> CREATOR = new Parcelable.Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel parcel) {
            // Rebuilt from the single path string that writeToParcel wrote.
            return new LocalFile(new File(parcel.readString()));
        }

        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    };

    public final File file;

    public LocalFile(File file) {
        this.file = file;
    }

    @Override
    public boolean canRead(Context context) {
        return this.file.canRead();
    }

    @Override
    public boolean createFile(Context context, String name) {
        File child = new File(this.file, name);
        try {
            // A file that already exists counts as success and is left untouched; an IOException
            // is printed and reported as false.
            return child.exists() || child.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public StorageEntry[] listFilesMatching(Context context, Pattern pattern, boolean refresh) {
        File[] files = this.file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, so either case yields an
        // empty array.
        if (files == null) {
            return new StorageEntry[0];
        }
        StorageEntry[] contents = new StorageEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            contents[i] = new LocalFile(files[i]);
        }
        // A null pattern keeps every entry.
        return pattern != null ? filterByPattern(contents, pattern) : contents;
    }

    @Override
    public Uri getUri() {
        // A file URI has an empty authority, which the "externalstorage or none" filters keep.
        return Uri.fromFile(this.file);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("file", this.file.getPath());
        return json;
    }

    @Override
    public StorageEntry getTreeRoot(Context context) {
        // A file that cannot be written is reached through a persisted tree grant, if one is held.
        if (this.file.canWrite()) {
            return this;
        }
        // The result is whatever the factory finds, which may be null when no grant covers this
        // file.
        return StorageEntryFactory.INSTANCE.findTreeDocument(context, this.file);
    }

    @Override
    public long length(Context context) {
        return this.file.length();
    }

    @Override
    public StorageEntry getVolumeRoot() {
        return new LocalFile(StorageEntryFactory.INSTANCE.getVolumeRoot(this.file));
    }

    @Override
    public boolean exists(Context context) {
        return this.file.exists();
    }

    @Override
    public StorageEntry getChild(Context context, String name) {
        File child = new File(this.file, name);
        // Null when the child is missing, unlike getChildByPath, which wraps the path without
        // checking.
        return child.exists() ? new LocalFile(child) : null;
    }

    @Override
    public StorageEntry getChildByPath(String path) {
        return new LocalFile(new File(this.file, path));
    }

    @Override
    public String getDisplayName() {
        // The display name is the absolute path. getFilePath gives only the last segment, for
        // example "game" for /sdcard/vn/game.
        return this.file.getAbsolutePath();
    }

    @Override
    public String getFilePath() {
        return this.file.getName();
    }

    @Override
    public boolean isDirectory(Context context) {
        return this.file.isDirectory();
    }

    @Override
    public ParcelFileDescriptor openDescriptor(ContentResolver contentResolver, String mode) throws FileNotFoundException {
        // A mode such as "r" or "rw" is parsed by parseMode; a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(this.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public StorageEntry getParent() {
        File parent = this.file.getParentFile();
        // Null at the filesystem root.
        return parent != null ? new LocalFile(parent) : null;
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof LocalFile) {
            return this.file.compareTo(((LocalFile) o).file);
        }
        if (o instanceof TreeDocumentFile) {
            // Negated so that the order matches TreeDocumentFile's own comparison, seen from this
            // side.
            return -((TreeDocumentFile) o).compareWith(this);
        }
        // Any other kind is ordered by comparing URI strings.
        return this.toString().compareTo(o.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TreeDocumentFile) {
            // Delegated so that equality with a TreeDocumentFile gives the same answer from both
            // sides.
            return obj.equals(this);
        }
        return obj instanceof LocalFile && this.file.equals(((LocalFile) obj).file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return this.getUri().toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.file.getPath());
    }
}
