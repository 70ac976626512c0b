/*
 * Main screen of the app: it scans storage locations for visual novels, shows them in a grid and
 * opens a details screen when one is tapped. onCreate reads preferences, may redirect to a setup
 * screen, then builds the list, the scanner, the font copy and the premium checker. onResume
 * starts a scan when the screen was away long enough and rechecks premium status. The scanner
 * reports through gameScannerListener, which fills the adapter, hides the progress UI and saves
 * the list. Dialog buttons, activity results and delayed runnables come back through the static
 * entry points at the end, which forward to private handlers.
 */
package com.norraria.plus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.norraria.plus.activities.PermissionsActivity;
import com.norraria.plus.activities.PremiumStatusActivity;
import com.norraria.plus.activities.ScanFolderActivity;
import com.norraria.plus.activities.TermsOfServiceActivity;
import com.norraria.plus.details.GameDetailsActivity;
import com.norraria.plus.settings.SettingsActivity;
import com.norraria.plus.tutorials.InstructionsActivity;
import com.norraria.plus.tutorials.OnBoardingActivity;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdInitListener;
import unnamed.Analytics;
import unnamed.BaseAdActivity;
import unnamed.BaseDialogFragment;
import unnamed.CheckListener;
import unnamed.DebugLog;
import unnamed.DetailsResultCallback;
import unnamed.EmailHelpDialogFragment;
import unnamed.ExpiryCheckTask;
import unnamed.ExternalDevicesDialog;
import unnamed.FontCopyCallback;
import unnamed.GameAdapter;
import unnamed.GameCacheManager;
import unnamed.GameSaver;
import unnamed.GridSpacingDecoration;
import unnamed.LearnMoreClickListener;
import unnamed.OpenScanOptionsRunnable;
import unnamed.PremiumChecker;
import unnamed.ProgressDelayRunnable;
import unnamed.RefreshListener;
import unnamed.RemoveDirsClickListener;
import unnamed.ResultData;
import unnamed.SaveClickListener;
import unnamed.ScanDirectoriesDialog;
import unnamed.ScanPromptRunnable;
import unnamed.SettingsResultCallback;
import unnamed.StorageEntry;

public class MainActivity extends BaseAdActivity implements SaveClickListener {

    /**
     * Created in onCreate only after the redirect check passes, so it can still be null when the
     * activity was redirected, which onPause handles.
     */
    public GameCacheManager gameScanner;

    /**
     * The only thing posted to this handler here is the delayed scan prompt from
     * scheduleScanPrompt, so clearing it cancels that prompt.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Carries only the delayed progress-bar reveal posted by populateGameList; onUpdating clears
     * it so a short scan never shows the bar.
     */
    public final Handler progressHandler = new Handler();
    public ProgressBar progressBar;
    public View emptyView;

    public RecyclerView gameList;

    public FontCopyTask defaultFontManager;


    public ScanDirectoriesDialog scanOptionsDialog;
    public ExternalDevicesDialog externalDeviceDialog;
    public Toolbar toolbar;
    public GameAdapter gameAdapter;
    /**
     * Becomes true once a scan has added at least one game; together with adsActive it decides
     * whether the banner loads.
     */
    public boolean scanPending;
    public GameSaver gameSaver;



    /**
     * Reacts to scanner events by updating the adapter and the loading UI.
     */
    public final GameCacheManager.Listener gameScannerListener = new GameCacheManager.Listener() {
        // Called when a scan stops updating: it ends the swipe spinner, hides the bar and cancels
        // its pending delayed reveal, then re-evaluates the empty view. The list is saved only
        // when the flag says library entries were deleted. Clearing mainHandler last drops any
        // scan prompt still waiting.
        @Override public void onUpdating(boolean libraryDeleted) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            progressHandler.removeCallbacksAndMessages(null);
            updateEmptyState();
            if (libraryDeleted) {
                saveGameList();
            }
            mainHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Invoked when a list of games has been added
         *
         * @param added List of games added
         */
        @Override public void onGamesAdded(List added) {
            // Taken before addAll so the inserted range starts at the old end; with 3 items and 2
            // added this notifies positions 3 and 4.
            final int lastIndex = gameAdapter.getItemCount();
            gameAdapter.addAll(added);
            gameAdapter.sort();
            gameAdapter.notifyItemRangeInserted(lastIndex, added.size());
            gameAdapter.notifyDataSetChanged();
            // Restarts the 5 second prompt timer with each batch.
            scheduleScanPrompt();
            if (!added.isEmpty()) {
                scanPending = true;
                if (adsActive) {
                    loadBanner();
                }
            }
        }

        // Walks both lists from the end so removing index i never shifts an index that is still to
        // be visited.
        @Override public void onGamesRemoved(Set ids, Set ignoredUris) {
            for (int i = gameAdapter.getItemCount() - 1; i >= 0; i--) {
                VisualNovel game = (VisualNovel) gameAdapter.getItem(i);
                // Saved games are matched by id; games not yet saved have no usable id, so they
                // are matched by their first entry against the ignored URIs.
                if (game.isPersisted()) {
                    if (ids.contains(game.getId())) {
                        gameAdapter.removeItem(i);
                        gameAdapter.notifyItemRemoved(i);
                    }
                } else if (ignoredUris.contains(game.getEntries().get(0))) {
                    gameAdapter.removeItem(i);
                    gameAdapter.notifyItemRemoved(i);
                }
            }
            // Same rule for the items the adapter holds in its pending list, which saveGameList
            // also writes out.
            for (int i = gameAdapter.getPendingCount() - 1; i >= 0; i--) {
                VisualNovel game = gameAdapter.getPendingItem(i);
                if (game.isPersisted()) {
                    if (ids.contains(game.getId())) {
                        gameAdapter.removePendingItem(i);
                    }
                } else if (ignoredUris.contains(game.getEntries().get(0))) {
                    gameAdapter.removePendingItem(i);
                }
            }
        }
    };
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
    public SwipeRefreshLayout swipeRefreshLayout;
    public PremiumChecker premiumChecker;
    public final PremiumChecker.Listener premiumCheckListener =  new CheckListener(this);

    /**
     * Set only when a status check confirms the user is not premium; until then no banner is
     * loaded.
     */
    public boolean adsActive;
    /**
     * Uptime in milliseconds at the last pause; 0 makes the next onResume always rescan, as uptime
     * then exceeds the timeout.
     */
    public long lastPauseTimeMs;
    public SharedPreferences prefs;
    /**
     * Preference key of the user-chosen scan folders, a string set of URIs; read once in onCreate
     * before any method below uses it.
     */
    public String customScanLocationsKey;

    /**
     * Shared by the scan-folders dialog and the external-devices dialog.
     */
    public final BaseDialogFragment.Listener dialogListener = new BaseDialogFragment.Listener() {
        @Override public void onButtonClick(View view) {
            // The positive button moves the user from the external-devices dialog straight to the
            // scan options.
            if (view.getId() == android.R.id.button1) {
                externalDeviceDialog.dismiss();
                showScanOptions(false);
            }
        }

        @Override public void onScanRequested() {
            scanForGames(true, true);
        }

        // While a scan still runs the prompt is rescheduled. Otherwise, under scoped storage with
        // no saved folders, nothing can be scanned, so the user is sent to pick a folder and this
        // screen closes.
        @Override public void onDismissed() {
            if (gameScanner.isScanning()) {
                scheduleScanPrompt();
            } else if (StorageEntry.isScopedStorage()) {
                Set<String> scanLocations = prefs.getStringSet(customScanLocationsKey, null);
                if (scanLocations == null || scanLocations.isEmpty()) {
                    startActivity(new Intent(MainActivity.this, ScanFolderActivity.class));
                    finish();
                }
            }
        }
    };
    public final ActivityResultLauncher<Intent> detailsLauncher = registerLauncher(new ActivityResultContracts.StartActivityForResult(), new DetailsResultCallback(this));
    public final ActivityResultLauncher<Intent> settingsLauncher = registerLauncher(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this));

    /**
     * The banner is not loaded at startup; loadBanner is called only after games are found and ads
     * are confirmed active.
     */
    @Override
    public boolean shouldDelayBanner() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return R.style.AppTheme_NoActionBar;
    }

    /**
     * Ignored once the activity is finishing. A non-zero error logs the connection state and
     * inputs and stops. Premium users get the no-ads title, no banner and a rebuilt menu, so
     * onCreateOptionsMenu hides the remove-ads item. A refreshed check while offline shows a
     * snackbar and reveals the banner container. Any other case marks ads active and loads the
     * banner only if games were already found.
     */
    private void handlePremiumStatus(boolean premium, boolean refreshed, int error) {
        if (isFinishing()) {
            return;
        }
        if (error != 0) {
            DebugLog.addField("connection", isOnline());
            DebugLog.addField("installed", refreshed);
            DebugLog.addField("status", premium);
            DebugLog.addIntField("error", error);
            reportIssue("Unable to check status");
            return;
        }
        if (premium) {
            toolbar.setTitle(R.string.app_no_ads_name);
            destroyBanner();
            invalidateOptionsMenu();
        } else if (refreshed && !isOnline()) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content),
                    R.string.snackbar_premium_check_no_network, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.label_more_info, new LearnMoreClickListener(this));
            snackbar.show();
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        } else {
            toolbar.setTitle(R.string.app_name);
            adsActive = true;
            if (scanPending) {
                loadBanner();
            }
        }
    }

    private void scanIfIdle() {
        if (!gameScanner.isScanning()) {
            scanForGames(true, false);
        }
    }

    private void dismissDialogsAndShowScanOptions() {
        if (externalDeviceDialog != null && externalDeviceDialog.isShowing()) {
            externalDeviceDialog.dismiss();
        }
        showScanOptions(false);
    }

    private void showScanOptionsWithExplanation() {
        showScanOptions(true);
    }

    private void openPremiumStatus(View view) {
        startActivity(new Intent(this, PremiumStatusActivity.class));
    }

    private void scanDialogButton(DialogInterface dialog, int which) {
        showScanOptions(false);
    }

    /**
     * Any non-zero code is a failed copy; 0 shows nothing.
     */
    private void showCopyFontResult(int errorCode) {
        if (errorCode != 0) {
            Toast.makeText(this, R.string.toast_default_copy_font_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first matching flag is acted on, in this order: hiding age-restricted games
     * re-filters the adapter, cover-art or title display changes redraw it, and changed scan
     * options force a new scan. A result carrying both the hide flag and the scan flag therefore
     * only re-filters.
     */
    private void handleSettingsResult(ActivityResult result) {
        if (result.getResultCode() == MainActivity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                DebugLog.logError("Start activity for settings returned null");
                return;
            }
            if (hasFlagExtra(data, R.string.settings_content_hide_age_restriction_cover_art_games_key)) {
                applyHideAgeRestrictedGames();
            } else if (hasFlagExtra(data, R.string.settings_content_show_age_restriction_cover_art_key) ||
                    hasFlagExtra(data, R.string.settings_content_game_title_key)) {
                gameAdapter.notifyDataSetChanged();
            } else if (hasFlagExtra(data, R.string.settings_content_scan_options_key)) {
                scanForGames(true, false);
            }
        }
    }

    /**
     * The extra's name is the string resource value, the same one used as the preference key; a
     * missing extra counts as false.
     */
    public final boolean hasFlagExtra(Intent data, int keyResId) {
        return data.getBooleanExtra(getString(keyResId), false);
    }

    /**
     * The list is redrawn even when the details screen was cancelled, before the result code is
     * checked.
     */
    private void handleDetailsResult(ActivityResult result) {
        gameAdapter.notifyDataSetChanged();
        if (result.getResultCode() != MainActivity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            DebugLog.logError("Start activity for details returned null");
            return;
        }
        // Resetting the pause time makes the next onResume see a gap larger than the timeout and
        // rescan.
        if (data.getBooleanExtra("details.exit.successful.extra", false)) {
            lastPauseTimeMs = 0;
        }
        if (data.getBooleanExtra("ext.device.granted.extra", false)) {
            saveGameList();
        }
        if (data.getBooleanExtra("open.scan.options.extra", false)) {
            // The scan options open 300 ms later instead of during the result callback.
            Handler handler = new Handler();
            handler.postDelayed(new OpenScanOptionsRunnable(this), 300L);
        }
    }

    public static void ignoreResult(ResultData result) {}

    /**
     * Deletes expired games first and stores the timestamp only after, so deleteExpiredGamesIfDue
     * tries again when the delete does not return.
     */
    private void recordExpiryCheck(String prefKey) {
        VNDatabase.getInstance(this).settingsDao().deleteExpiredGames();
        prefs.edit().putLong(prefKey, System.currentTimeMillis()).apply();
    }


    /**
     * The grid shows when it has items or a scan is running; only on a switch from hidden to shown
     * does the empty view fade in from alpha 0, so repeated calls do not restart the fade.
     */
    public final void updateEmptyState() {
        boolean shouldShow = gameAdapter.getItemCount() > 0 || gameScanner.isScanning();
        if (!shouldShow && emptyView.getVisibility() == View.GONE) {
            emptyView.setAlpha(0);
            emptyView.animate()
                    .alpha(1)
                    .start();
        }
        emptyView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        gameList.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Three checks, in order, each showing a toast and stopping: a stale position (NO_POSITION,
     * -1), a default font copy not yet finished, a premium checker not yet ready. Only then is the
     * game sent with the premium flag and, when present, the font path.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (position == RecyclerView.NO_POSITION) {
            Toast.makeText(this, R.string.toast_please_try_again, Toast.LENGTH_LONG).show();
            DebugLog.logException(new ArrayIndexOutOfBoundsException("Clicked -1 on main game list"));
            return;
        } else if (!defaultFontManager.isFinished()) {
            Toast.makeText(this, R.string.toast_default_copy_font_not_ready, Toast.LENGTH_SHORT).show();
            return;
        } else if (!premiumChecker.isReady()) {
            Toast.makeText(this, R.string.toast_checker_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        VisualNovel game = (VisualNovel) gameAdapter.getItem(position);

        Intent intent = new Intent(this, GameDetailsActivity.class);
        intent.putExtra("visual.novel.extra", game);
        intent.putExtra("special.extra", premiumChecker.isPremium());
        File defaultFont = defaultFontManager.getFontFile();
        if (defaultFont != null) {
            intent.putExtra("default.font.extra", defaultFont.getPath());
        }
        startWithAdGate(detailsLauncher, intent);
    }

    /**
     * Drops saved scan folders that no longer exist and writes the set back only if something was
     * dropped.
     */
    public final void removeUnreadableScanLocations() {
        Set<String> scanLocations = prefs.getStringSet(customScanLocationsKey, null);
        if (scanLocations == null) {
            return;
        }
        // Works on a copy, since a set returned by getStringSet must not be modified.
        Set<String> scanLocationsCopy = new HashSet<>(scanLocations);
        List<String> badUris = new ArrayList<>();
        for (String uri : scanLocationsCopy) {
            StorageEntry file = StorageEntry.fromUri(Uri.parse(uri));
            if (!file.exists(this)) {
                badUris.add(uri);
            }
        }
        if (!badUris.isEmpty()) {
            for (String uri : badUris) {
                scanLocationsCopy.remove(uri);
            }
            prefs.edit().remove(customScanLocationsKey).apply();
            prefs.edit().putStringSet(customScanLocationsKey, scanLocationsCopy).apply();
        }
    }

    /**
     * The preference falls back to the boolean resource default; the adapter reports whether its
     * visible list changed, and only then is it redrawn.
     */
    public final void applyHideAgeRestrictedGames() {
        String key = getString(R.string.settings_content_hide_age_restriction_cover_art_games_key);
        boolean defaultValue = getResources().getBoolean(R.bool.default_hide_age_restrictive_games);
        boolean prefValue = prefs.getBoolean(key, defaultValue);
        if (gameAdapter.applyHideAgeRestricted(prefValue)) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the background scan and hides the empty view at once. With skipAnimation the bar
     * shows immediately; otherwise it appears only after the resource delay, and onUpdating
     * cancels that reveal when the scan ends first.
     */
    public final void populateGameList(boolean skipAnimation, Collection<StorageEntry> entries) {
        int showProgressDelay = getResources().getInteger(R.integer.game_list_progress_show_delay);
        gameScanner.scanAsync(entries);
        emptyView.setVisibility(View.GONE);
        if (skipAnimation) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // postpone showing the progress bar
            progressHandler.postDelayed(new ProgressDelayRunnable(this), showProgressDelay);
        }
    }

    /**
     * forceRescan cancels a running scan and starts over; without it a running scan is left alone
     * and this call does nothing.
     */
    public final void scanForGames(boolean skipAnimation, boolean forceRescan) {
        if (forceRescan) {
            gameScanner.cancel();
        } else if (gameScanner.isScanning()) {
            return;
        }
        List<StorageEntry> entries = new ArrayList<>();
        Set<String> customDirectories = prefs.getStringSet(customScanLocationsKey, null);
        // Saved folders replace the default locations entirely; a URI that throws while being
        // turned into an entry is logged and skipped, and the rest still scan.
        if (customDirectories != null && !customDirectories.isEmpty()) {
            for (String uri : customDirectories) {
                try {
                    StorageEntry file = StorageEntry.fromUri(Uri.parse(uri));
                    entries.add(file);
                } catch (Exception e) {
                    DebugLog.logDebug("invalid: " + uri);
                    DebugLog.logException(e);
                }
            }
        } else {
            // Without saved folders the defaults come from StorageEntry.getFileGroups.
            StorageEntry.FileGroups groups = StorageEntry.getFileGroups();
            // Scan external sources if applicable
            if (groups.videos != null) {
                // The ignore list only decides whether the external-devices dialog appears: if
                // every entry of groups.videos is ignored, no dialog is shown. The entries below
                // still take all of groups.videos.
                List<StorageEntry> validExternal = new ArrayList<>(Arrays.asList(groups.videos));
                Set<String> ignoreExt = prefs.getStringSet(getString(R.string.settings_ignore_external_paths), null);
                if (ignoreExt != null && !ignoreExt.isEmpty()) {
                    for (int i = groups.videos.length - 1; i >= 0; i--) {
                        final StorageEntry entry = groups.videos[i];
                        if (ignoreExt.contains(entry.toString())) {
                            validExternal.remove(entry);
                        }
                    }
                }
                if (!validExternal.isEmpty()) {
                    showExternalDeviceDialog(true);
                }
            }
            // Rescan default directories
            if (groups.images != null) {
                entries.addAll(Arrays.asList(groups.images));
                if (groups.videos != null) {
                    entries.addAll(Arrays.asList(groups.videos));
                }
            }
        }
        // With nothing to scan the scanner and adapter are emptied and the empty view shown, since
        // no onUpdating call would arrive to end the spinner.
        if (entries.isEmpty()) {
            gameScanner.clear();
            gameAdapter.clear();
            gameAdapter.notifyDataSetChanged();
            updateEmptyState();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            populateGameList(skipAnimation, entries);
            scheduleScanPrompt();
        }
    }

    /**
     * Runs the expiry cleanup at most once per configured number of days. With 7 days the limit is
     * 604,800,000 ms; with no stored time last is 0, so the first launch always runs it.
     */
    public final void deleteExpiredGamesIfDue() {
        String key = getString(R.string.settings_last_expiry_check);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(key, 0);
        long diff = now - last;
        int pollFrequencyDays = getResources().getInteger(R.integer.delete_expired_game_settings_freq_days);
        long pollFrequencyMs = DateUtils.DAY_IN_MILLIS * pollFrequencyDays;
        if (diff > pollFrequencyMs) {
            // The single-thread executor runs the task off the main thread; shutdown lets the
            // queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ExpiryCheckTask(this, key));
            executor.shutdown();
        }
    }

    /**
     * Only one of the two storage dialogs is shown at a time; a call while either is open does
     * nothing.
     */
    public final void showScanOptions(boolean showExplanation) {
        if ((scanOptionsDialog != null && scanOptionsDialog.isShowing()) ||
                externalDeviceDialog != null && externalDeviceDialog.isShowing()) {
            return;
        }
        // The quick explanation text exists only under scoped storage, and hints are shown only
        // without it; 0 means no explanation resource.
        int explanation = StorageEntry.isScopedStorage() ? R.string.message_scan_directories_quick_explanation : 0;
        scanOptionsDialog = ScanDirectoriesDialog.newInstance(explanation, showExplanation);
        scanOptionsDialog.setCallback(dialogListener);
        scanOptionsDialog.setShowHints(!StorageEntry.isScopedStorage());
        scanOptionsDialog.showIn(getDialogManager());
    }

    /**
     * Skipped during a scan because the adapter is still being filled. Visible items and the
     * adapter's pending items are saved together, so games filtered out of view are not lost.
     */
    public final void saveGameList() {
        if (gameScanner.isScanning()) {
            return;
        }
        List<VisualNovel> fullList = new ArrayList<>();
        for (int i = 0; i < gameAdapter.getItemCount(); i++) {
            fullList.add((VisualNovel) gameAdapter.getItem(i));
        }
        for (int i = 0; i < gameAdapter.getPendingCount(); i++) {
            fullList.add(gameAdapter.getPendingItem(i));
        }
        gameSaver.save(fullList);
    }

    /**
     * Decides the first screen. Onboarding must be at least 1 and terms accepted at least 2, so a
     * stored terms value of 1 still leads to the terms screen. After that, scoped storage needs at
     * least one saved folder, and other devices need storage permission plus either default
     * volumes or a saved folder. When a destination is chosen this activity finishes and returns
     * true so onCreate stops.
     */
    public final boolean redirectToStartupIfNeeded() {
        Class<?> destination = null;
        if (prefs.getInt(getString(R.string.settings_onboarding_completed), 0) < 1) {
            destination = OnBoardingActivity.class;
        } else if (prefs.getInt(getString(R.string.settings_tos_accepted), 0) < 2) {
            destination = TermsOfServiceActivity.class;
        }
        if (destination == null) {
            if (StorageEntry.isScopedStorage()) {
                if (ScanDirectoriesDialog.getSavedDirectoryCount(this) == 0) {
                    destination = ScanFolderActivity.class;
                }
            } else if (!hasStoragePermissions()) {
                destination = PermissionsActivity.class;
            } else if (StorageEntry.getFileGroups().images == null && ScanDirectoriesDialog.getSavedDirectoryCount(this) == 0) {
                reportIssue("Has permissions no permitted volumes, how did this happen?");
                destination = ScanFolderActivity.class;
            }
        }
        if (destination != null) {
            startActivity(new Intent(this, destination));
            finish();
            return true;
        }
        return false;
    }

    public void launchEmailForHelp(View ignored) {
        new EmailHelpDialogFragment().showIn(getDialogManager());
    }

    /**
     * The column count is a resource, so it is reread when the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        GridLayoutManager manager = (GridLayoutManager) gameList.getLayoutManager();
        Objects.requireNonNull(manager).setSpanCount(getResources().getInteger(R.integer.game_list_columns));
    }

    /**
     * Order matters: prefs and the folder key must exist before the folder cleanup and the
     * redirect check, and the layout is inflated only when no redirect happened. The adapter is
     * filtered before it is attached, and the scanner is created after the views its listener
     * updates. removeInvalidDirectories runs last because it may open a dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        customScanLocationsKey = getString(R.string.settings_content_custom_scan_locations_key);
        removeUnreadableScanLocations();

        // Check if we need to redirect to startup
        if (redirectToStartupIfNeeded()) {
            return;
        }

        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        gameList = findViewById(R.id.gameList);
        int offset = getResources().getDimensionPixelOffset(R.dimen.game_list_spacing);
        gameList.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.game_list_columns)));
        gameList.addItemDecoration(new GridSpacingDecoration(offset));
        gameAdapter = new GameAdapter();
        gameAdapter.setItemClickListener(this);
        applyHideAgeRestrictedGames();
        gameList.setAdapter(gameAdapter);

        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(android.R.id.empty);

        gameScanner = new GameCacheManager(this);
        gameScanner.setListener(gameScannerListener);

        deleteExpiredGamesIfDue();

        defaultFontManager = new FontCopyTask(this);
        defaultFontManager.startCopy(new FontCopyCallback(this));

        premiumChecker = new PremiumChecker(this);
        gameSaver = new GameSaver(this);

        removeInvalidDirectories();
        MobileAds.initialize(this, new AdInitListener());
    }

    /**
     * Rebuilt after invalidateOptionsMenu, which is how the remove-ads item disappears once
     * premium is confirmed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        menu.findItem(R.id.add_new_external_devices)
                .setVisible(!StorageEntry.isScopedStorage());
        if (premiumChecker.isPremium()) {
            menu.findItem(R.id.remove_ads)
                    .setVisible(false);
        }
        return true;
    }

    /**
     * The remove-ads item opens the store page from a string resource in whatever app handles the
     * view intent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_new_external_devices) {
            showExternalDeviceDialog(false);
            return true;
        } else if (item.getItemId() == R.id.scan_options) {
            showScanOptions(false);
            return true;
        } else if (item.getItemId() == R.id.settings) {
            startWithAdGate(settingsLauncher, new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.remove_ads) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.website_store_pro_app)));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both handlers are cleared so delayed runnables holding this activity do not run after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The pause time is recorded only when no scan is running. If a scan is cancelled here the
     * older time stays, so the next onResume will usually see a long gap and rescan; for example a
     * pause at 10,000 ms, a scan started later and cancelled, and a resume at 70,000 ms with a
     * 30,000 ms timeout rescans.
     */
    @Override
    public void onPause() {
        if (gameScanner != null) {
            if (!gameScanner.isScanning()) {
                lastPauseTimeMs = SystemClock.uptimeMillis();
            }
            gameScanner.cancel();
        } else {
            lastPauseTimeMs = SystemClock.uptimeMillis();
        }
        super.onPause();
    }

    /**
     * Rescans when the screen was away longer than the timeout resource; premium status is checked
     * on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.logDebug("onResume main activity");
        int timeoutMs = getResources().getInteger(R.integer.rescan_games_inactive_timeout_ms);
        if (SystemClock.uptimeMillis() - lastPauseTimeMs > timeoutMs) {
            scanForGames(false, false);
        }
        premiumChecker.checkStatus(premiumCheckListener);
    }

    public void openInstructionsPage(View ignored) {
        startActivity(new Intent(this, InstructionsActivity.class));
    }

    /**
     * Same one-dialog rule as showScanOptions. Under scoped storage the menu item is hidden, so
     * reaching this there is reported.
     */
    public final void showExternalDeviceDialog(boolean showExplanation) {
        if ((externalDeviceDialog != null && externalDeviceDialog.isShowing()) ||
                scanOptionsDialog != null && scanOptionsDialog.isShowing()) {
            return;
        }
        externalDeviceDialog = ExternalDevicesDialog.createReminder(showExplanation);
        externalDeviceDialog.setCallback(dialogListener);
        externalDeviceDialog.showIn(getDialogManager());
        if (StorageEntry.isScopedStorage()) {
            reportIssue("Showing external device dialog when using scoped storage");
        }
    }

    public final void removeInvalidDirectories() {
        Set<String> scanLocations = prefs.getStringSet(customScanLocationsKey, null);
        if (scanLocations != null) {
            Set<String> scanLocationsCopy = new HashSet<>(scanLocations);
            List<String> invalidUris = new ArrayList<>();
            for (String uri : scanLocationsCopy) {
                String host = Uri.parse(uri).getAuthority();
                if (host != null && !host.isEmpty() && !host.contains("externalstorage")) {
                    invalidUris.add(uri);
                }
            }
            if (!invalidUris.isEmpty()) {
                for (int i = 0; i < invalidUris.size(); i++) {
                    scanLocationsCopy.remove(invalidUris.get(i));
                }
                prefs.edit().remove(customScanLocationsKey).apply();
                prefs.edit().putStringSet(customScanLocationsKey, scanLocationsCopy).apply();
                new AlertDialog.Builder(this)
                        .setView(R.layout.remove_invalid_directories_dialog)
                        .setPositiveButton(android.R.string.ok, new RemoveDirsClickListener(this))
                        .show();
                Analytics.logEvent(this, "remove_invalid_uris");
            }
        }
    }

    /**
     * Gaining a connection redraws the list; status is rechecked unless the connection was absent
     * both before and after.
     */
    @Override
    public void onNetworkChanged(boolean newConnection, boolean oldConnection) {
        super.onNetworkChanged(newConnection, oldConnection);

        RecyclerView.Adapter adapter = gameAdapter;
        if (newConnection) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (newConnection || oldConnection) {
            premiumChecker.checkStatus(premiumCheckListener);
        }
    }

    /**
     * Any earlier prompt is cancelled first. No prompt is posted when the user opted out or
     * already saved scan folders; otherwise the scan options with explanation open after 5 seconds
     * unless something clears mainHandler first.
     */
    public final void scheduleScanPrompt() {
        mainHandler.removeCallbacksAndMessages(null);
        if (prefs.getBoolean(getString(R.string.settings_ignore_asking_folder_scanning), false)) {
            return;
        }
        Set<String> scanLocations = prefs.getStringSet(customScanLocationsKey, null);
        if (scanLocations != null && !scanLocations.isEmpty()) {
            return;
        }
        mainHandler.postDelayed(new ScanPromptRunnable(this), 5000);
    }

    // Entry points used by the listener, callback and runnable classes created above
    public static void onRefreshGesture(MainActivity activity) {
        activity.scanIfIdle();
    }

    /**
     * Forwards the premium check outcome: premium flag, whether the status was refreshed, and an
     * error code where 0 means success.
     */
    public static void onPremiumStatus(MainActivity activity, boolean premium, boolean refreshed, int error) {
        activity.handlePremiumStatus(premium, refreshed, error);
    }

    public static void onDetailsResult(MainActivity activity, ActivityResult result) {
        activity.handleDetailsResult(result);
    }

    public static void onSettingsResult(MainActivity activity, ActivityResult result) {
        activity.handleSettingsResult(result);
    }

    public static void onFontCopied(MainActivity activity, int errorCode) {
        activity.showCopyFontResult(errorCode);
    }

    /**
     * Receives the preference key that deleteExpiredGamesIfDue handed to ExpiryCheckTask.
     */
    public static void onExpiryCheck(MainActivity activity, String prefKey) {
        activity.recordExpiryCheck(prefKey);
    }

    /**
     * Closes the external-devices dialog if open, then shows the scan options without explanation.
     */
    public static void onReopenScanOptions(MainActivity activity) {
        activity.dismissDialogsAndShowScanOptions();
    }

    public static void onProgressDelayElapsed(MainActivity activity) {
        activity.showProgressBar();
    }

    public static void onScanPromptDue(MainActivity activity) {
        activity.showScanOptionsWithExplanation();
    }

    /**
     * The dialog and button index are passed on but unused; the scan options open either way.
     */
    public static void onRemoveDirsConfirmed(MainActivity activity, DialogInterface dialog, int which) {
        activity.scanDialogButton(dialog, which);
    }

    public static void onLearnMoreClicked(MainActivity activity, View view) {
        activity.openPremiumStatus(view);
    }

    /**
     * The ad SDK initialization result is ignored.
     */
    public static void onAdsInitialized(ResultData result) {
        ignoreResult(result);
    }
}
