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
    public Matcher matcher;

    static {
        final StringBuilder sb = new StringBuilder();
        sb.append(File.pathSeparator);
        final String separator = File.separator;
        sb.append(separator);
        sb.append(separator);
        ROOT_PREFIX = sb.toString();
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(separator);
        sb2.append("storage");
        sb2.append(separator);
        STORAGE_PREFIX = sb2.toString();
        final StringBuilder sb3 = new StringBuilder();
        sb3.append("downloads");
        sb3.append(StorageEntry.ROOT_PREFIX);
        DOWNLOADS_PATH = sb3.toString();
        final StringBuilder sb4 = new StringBuilder();
        sb4.append("media");
        sb4.append(StorageEntry.ROOT_PREFIX);
        MEDIA_PATH = sb4.toString();
        final StringBuilder sb5 = new StringBuilder();
        sb5.append("");
        sb5.append(StorageEntry.ROOT_PREFIX);
        DEFAULT_PATH = sb5.toString();
        final StringBuilder sb6 = new StringBuilder();
        sb6.append("appdoc");
        sb6.append(StorageEntry.ROOT_PREFIX);
        APPDOC_PATH = sb6.toString();
        final StringBuilder sb7 = new StringBuilder();
        sb7.append("unknown");
        sb7.append(StorageEntry.ROOT_PREFIX);
        UNKNOWN_PATH = sb7.toString();
        final StringBuilder sb9 = new StringBuilder();
        sb9.append("mtp");
        sb9.append(StorageEntry.ROOT_PREFIX);
        MTP_PATH = sb9.toString();
        final StringBuilder sb8 = new StringBuilder();
        sb8.append("primary");
        sb8.append(File.pathSeparator);
        PRIMARY_PATH = sb8.toString();
    }

    public static boolean hasAccess() {
        return StorageEntryFactory.INSTANCE.hasAccess();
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
        return 0;
    }

    public abstract boolean canRead(final Context p0);

    public StorageEntry[] filterByPattern(final StorageEntry[] array, final Pattern pattern) {
        final ArrayList list = new ArrayList();
        for (final StorageEntry storageEntry : array) {
            if ((storageEntry.matcher = pattern.matcher(storageEntry.getFilePath())).matches()) {
                list.add(storageEntry);
            }
        }
        return (StorageEntry[])list.toArray(new StorageEntry[0]);
    }

    public abstract boolean createFile(final Context p0, final String p1);

    public abstract StorageEntry[] listFilesMatching(final Context context, final Pattern pattern, final boolean b);

    public File getDownloadDirectory() {
        return StorageEntryFactory.INSTANCE.getRootDirectory();
    }

    public abstract Uri getUri();

    public ParcelFileDescriptor openFile(final ContentResolver contentResolver, final String s, final Uri data) throws FileNotFoundException {
        return contentResolver.openFileDescriptor(data, s);
    }

    public abstract JSONObject toJson() throws JSONException;

    public abstract StorageEntry getTreeRoot(final Context p0);

    public abstract long length(final Context p0);

    public abstract StorageEntry getParentFile();

    public abstract boolean exists(final Context p0);

    public StorageEntry[] listFilesMatching(final Context context, final Pattern pattern) {
        return this.listFilesMatching(context, pattern, false);
    }

    public StorageEntry[] listFiles(final Context context) {
        return this.listFilesMatching(context, null, false);
    }

    public String getGroup(final int n) {
        final Matcher matcher = this.matcher;
        if (matcher != null) {
            return matcher.group(n);
        }
        return null;
    }

    public abstract StorageEntry getChild(final Context p0, final String p1);

    public abstract StorageEntry getChildByPath(final String p0);

    public abstract String getDisplayName();

    // The dialogs, the game screen and the details view name the display path in these ways.
    public String getName2() {
        return this.getDisplayName();
    }

    public String getPath() {
        return this.getDisplayName();
    }

    public String getPresentablePath() {
        return this.getDisplayName();
    }

    public String getLabel() {
        return this.getDisplayName();
    }

    // The folder that holds this entry, and this entry's own name, as VisualNovel names them.
    public StorageEntry getChildByPath() {
        return this.getRootDirectory();
    }

    public String getDirectoryName() {
        return this.getFilePath();
    }

    public abstract String getFilePath();

    public abstract boolean isDirectory(final Context p0);

    public boolean isVirtual() {
        return StorageEntryFactory.INSTANCE.isVirtual();
    }

    public abstract ParcelFileDescriptor openDescriptor(final ContentResolver p0, final String p1) throws FileNotFoundException;
    public abstract StorageEntry getRootDirectory();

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
