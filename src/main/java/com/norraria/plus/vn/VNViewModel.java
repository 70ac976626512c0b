/*
 * Loads a visual novel's settings and scans its storage locations for save folders on one
 * background looper, publishing results through LiveData. attachFactory must run first, since it
 * sets repository and posts any settings already loaded. Setting changes go through postIfReady,
 * which queues them on the worker handler only once settingsLive holds a value, followed by one
 * republish of the current settings. startSearch queues searchSaveData, which prunes unreadable
 * paths, builds sorted SaveEntry items, lists the saves in each and, in its finally block, posts
 * the map and resets the searching flags. onCleared cancels a running scan and quits the looper.
 */
package com.norraria.plus.vn;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norraria.plus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.DebugLog;
import unnamed.FileSystemAccess;
import unnamed.NameResolver;
import unnamed.SettingsExtra;
import unnamed.StorageEntry;

public class VNViewModel extends AndroidViewModel implements VNViewModelFactory.FactoryAware {
    public boolean forceRefresh = false;
    /**
     * Every settings write and every scan runs serially on this thread's looper, so they never
     * overlap.
     */
    public final HandlerThread workerThread = new HandlerThread("VNViewModel");
    public final MutableLiveData saveDataLive = new MutableLiveData<Map>();
    public final MutableLiveData settingsLive = new MutableLiveData<SettingsExtra>();
    public final MutableLiveData searchResultsLive = new MutableLiveData<List>();
    /**
     * Kept as one instance so postIfReady can remove a pending republish before queueing a new
     * one.
     */
    public final Runnable publishRunnable = this::publishSettings;
    public final NameResolver saveFileAccess;
    public final Handler handler;
    public final VNDatabase database;
    /**
     * Null until attachFactory runs; most methods dereference it.
     */
    public VisualNovel repository;
    /**
     * searching blocks a second concurrent scan; searchFinished lets refreshSaves repost the
     * cached map instead of scanning again.
     */
    public boolean searching, searchFinished;

    public VNViewModel(@NonNull Application application) {
        super(application);
        saveFileAccess = new FileSystemAccess(application.getApplicationContext());
        database = VNDatabase.getInstance(application.getApplicationContext());
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    private void applyGameIndex(int index) {
        repository.setPathIndex(index, database.settingsDao());
    }

    private void applyFontScale(float scale) {
        repository.setFontScaling(scale, database.settingsDao());
    }

    /**
     * Reposts the same object so observers are notified after a queued action changed it in place;
     * postValue is used because this runs on the worker thread.
     */
    private void publishSettings() {
        MutableLiveData<SettingsExtra> live = settingsLive;
        live.postValue(live.getValue());
    }

    private void searchSaveData() {
        // The previously published map is cleared and reused, so the object observers already hold
        // is the one that gets refilled.
        Map<SaveEntry, List<StorageEntry>> entries = (Map<SaveEntry, List<StorageEntry>>) saveDataLive.getValue();
        if (entries == null) entries = new HashMap<SaveEntry, List<StorageEntry>>();
        else entries.clear();
        try {
            // An early return still reaches finally, which posts the empty map and clears the
            // searching flag.
            if (saveFileAccess.isCancelled()) return;
            Context context = saveFileAccess.getContext();
            boolean publish = repository.loadProgress(database.settingsDao());

            List<StorageEntry> paths = repository.getEntries();
            int index = repository.getProgress().gamePathIndex;
            // Walks from last to first; if the selected entry is unreadable the index moves to the
            // one before it, e.g. index 2 with entry 2 unreadable becomes 1.
            for (int i = paths.size() - 1; i >= 0; --i) {
                StorageEntry path = paths.get(i);
                if (!path.canRead(context)) {
                    repository.removePath(path);
                    if (index == i) --index;
                }
            }
            if (repository.getPathCount() == 0) return;

            List<SaveEntry> saves = new ArrayList<SaveEntry>();
            List<String> presentablePaths = new ArrayList<String>();
            // Passed as the extension to addSaveEntry, so each entry's displayPath is the child at
            // this relative path.
            final String source = repository.getSource();
            for (StorageEntry path : repository.getPaths()) {
                if (!path.exists(context)) continue;
                // Each top-level path is added as a non-child, then each subdirectory that
                // resolveUri returns non-null for is added with isChild true.
                addSaveEntry(path, source, false, saves, presentablePaths);
                for (StorageEntry file : path.listFiles(context))
                    if (file.isDirectory(context) && saveFileAccess.resolveUri(file) != null)
                        addSaveEntry(file, source, true, saves, presentablePaths);
            }

            // Ordered by path only, through SaveEntry.compareTo.
            Collections.sort(saves);
            // Clamps the selection to the list, e.g. index 5 with 3 saves becomes 2; with no saves
            // it becomes -1.
            if (index >= saves.size()) index = saves.size() - 1;
            if (repository.setPathIndex(index, database.settingsDao()) || publish)
                settingsLive.postValue(repository.getProgress());

            for (SaveEntry save : saves) {
                // addSaveEntry never adds an entry without a presentable path, so this only guards
                // the later calls.
                if (save.path.getPresentablePath() == null) continue;
                // displayPath is null only when getChildByPath returned null; the entry is logged
                // with its context and left out of the map.
                if (save.displayPath == null) {
                    DebugLog.addField("path", save.path.toString());
                    DebugLog.addFlag("isFolder", save.path.isDirectory(context));
                    DebugLog.addFlag("isChild", save.isChild);
                    DebugLog.logException(new NullPointerException("Save folder path is null"));
                    continue;
                }
                // A null listing is stored as the map value rather than skipped.
                List<StorageEntry> children = saveFileAccess.listSaves(save.displayPath);
                // Cancelled searches end without publishing the result list
                if (saveFileAccess.isCancelled()) return;
                if (children != null) Collections.sort(children);
                entries.put(save, children);
            }
            // Only reached when the loop completes, so the result list is published only for a
            // full scan.
            searchResultsLive.postValue(saves);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logException(e);
        } finally {
            DebugLog.log("Finished searching for save data, size=" +
                    entries.keySet().size());
            searchFinished = true;
            searching = false;
            saveDataLive.postValue(entries);
        }
    }

    public LiveData getSaveDataLive() {
        return saveDataLive;
    }

    public VisualNovel getRepository() {
        return repository;
    }

    @Override
    public void onCleared() {
        // searchSaveData checks this flag before starting and after each listSaves call.
        saveFileAccess.setCancelled(true);
        if (!workerThread.quitSafely())
            DebugLog.logException(new IllegalThreadStateException("Cannot quit handler thread"));
    }

    /**
     * The action is queued before the republish so observers see the change. Removing a pending
     * republish first collapses bursts: font scale then game index gives the queue action1,
     * action2, publish. Before settings load, the change is dropped, logged with the tag, and
     * false is returned.
     */
    public final boolean postIfReady(String tag, Runnable action) {
        if (settingsLive.getValue() != null) {
            handler.post(action);
            handler.removeCallbacks(publishRunnable);
            handler.post(publishRunnable);
            return true;
        } else {
            DebugLog.addField("reason", tag);
            DebugLog.logException(new IllegalStateException(
                    "Cannot save settings because not ready yet"));
            return false;
        }
    }

    /**
     * For a persisted entry the length and release date fill details_length_other, an empty length
     * shows as "???", and a null length leaves only the release date; otherwise the unknown label
     * is used.
     */
    public String describeSaveDetails(Context context) {
        String details;
        if (repository.isPersisted()) {
            details = repository.getLengthText(context);
            String releaseDate = repository.getReleaseDateText();
            if (details != null)
                details = formatString(context, R.string.details_length_other, releaseDate,
                        details.isEmpty() ? "???" : details);
            else details = releaseDate;
        } else details = context.getString(R.string.label_unknown);
        return details;
    }

    @Override
    public void attachFactory(VNViewModelFactory factory) {
        repository = factory.getRepository();
        if (repository.getProgress() != null)
            settingsLive.postValue(repository.getProgress());
    }

    public void startSearch() {
        // searching is set on the calling thread before posting, so a second call is ignored until
        // the scan's finally block clears it.
        if (searching) return;
        DebugLog.log("Searching for save data");
        searching = true;
        // Clears a cancel left by an earlier stop so the new scan is not ended at once.
        saveFileAccess.setCancelled(false);
        handler.post(this::searchSaveData);
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public List getScreenshots(boolean all) {
        return repository.getImages(all);
    }

    public boolean setFontScale(final float fontScale) {
        return postIfReady("font scaling", () -> applyFontScale(fontScale));
    }

    public LiveData getSearchResults() {
        return searchResultsLive;
    }

    /**
     * result and paths are parallel lists indexed alike and keyed by presentable path; a later
     * entry with the same presentable path replaces the earlier one at its position, so a child
     * can overwrite a top-level entry.
     */
    public final void addSaveEntry(StorageEntry path, @Nullable String extension,
                              boolean indent, List<SaveEntry> result, List<String> paths) {
        // With no extension the displayPath is the path itself.
        StorageEntry extended = extension != null ? path.getChildByPath(extension) : path;
        String presentablePath = path.getPresentablePath();
        if (presentablePath != null) {
            int oldIndex = paths.indexOf(presentablePath);
            if (oldIndex != -1) {
                result.set(oldIndex, new SaveEntry(path, extended, indent));
                paths.set(oldIndex, presentablePath);
            } else {
                result.add(new SaveEntry(path, extended, indent));
                paths.add(presentablePath);
            }
        } else {
            DebugLog.log("unpresentable path:" + path);
            DebugLog.logException(new IllegalStateException("Cannot get presentable path"));
        }
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean setGameIndex(int index) {
        return postIfReady("game index", () -> applyGameIndex(index));
    }

    public String formatString(Context context, int resId, Object... format) {
        return String.format(context.getString(resId), format);
    }

    public LiveData getSettingsLive() {
        return settingsLive;
    }

    public boolean isSearching() {
        return searching;
    }

    public boolean takeReturnedSettings(SettingsExtra settings) {
        // A taken update is held by settingsLive too, so later writes and reads use the new object.
        if (!repository.updateProgress(settings)) return false;
        // setValue requires the main thread, so this method must be called from it; on rejection
        // settingsLive is left unchanged.
        settingsLive.setValue(settings);
        return true;
    }

    public void refreshSaves() {
        if (isSearching()) return;
        // After a finished scan this only reposts the cached map; a new scan happens only if none
        // has finished yet.
        if (searchFinished) saveDataLive.postValue(saveDataLive.getValue());
        else startSearch();
    }

    /**
     * Ordering uses path alone while equality also compares displayPath and isChild, so two
     * entries can compare as 0 yet be unequal.
     */
    public static class SaveEntry implements Comparable {
        public final StorageEntry path;
        public final StorageEntry displayPath;
        public final boolean isChild;

        public SaveEntry(StorageEntry path, StorageEntry displayPath, boolean isChild) {
            this.path = path;
            this.displayPath = displayPath;
            this.isChild = isChild;
        }

        public int compareToEntry(SaveEntry another) {
            return path.compareTo(another.path);
        }

        @Override
        public int compareTo(Object another) {
            // Throws ClassCastException for anything other than a SaveEntry.
            return compareToEntry((SaveEntry) another);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;
            SaveEntry saveEntry = (SaveEntry) other;
            return isChild == saveEntry.isChild && path.equals(saveEntry.path) && Objects.equals(displayPath, saveEntry.displayPath);
        }

        @Override
        public int hashCode() {
            return Objects.hash(path, displayPath, isChild);
        }

        @Override
        public String toString() {
            String value = path.getPresentablePath();
            return value != null ? value : "???";
        }
    }
}
