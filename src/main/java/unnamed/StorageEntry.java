/*
 * Base type for a file or directory reached through a path or content Uri, used as a Parcelable
 * and Comparable value. Static helpers forward to the shared StorageEntryFactory for
 * scoped-storage checks, grouped media files, and building entries from a Uri or JSON. Subclasses
 * supply existence, size, listing, child lookup, names, Uri and descriptors. This class adds
 * pattern filtering and keeps each entry's last matcher so getGroup can read capture groups later.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StorageEntry implements Parcelable, Comparable {
    public static final String APPDOC_PATH;
    public static final String DEFAULT_PATH;
    public static final String DOWNLOADS_PATH;
    public static final String MEDIA_PATH;
    public static final String ROOT_PREFIX;
    public static final String STORAGE_PREFIX;
    public static final String UNKNOWN_PATH;
    public static final String MTP_PATH;
    public static final String PRIMARY_PATH;
    /**
     * Set by filterByPattern to the matcher for this entry's file path; null until then and
     * replaced by each later filter.
     */
    public Matcher matcher;

    static {
        final StringBuilder rootPrefix = new StringBuilder();
        rootPrefix.append(File.pathSeparator);
        final String separator = File.separator;
        rootPrefix.append(separator);
        rootPrefix.append(separator);
        ROOT_PREFIX = rootPrefix.toString();
        final StringBuilder storagePrefix = new StringBuilder();
        // File separators on both sides give "/storage/" on Android.
        storagePrefix.append(separator);
        storagePrefix.append("storage");
        storagePrefix.append(separator);
        STORAGE_PREFIX = storagePrefix.toString();
        final StringBuilder downloadsPath = new StringBuilder();
        downloadsPath.append("downloads");
        downloadsPath.append(StorageEntry.ROOT_PREFIX);
        DOWNLOADS_PATH = downloadsPath.toString();
        final StringBuilder mediaPath = new StringBuilder();
        mediaPath.append("media");
        mediaPath.append(StorageEntry.ROOT_PREFIX);
        MEDIA_PATH = mediaPath.toString();
        final StringBuilder defaultPath = new StringBuilder();
        defaultPath.append("");
        defaultPath.append(StorageEntry.ROOT_PREFIX);
        DEFAULT_PATH = defaultPath.toString();
        final StringBuilder appdocPath = new StringBuilder();
        appdocPath.append("appdoc");
        appdocPath.append(StorageEntry.ROOT_PREFIX);
        APPDOC_PATH = appdocPath.toString();
        final StringBuilder unknownPath = new StringBuilder();
        unknownPath.append("unknown");
        unknownPath.append(StorageEntry.ROOT_PREFIX);
        UNKNOWN_PATH = unknownPath.toString();
        final StringBuilder mtpPath = new StringBuilder();
        mtpPath.append("mtp");
        mtpPath.append(StorageEntry.ROOT_PREFIX);
        MTP_PATH = mtpPath.toString();
        final StringBuilder primaryPath = new StringBuilder();
        // Unlike the others, this word is followed by a single path separator, not ROOT_PREFIX,
        // giving "primary:" on Android.
        primaryPath.append("primary");
        primaryPath.append(File.pathSeparator);
        PRIMARY_PATH = primaryPath.toString();
    }

    public static boolean isScopedStorage() {
        return StorageEntryFactory.INSTANCE.isScopedStorage();
    }

    public static FileGroups getFileGroups() {
        return StorageEntryFactory.INSTANCE.getFileGroups();
    }

    public static StorageEntry fromUri(final Uri uri) {
        return StorageEntryFactory.INSTANCE.fromUri(uri);
    }

    public static StorageEntry fromJson(final JSONObject jsonObject) throws JSONException {
        return StorageEntryFactory.INSTANCE.fromJson(jsonObject);
    }

    @Override
    public int describeContents() {
        // No file descriptors are flagged in the parcel contents, so the bitmask is 0.
        return 0;
    }

    public abstract boolean canRead(final Context context);

    public StorageEntry[] filterByPattern(final StorageEntry[] array, final Pattern pattern) {
        final ArrayList list = new ArrayList();
        for (final StorageEntry storageEntry : array) {
            // Every entry's matcher is overwritten, even for entries that fail, and the pattern
            // must cover the whole file path. Example: (.*)\.png keeps a.png with group 1 "a" and
            // drops a.png.bak.
            if ((storageEntry.matcher = pattern.matcher(storageEntry.getFilePath())).matches()) {
                list.add(storageEntry);
            }
        }
        // Returns an empty array when nothing matches.
        return (StorageEntry[])list.toArray(new StorageEntry[0]);
    }

    public abstract boolean createFile(final Context context, final String name);

    public abstract StorageEntry[] listFilesMatching(final Context context, final Pattern pattern, final boolean refresh);

    /**
     * The root comes from the shared factory, not from this entry, so it is the same for every
     * entry.
     */
    public File getPrimaryStorageRoot() {
        return StorageEntryFactory.INSTANCE.getRootDirectory();
    }

    public abstract Uri getUri();

    public ParcelFileDescriptor openFile(final ContentResolver contentResolver, final String mode, final Uri uri) throws FileNotFoundException {
        // Opens the Uri given, not this entry's own, and passes the mode through unchanged.
        return contentResolver.openFileDescriptor(uri, mode);
    }

    public abstract JSONObject toJson() throws JSONException;

    public abstract StorageEntry getTreeRoot(final Context context);

    public abstract long length(final Context context);

    public abstract StorageEntry getVolumeRoot();

    public abstract boolean exists(final Context context);

    public StorageEntry[] listFilesMatching(final Context context, final Pattern pattern) {
        return this.listFilesMatching(context, pattern, false);
    }

    public StorageEntry[] listFiles(final Context context) {
        return this.listFilesMatching(context, null, false);
    }

    public String getGroup(final int group) {
        final Matcher matcher = this.matcher;
        // Returns null before any filterByPattern call. On an entry that did not match,
        // Matcher.group throws IllegalStateException.
        if (matcher != null) {
            return matcher.group(group);
        }
        return null;
    }

    public abstract StorageEntry getChild(final Context context, final String name);

    public abstract StorageEntry getChildByPath(final String name);

    public abstract String getDisplayName();

    // The game screen and the details view name the display path in these ways.
    public String getPath() {
        return this.getDisplayName();
    }

    public String getPresentablePath() {
        return this.getDisplayName();
    }

    public String getLabel() {
        return this.getDisplayName();
    }

    // This entry's own name, as VisualNovel names it.
    public String getDirectoryName() {
        return this.getFilePath();
    }

    public abstract String getFilePath();

    public abstract boolean isDirectory(final Context context);

    public boolean isVirtual() {
        // Asks the shared factory, so the answer is the same for every entry.
        return StorageEntryFactory.INSTANCE.isVirtual();
    }

    public abstract ParcelFileDescriptor openDescriptor(final ContentResolver contentResolver, final String mode) throws FileNotFoundException;
    public abstract StorageEntry getParent();

    /**
     * Groups media entries by kind. An empty array is stored as null, so readers test for null
     * rather than length, and a null argument throws on .length.
     */
    public static class FileGroups
    {
        public final StorageEntry[] audio;
        public final StorageEntry[] images;
        public final StorageEntry[] videos;
        
        public FileGroups(final StorageEntry[] images, final StorageEntry[] videos, final StorageEntry[] audio) {
            this.images = ((images.length <= 0) ? null : images);
            this.videos = ((videos.length <= 0) ? null : videos);
            this.audio = ((audio.length <= 0) ? null : audio);
        }
    }
}
