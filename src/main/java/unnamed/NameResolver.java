package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Finds what names a game folder: the identifier that the catalogue lists as game_name, with the
 * save folder, or else a name that it lists as string_id. The scan and the details screen each hold
 * one; the cancel flag is raised on the UI thread and read by the worker thread.
 */
public abstract class NameResolver {
    public final Context context;
    public volatile boolean cancelled;

    public NameResolver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * The identifier and save folder that the script file itself names, or null.
     */
    public abstract NameResult findByEntry(StorageEntry script);

    /**
     * The same, read from the script files of a text game's folder.
     */
    public abstract NameResult findInFile(Context context, StorageEntry gameDir);

    /**
     * The game's name: its folder's name.
     */
    public abstract String findNameOf(StorageEntry gameDir);

    /**
     * A name from the script files of a text game's folder, or null.
     */
    public abstract String findNameInFile(Context context, StorageEntry gameDir);

    /**
     * The script of the game that a folder holds, or null when it holds none.
     */
    public abstract Uri resolveUri(StorageEntry dir);

    /**
     * The save files in a game's save folder, or null when it holds none.
     */
    public abstract List<StorageEntry> listSaves(StorageEntry saveDir);

    public static class NameResult {
        public final String identifier;
        // The save folder; the lookup key and the game record carry it on as their locale.
        public final String locale;

        public NameResult(String identifier, String locale) {
            this.identifier = identifier;
            this.locale = locale;
        }
    }
}
