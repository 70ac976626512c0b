/*
 * Keeps an in-memory catalogue of found games in two parts, backed by a JSON cache file in app
 * storage: persisted games keyed by id, and the rest keyed by identifier or, failing that,
 * directory name. scanAsync runs scanRoots on a new single-thread executor. scanRoots loads the
 * cache on first use, drops paths that have vanished, then scans each allowed root with
 * resultCallback; handleFoundGames forwards found paths to addGames, which resolves and merges
 * them. Listener calls are posted to the main looper. The scanner resolver's cancelled flag is
 * shared state: cancel sets it, scanAsync clears it, and each long step checks it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.LongSparseArray;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.preference.PreferenceManager;

import com.norraria.plus.R;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class GameCacheManager {
    /**
     * Becomes true once loadCache finishes, finds no file, or fails to read it; while false, the
     * next scanRoots reloads from disk. A cancelled load leaves it false.
     */
    public boolean cacheReady;
    public Listener listener;
    /**
     * Built around this manager and passed to every scanner.scanRoot call.
     */
    public final ResultCallback resultCallback;
    public final VndbDatabase gameResolver;
    public final Handler mainHandler;
    /**
     * Cleared at the start of each scan and set when a list of games is posted; dispatchUpdating
     * passes it to the listener as showLoader.
     */
    public boolean notifyPending;
    public final ScanPlatform scanner;
    /**
     * Persisted games keyed by getId().
     */
    public final LongSparseArray launcherGames = new LongSparseArray();
    /**
     * Games that are not persisted, keyed by identifier, or by directory name when the identifier
     * is null; every insert and remove uses that same order.
     */
    public final Map unidentifiedGames = new HashMap();
    public boolean scanning;
    /**
     * Set by any add, merge or removal during a scan; scanRoots writes the cache file only when it
     * is true.
     */
    public boolean changed;

    public interface ResultCallback {
        void onGames(List games);
    }

    public interface Listener {
        void onGamesAdded(List games);

        void onGamesRemoved(Set ids, Set paths);

        void onUpdating(boolean showLoader);
    }

    /**
     * Joins the parts with ", ", writing "null" for null parts; for example log("Done", 12L, "ms")
     * builds "Done, 12, ms". An empty argument list returns at once.
     */
    public static void log(Object... parts) {
        int len = parts.length;
        if (len == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder(parts[0] == null ? "null" : parts[0].toString());
        for (int i = 1; i < len; i++) {
            builder.append(", ");
            Object part = parts[i];
            builder.append(part == null ? "null" : part.toString());
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            // The long version code is cast to int, so only its lower 32 bits are kept.
            return (int) PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package yields 1.
            return 1;
        }
    }

    /**
     * The listener starts null; every post below is skipped until setListener supplies one.
     */
    public GameCacheManager(Context context) {
        this.resultCallback = new ScanResultListener(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scanner = new AndroidScanner(context, new FileSystemAccess(context));
        this.gameResolver = new VndbDatabase(context);
    }

    private void dispatchUpdating() {
        this.listener.onUpdating(this.notifyPending);
    }

    /**
     * Static forwarders to the private dispatch methods; each calls the listener directly, so the
     * listener must be set when they run.
     */
    public static void notifyUpdating(GameCacheManager manager) {
        manager.dispatchUpdating();
    }

    private void dispatchRemoved(Set games, Set paths) {
        this.listener.onGamesRemoved(games, paths);
    }

    public static void notifyRemoved(GameCacheManager manager, Set games, Set paths) {
        manager.dispatchRemoved(games, paths);
    }

    private void dispatchGames(List games) {
        this.listener.onGamesAdded(games);
    }

    public static void notifyGames(GameCacheManager manager, List games) {
        manager.dispatchGames(games);
    }

    private void dispatchGamesUpdated(List games) {
        this.listener.onGamesAdded(games);
    }

    public static void notifyGamesUpdated(GameCacheManager manager, List games) {
        manager.dispatchGamesUpdated(games);
    }

    public static void handleFoundGames(GameCacheManager manager, List paths) {
        manager.addGames(paths);
    }

    /**
     * Catching here means scanning is reset even when scanRoots throws; the finishing task is
     * posted only if a listener is set.
     */
    private void scanAndFinish(Collection dirs) {
        try {
            scanRoots(dirs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.scanning = false;
        if (this.listener != null) {
            this.mainHandler.post(new DeferredRunnable(this));
        }
    }

    public static void runScan(GameCacheManager manager, Collection dirs) {
        manager.scanAndFinish(dirs);
    }

    public final void scanRoots(Collection dirs) {
        this.changed = false;
        this.notifyPending = false;
        // Read before loadCache flips cacheReady, so the analytics "cache" value tells whether
        // this scan had to load the file.
        boolean freshCache = !this.cacheReady;
        long startTime = SystemClock.uptimeMillis();
        if (!this.cacheReady) {
            loadCache();
        }
        // A cancel during loadCache lands here and also skips pruning and saving.
        if (isCancelled()) {
            return;
        }
        Context context = this.scanner.context;
        Set removedLauncherGames = new HashSet();
        // Runs backwards so that removing the key at index i shifts only entries already visited.
        for (int i = this.launcherGames.size() - 1; i >= 0; i--) {
            VisualNovel vn = (VisualNovel) this.launcherGames.get(this.launcherGames.keyAt(i));
            Objects.requireNonNull(vn);
            // Backwards again so removePath does not skip the next entry. A vanished path also
            // leaves knownPaths through its parent string, so a later scan can find it again.
            int pathIndex = vn.getEntries().size() - 1;
            while (pathIndex >= 0) {
                StorageEntry path = vn.getEntries().get(pathIndex);
                if (!path.exists(context)) {
                    vn.removePath(path);
                    this.scanner.knownPaths.remove(path.getParent().toString());
                    this.changed = true;
                }
                pathIndex--;
            }
            // A game left with no entries is dropped and its id reported as removed.
            if (vn.getEntries().isEmpty()) {
                removedLauncherGames.add(vn.getId());
                this.launcherGames.remove(vn.getId());
            }
        }
        Set removedPaths = new HashSet();
        // Iterates over a copy of the keys because entries are removed from the map inside the
        // loop, which would break a live HashMap key iteration.
        ArrayList<String> unidentifiedKeys = new ArrayList<>(this.unidentifiedGames.keySet());
        for (String key : unidentifiedKeys) {
            VisualNovel vn = (VisualNovel) this.unidentifiedGames.get(key);
            Objects.requireNonNull(vn);
            int j = vn.getPathCount() - 1;
            while (j >= 0) {
                StorageEntry path = vn.getEntries().get(j);
                // If the unreadable path is the game's last one, the whole game leaves the map
                // under the same key used to insert it and that path is reported; otherwise only
                // the path is removed and nothing is reported.
                if (!path.canRead(context)) {
                    if (vn.getPathCount() == 1) {
                        removedPaths.add(path);
                        this.unidentifiedGames.remove(vn.getIdentifier() != null ? vn.getIdentifier() : vn.getDirectoryName());
                    } else {
                        vn.removePath(path);
                    }
                    this.scanner.knownPaths.remove(path.getParent().toString());
                    this.changed = true;
                }
                j--;
            }
        }
        // Posts one removal notice only when something was removed and a listener is set.
        if (!removedLauncherGames.isEmpty() || !removedPaths.isEmpty()) {
            if (this.listener != null) {
                this.mainHandler.post(new NotifyRemovedTask(this, removedLauncherGames, removedPaths));
            }
        }
        for (StorageEntry dir : (Collection<StorageEntry>) dirs) {
            if (isCancelled()) {
                break;
            }
            String authority = dir.getUri().getAuthority();
            // Only roots with no authority, an empty one, or one containing "externalstorage" are
            // scanned; others are skipped silently, matching the filter applied in loadCache.
            if (authority == null || authority.isEmpty() || authority.contains("externalstorage")) {
                if (!dir.canRead(context)) {
                    new StringBuilder().append("Cannot scan root because does not exist: ").append(dir);
                } else {
                    this.scanner.scanRoot(dir, this.resultCallback);
                }
            }
        }
        if (this.changed) {
            saveCache();
        }
        Bundle params = new Bundle();
        // The ratios divide by the combined count; with no games both become 0/0f, which is NaN.
        // Example: 3 unidentified and 7 identified give total 10, unidentified 0.3 and identified
        // 0.7.
        int total = this.unidentifiedGames.size() + this.launcherGames.size();
        params.putBoolean("cache", freshCache);
        float f = total;
        params.putFloat("total", f);
        params.putFloat("unidentified", (this.unidentifiedGames.size() * 1.0f) / f);
        params.putFloat("identified", (this.launcherGames.size() * 1.0f) / f);
        params.putInt("num root dirs", dirs.size());
        params.putLong("duration", SystemClock.uptimeMillis() - startTime);
        Analytics.logEvent(context, "game_scan_time", params);
        log("Done", Long.valueOf(SystemClock.uptimeMillis() - startTime), "ms");
    }

    /**
     * Base for a platform scanner. knownPaths holds path strings already in the cache: loadCache
     * fills it from model paths, addGames adds root directories, and scanRoots removes parents of
     * vanished paths. isCancelled reads the same resolver flag as the manager.
     */
    public abstract static class ScanPlatform {
        public final Context context;
        public final NameResolver resolver;
        public final Set knownPaths = new HashSet();

        public abstract void scanRoot(StorageEntry root, ResultCallback callback);

        public boolean isCancelled() {
            return this.resolver.cancelled;
        }

        public ScanPlatform(Context context, NameResolver resolver) {
            this.context = context;
            this.resolver = resolver;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void loadCache() {
        // Clearing first means a reload replaces the cache contents instead of merging into them.
        this.launcherGames.clear();
        this.unidentifiedGames.clear();
        this.scanner.knownPaths.clear();
        Context context = this.scanner.context;
        String fileName = context.getString(R.string.metadata_file_name);
        File cacheFile = new File(context.getFilesDir() + "/" + fileName);
        // No file means an empty cache that is ready at once, with no migration or notification.
        if (!cacheFile.exists()) {
            this.cacheReady = true;
            return;
        }
        // Returning here leaves cacheReady false, so the next scan tries the load again.
        if (isCancelled()) {
            return;
        }
        // The file holds one String object containing a JSON array, as saveCache writes it. Files
        // from before hold a writeUTF string, which readObject reports as primitive data.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            String json;
            try {
                json = (String) in.readObject();
            } catch (OptionalDataException e) {
                json = in.readUTF();
            }
            // Text that is not a JSON array throws here; the outer Throwable handler then deletes
            // the file.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // A JSONException in one record skips only that record.
                try {
                    VisualNovelRecord record = new VisualNovelRecord(jsonArray.getJSONObject(i));
                    VisualNovel model = new VisualNovel(record);
                    List<StorageEntry> entries = model.getEntries();
                    int removed = 0;
                    // Entries outside external storage are dropped from the cached game
                    for (int j = entries.size() - 1; j >= 0; j--) {
                        String authority = entries.get(j).getUri().getAuthority();
                        if (authority != null && !authority.isEmpty() && !authority.contains("externalstorage")) {
                            model.removePath(entries.get(j));
                            removed++;
                        }
                    }
                    // Only games whose entry list is non-empty after the filter are kept.
                    if (!entries.isEmpty()) {
                        if (model.isPersisted()) {
                            this.launcherGames.put(record.getGameId(), model);
                        } else {
                            // A game that is not persisted needs an identifier or directory name
                            // as its map key, so one with neither is logged and skipped.
                            if (model.getIdentifier() == null && model.getDirectoryName() == null) {
                                Log.wtf("VNProvider", "How did this get saved? game has no ids");
                                continue;
                            }
                            String key = model.getIdentifier() != null ? model.getIdentifier() : model.getDirectoryName();
                            this.unidentifiedGames.put(key, model);
                        }
                        for (StorageEntry path : model.getPaths()) {
                            if (path != null) {
                                this.scanner.knownPaths.add(path.toString());
                            }
                        }
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    e.printStackTrace();
                }
            }
        } catch (InvalidClassException e) {
            e.printStackTrace();
            cacheFile.delete();
            this.cacheReady = true;
            return;
        } catch (Throwable t) {
            DebugLog.logException(t);
            t.printStackTrace();
            cacheFile.delete();
            this.cacheReady = true;
            return;
        }
        // Runs only after a successful read, before results are gathered, so games moved by
        // migration are announced as identified.
        migrateIfNeeded();
        List results = new ArrayList();
        for (int i = 0; i < this.launcherGames.size(); i++) {
            results.add(this.launcherGames.get(this.launcherGames.keyAt(i)));
        }
        Iterator it = this.unidentifiedGames.keySet().iterator();
        while (it.hasNext()) {
            results.add(this.unidentifiedGames.get((String) it.next()));
        }
        this.cacheReady = true;
        log("loadCache ", Integer.valueOf(results.size()));
        DebugLog.logInfo("Loaded cache: " + results.size());
        // notifyPending is set before posting so the listener's updating callback is told to show
        // a loader.
        if (!results.isEmpty() && this.listener != null) {
            this.notifyPending = true;
            this.mainHandler.post(new NotifyLoadedTask(this, results));
        }
    }

    public final void saveCache() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Holds the most recent record so the JSONException handler can log its details; the
            // outer catch logs any other failure, so saveCache never throws.
            VisualNovelRecord record = null;
            try {
                for (int i = 0; i < this.launcherGames.size(); i++) {
                    VisualNovel model = (VisualNovel) this.launcherGames.get(this.launcherGames.keyAt(i));
                    // A null model is reported and skipped rather than stopping the save.
                    if (model == null) {
                        DebugLog.logException(new NullPointerException("save cache known vn null"));
                        record = null;
                        continue;
                    }
                    record = model.getRecord();
                    jsonArray.put(record.toJson());
                }
                Iterator it = this.unidentifiedGames.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    VisualNovel model = (VisualNovel) this.unidentifiedGames.get(key);
                    if (model == null) {
                        DebugLog.logException(new NullPointerException("save cache unknown vn null"));
                        record = null;
                        continue;
                    }
                    record = model.getRecord();
                    jsonArray.put(record.toJson());
                }
                Context context = this.scanner.context;
                String fileName = context.getString(R.string.metadata_file_name);
                // The whole cache is written as one String object, which loadCache reads back with
                // readObject.
                String result = jsonArray.toString();
                if (result != null) {
                    // Replaces the previous file contents.
                    try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
                        // writeObject takes text of any length; writeUTF stops at 65535 bytes.
                        out.writeObject(result);
                        out.flush();
                    }
                    return;
                }
                DebugLog.logException(new IOException("Somehow json array toString is null"));
            } catch (JSONException e) {
                e.printStackTrace();
                record.logDetails();
                DebugLog.logException(e);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            DebugLog.logException(t);
        }
    }

    /**
     * Turns found paths into lookup keys, resolves them in one batch and merges the results into
     * the caches. Each cancellation check returns early, which also skips the knownPaths update at
     * the end.
     */
    public final void addGames(List paths) {
        if (isCancelled()) {
            return;
        }
        // Null or empty input returns at once, before any lookup.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Context context = this.scanner.context;
        NameResolver resolver = this.scanner.resolver;
        // Root directory strings of entries that produced a lookup key; they reach knownPaths only
        // if the method runs to its end.
        List keepAddingIds = new ArrayList();
        List resolvedGames = new ArrayList();
        List identifiedKeys = new ArrayList();
        List unidentifiedKeys = new ArrayList();
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            StorageEntry entry = (StorageEntry) it.next();
            if (isCancelled()) {
                return;
            }
            try {
                StorageEntry rootDirPath = entry.getParent();
                Objects.requireNonNull(rootDirPath);
                // Only .txt entries get the fallbacks that read the file's contents.
                boolean isTxtFile = entry.getFilePath().endsWith(".txt");
                NameResolver.NameResult nameResult = resolver.findByEntry(entry);
                if (isCancelled()) {
                    return;
                }
                // Identifier lookup order: findByEntry, then findInFile for .txt entries. Example:
                // a .txt entry whose findByEntry result has no identifier but whose findInFile
                // result has one becomes an identified key with findInFile's locale.
                if ((nameResult == null || nameResult.identifier == null)
                        && (!isTxtFile || (nameResult = resolver.findInFile(context, rootDirPath)) == null || nameResult.identifier == null)) {
                    String name = resolver.findNameOf(rootDirPath);
                    if (isCancelled()) {
                        return;
                    }
                    // The name fallback is findNameOf, then for .txt entries findNameInFile. With
                    // neither, the entry is skipped and its root never enters knownPaths.
                    if (name == null && (!isTxtFile || (name = resolver.findNameInFile(context, rootDirPath)) == null)) {
                        new StringBuilder().append("Unable to find name or identifier ").append(rootDirPath);
                        continue;
                    }
                    // The locale comes from the last lookup result, which for .txt entries may be
                    // findInFile's.
                    unidentifiedKeys.add(VndbDatabase.LookupKey.create(name, entry, nameResult != null ? nameResult.locale : null));
                    keepAddingIds.add(rootDirPath.toString());
                    continue;
                }
                identifiedKeys.add(VndbDatabase.LookupKey.create(nameResult.identifier, entry, nameResult.locale));
                keepAddingIds.add(rootDirPath.toString());
            } catch (NullPointerException e) {
                e.printStackTrace();
                DebugLog.logException(e);
                e.printStackTrace();
            }
        }
        // Both key lists go to the resolver in a single call.
        if (!identifiedKeys.isEmpty() || !unidentifiedKeys.isEmpty()) {
            if (!isCancelled()) {
                resolvedGames.addAll(this.gameResolver.resolveGames(identifiedKeys, unidentifiedKeys));
            } else {
                return;
            }
        }
        if (!resolvedGames.isEmpty()) {
            if (isCancelled()) {
                return;
            }
            // Backwards so remove(i) does not shift unseen items. Games merged into a cached game
            // leave the list, so only new games are announced.
            for (int i = resolvedGames.size() - 1; i >= 0; i--) {
                VisualNovel model = (VisualNovel) resolvedGames.get(i);
                long id = model.getId();
                if (!model.isPersisted()) {
                    String key = model.getIdentifier();
                    if (key == null) {
                        key = model.getDirectoryName();
                        if (key == null) {
                            // A model with no key is not cached, yet it stays in resolvedGames and
                            // is still announced.
                            continue;
                        }
                    }
                    VisualNovel cacheGame = (VisualNovel) this.unidentifiedGames.get(key);
                    if (cacheGame != null) {
                        // Only the first entry of the resolved model is merged into the cached
                        // game.
                        cacheGame.addPath(model.getEntries().get(0));
                        resolvedGames.remove(i);
                    } else {
                        this.unidentifiedGames.put(key, model);
                    }
                } else {
                    VisualNovel cacheGame = (VisualNovel) this.launcherGames.get(id, null);
                    if (cacheGame != null) {
                        cacheGame.addPath(model.getEntries().get(0));
                        resolvedGames.remove(i);
                    } else {
                        this.launcherGames.put(id, model);
                    }
                }
                this.changed = true;
            }
            if (!resolvedGames.isEmpty() && this.listener != null) {
                this.notifyPending = true;
                this.mainHandler.post(new ListDispatcher(this, resolvedGames));
            }
        }
        this.scanner.knownPaths.addAll(keepAddingIds);
    }

    /**
     * Clears the cancel flag so an earlier cancel does not stop this scan, and sets scanning
     * before the task starts so isScanning is true at once. Each call makes its own executor;
     * shutdown lets the queued task run and then lets the thread end.
     */
    public void scanAsync(Collection dirs) {
        synchronized (this) {
            this.scanner.resolver.cancelled = false;
            this.scanning = true;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ScanTask(this, dirs));
            executor.shutdown();
        }
    }

    /**
     * Leaves cacheReady and the file alone, so a scan that follows does not reload from disk.
     */
    public void clear() {
        this.launcherGames.clear();
        this.unidentifiedGames.clear();
        this.scanner.knownPaths.clear();
    }

    /**
     * Only sets the flag; work stops at the next isCancelled check here or in the scanner.
     */
    public void cancel() {
        this.scanner.resolver.cancelled = true;
    }

    public boolean isScanning() {
        return this.scanning;
    }

    /**
     * Runs when the stored version code is below the current one. Example: first run reads the
     * default 0, current 12 triggers migration and stores 12. Every unidentified game is
     * re-resolved; each found game moves into launcherGames, merging its first entry into an
     * existing game with the same id. A cancel returns before the version is stored, so migration
     * runs again on the next load.
     */
    public final void migrateIfNeeded() {
        Context context = this.scanner.context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String versionCodeKey = context.getString(R.string.settings_last_package_version_check);
        int oldVersionCode = prefs.getInt(versionCodeKey, 0);
        int newVersionCode = getAppVersionCode(context);
        if (oldVersionCode < newVersionCode) {
            if (isCancelled()) {
                return;
            }
            Collection currentUnidentified = this.unidentifiedGames.values();
            if (!currentUnidentified.isEmpty()) {
                List found = this.gameResolver.resolveEntries(currentUnidentified);
                new StringBuilder().append("Migrate game=").append(currentUnidentified.size()).append(" and found=").append(found.size());
                Iterator it = found.iterator();
                while (it.hasNext()) {
                    VisualNovel foundGame = (VisualNovel) it.next();
                    if (isCancelled()) {
                        return;
                    }
                    int sizeBefore = this.unidentifiedGames.size();
                    this.changed = true;
                    if (foundGame.getIdentifier() != null) {
                        this.unidentifiedGames.remove(foundGame.getIdentifier());
                    }
                    if (foundGame.getDirectoryName() != null) {
                        this.unidentifiedGames.remove(foundGame.getDirectoryName());
                    }
                    // Both possible keys are removed and exactly one entry is expected to go; any
                    // other count is logged as an error and the loop continues.
                    if (sizeBefore - this.unidentifiedGames.size() != 1) {
                        DebugLog.logLong("novel id", foundGame.getId());
                        DebugLog.logInt("before size", sizeBefore);
                        DebugLog.logInt("unknown count", this.unidentifiedGames.size());
                        DebugLog.logException(new IllegalStateException("Either duplicates of name/string id or removed nothing from unknown games"));
                    }
                    VisualNovel cachedGame = (VisualNovel) this.launcherGames.get(foundGame.getId());
                    if (cachedGame != null) {
                        cachedGame.addPath(foundGame.getEntries().get(0));
                    } else {
                        this.launcherGames.put(foundGame.getId(), foundGame);
                    }
                    // Settings rows for the moved game are updated right away in the loop.
                    VNDatabase.getInstance(context).settingsDao().updateForGame(foundGame);
                }
            }
            prefs.edit().putInt(versionCodeKey, newVersionCode).apply();
        }
    }

    public boolean isCancelled() {
        return this.scanner.resolver.cancelled;
    }
}
