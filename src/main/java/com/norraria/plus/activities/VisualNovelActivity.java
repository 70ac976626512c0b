/*
 * Hosts a visual novel game screen. It rebuilds the novel from saved state or launch extras,
 * attaches a GameplayFragment and wires the control buttons in two side drawers to fragment
 * commands. Fragment callbacks come back through gameListener, which updates button states, and
 * through gameStateListener, which starts an exit that may wait for an interstitial before
 * finishing. A shared preference decides whether the drawers are locked open or can be swiped,
 * with automatic hiding, and one runnable posted on the drawer layout carries every pending hide.
 * Settings emitted by the view model are returned to the caller as the activity result.
 */
package com.norraria.plus.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.norraria.plus.R;
import com.norraria.plus.vn.VNViewModel;
import com.norraria.plus.vn.VNViewModelFactory;
import com.norraria.plus.vn.VisualNovel;

import unnamed.BaseAdActivity;
import unnamed.GameplayFragment;
import unnamed.SettingsExtra;
import unnamed.SettingsFragment;

public class VisualNovelActivity extends BaseAdActivity {
    /**
     * Preference screen for in-game settings; it adds the control preferences from
     * game_settings_controls before the base SettingsFragment handles the root key.
     */
    public static class GameFragment extends SettingsFragment {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.game_settings_controls);
            super.onCreatePreferences(savedInstanceState, rootKey);
        }
    }

    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the hide that postDelayed
     * queued.
     */
    public final Runnable hideControlsRunnable = this::hideControls;
    public final View.OnClickListener controlsClickListener =
            this::handleControlClick;

    public final GameplayFragment.GameListener gameListener =
            new GameplayFragment.GameListener() {
                @Override
                public void onSkipModeChanged(boolean enabled) {
                    skipButton.setSelected(enabled);
                }

                @Override
                public void onMenuChanged(boolean enabled) {
                    setImmediateTextSelected(enabled);
                }

                @Override
                public void onAutoModeChanged(boolean enabled) {
                    autoButton.setSelected(enabled);
                }
            };
    public final GameplayFragment.GameCallback gameStateListener = this::requestExit;
    public final View.OnLongClickListener controlsLongClickListener =
            this::showContentDescription;
    /**
     * Registered only between onResume and onPause. Each open or close restarts the hide timer, so
     * with swipe controls on, drawers close again five seconds after their last change.
     */
    public final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            scheduleControlsHide();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            scheduleControlsHide();
        }

        @Override
        public void onDrawerStateChanged(int newState) { }
    };

    public Dialog settingsDialog;
    public DrawerLayout drawerLayout;
    public MaterialButton skipButton;
    public MaterialButton autoButton;
    public MaterialButton immediateTextButton;

    public GameplayFragment gameFragment;
    public Intent resultIntent;
    public SharedPreferences preferences;
    public VNViewModel viewModel;
    /**
     * Set by requestExit so that onAdFlowComplete knows finishing was put off until the ad flow
     * ended.
     */
    public boolean exitRequested;
    public String swipeControlsKey;
    public final Observer<SettingsExtra> viewModelObserver = this::setSettingsResult;
    /**
     * Both listeners are held in final fields so the same instance goes to register and unregister
     * calls; SharedPreferences holds change listeners only weakly, so this field reference keeps
     * the listener alive.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            this::onPreferenceChanged;

    @Override
    public int getThemeResId() {
        return R.style.AppTheme_NoActionBar;
    }

    @Override
    public void onAdFlowComplete() {
        // Ad flows that no exit request started leave the activity running.
        if (exitRequested) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visual_novel_game_layout);
        // Saved state is considered alongside the intent extras; a null result means neither gave
        // valid novel data.
        final VisualNovel vn = VisualNovel.fromBundle(savedInstanceState, getIntent().getExtras());
        if (vn == null) {
            logError("Unable to load details of invalid visual novel data");
            Toast.makeText(this, R.string.toast_loading_details_error, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here skips all later setup, so fields such as preferences stay null, which
            // onDestroy checks before use.
            return;
        }
        // The factory builds the view model around this novel; ViewModelProvider reuses an
        // existing instance across configuration changes.
        viewModel = new ViewModelProvider(this,
                new VNViewModelFactory(getApplication(), vn))
                .get(VNViewModel.class);
        viewModel.getSettingsLive().observe(this, viewModelObserver);

        int bg = ContextCompat.getColor(this, R.color.game_controls_bg);
        findViewById(R.id.drawer_start).setBackgroundColor(bg);
        findViewById(R.id.drawer_end).setBackgroundColor(bg);

        gameFragment = new GameplayFragment();
        // The fragment gets the raw launch extras, not the vn that may have come from saved state.
        gameFragment.setArguments(getIntent().getExtras());
        gameFragment.setListener(gameListener);
        gameFragment.setCallback(gameStateListener);
        getSupportFragmentManager().beginTransaction().add(R.id.game, gameFragment).commit();
        drawerLayout = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the game visible and undimmed behind open drawers.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        skipButton = findViewById(R.id.controls_skip);
        autoButton = findViewById(R.id.controls_auto);
        immediateTextButton = findViewById(R.id.controls_immediate_text);

        MaterialButton quitButton = findViewById(R.id.controls_quit);
        MaterialButton menuButton = findViewById(R.id.controls_menu);
        MaterialButton settingsButton = findViewById(R.id.controls_settings);
        MaterialButton backlogUpButton = findViewById(R.id.controls_backlog_up);
        MaterialButton backlogDownButton = findViewById(R.id.controls_backlog_down);

        skipButton.setOnClickListener(controlsClickListener);
        autoButton.setOnClickListener(controlsClickListener);
        immediateTextButton.setOnClickListener(controlsClickListener);
        quitButton.setOnClickListener(controlsClickListener);
        menuButton.setOnClickListener(controlsClickListener);
        settingsButton.setOnClickListener(controlsClickListener);
        backlogUpButton.setOnClickListener(controlsClickListener);
        backlogDownButton.setOnClickListener(controlsClickListener);

        skipButton.setOnLongClickListener(controlsLongClickListener);
        autoButton.setOnLongClickListener(controlsLongClickListener);
        immediateTextButton.setOnLongClickListener(controlsLongClickListener);
        quitButton.setOnLongClickListener(controlsLongClickListener);
        menuButton.setOnLongClickListener(controlsLongClickListener);
        settingsButton.setOnLongClickListener(controlsLongClickListener);
        backlogUpButton.setOnLongClickListener(controlsLongClickListener);
        backlogDownButton.setOnLongClickListener(controlsLongClickListener);

        swipeControlsKey = getString(R.string.settings_controls_swipe_key);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

        final String lastAdKey = getString(R.string.settings_last_seen_interstitial);
        // A missing key reads as 1 and is left alone; only a stored value of exactly zero is
        // replaced with the current time in milliseconds.
        if (appSettings.getLong(lastAdKey, 1L) == 0L) {
            appSettings.putLong(lastAdKey, System.currentTimeMillis()).apply();
        }

        // Applies the current preference at startup; later changes arrive through
        // onPreferenceChanged.
        updateDrawerLockMode();
    }

    @Override
    public void onDestroy() {
        // A dialog that is still showing is dismissed before the activity window goes away.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with addDrawerListener in onResume, so repeated pause and resume cycles never
        // register the listener twice.
        drawerLayout.removeDrawerListener(drawerListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Reapplied on every resume, so returning to the activity restores fullscreen.
        hideSystemUi();
        drawerLayout.addDrawerListener(drawerListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the repository in the bundle that a recreated activity passes to
        // VisualNovel.fromBundle as savedInstanceState.
        outState.putParcelable("visual.novel.extra", viewModel.getRepository());
    }

    private void setSettingsResult(SettingsExtra extra) {
        // The first emission only creates the intent and sets no result. Each later emission
        // attaches its extra and sets RESULT_OK: with emissions A, B, C the result carries C.
        if (resultIntent == null) {
            resultIntent = new Intent();
            return;
        }
        resultIntent.putExtra("settings.return.extra", extra);
        setResult(RESULT_OK, resultIntent);
    }

    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key is ignored.
        if (swipeControlsKey.equals(key)) {
            updateDrawerLockMode();
        }
    }

    private void hideControls() {
        drawerLayout.closeDrawers();
    }

    public final void scheduleControlsHide() {
        // First, kill previous hide timeouts.
        drawerLayout.removeCallbacks(hideControlsRunnable);

        // With swipe off the drawers are locked open, so only the cancellation above applies.
        if (isSwipeControlsEnabled()) {
            drawerLayout.postDelayed(hideControlsRunnable, 5_000);
        }
    }

    private void requestExit() {
        exitRequested = true;
        // When showInterstitialIfDue returns true, finishing waits for onAdFlowComplete, which
        // checks exitRequested.
        if (!showInterstitialIfDue()) {
            finish();
        }
    }

    private void handleControlClick(View view) {
        final int id = view.getId();
        // Quit skips the hide rescheduling that every other click reaches at the end, including a
        // click whose id matches nothing.
        if (id == R.id.controls_quit) {
            quitGame();
            return;
        }
        if (id == R.id.controls_skip) {
            gameFragment.toggleSkipMode();
        } else if (id == R.id.controls_auto) {
            gameFragment.toggleAutoMode();
        } else if (id == R.id.controls_menu) {
            gameFragment.sendGameCommand(4);
        } else if (id == R.id.controls_settings) {
            showSettingsDialog();
        } else if (id == R.id.controls_immediate_text) {
            gameFragment.sendGameCommand(43);
        } else if (id == R.id.controls_backlog_up) {
            gameFragment.sendGameCommand(21);
        } else if (id == R.id.controls_backlog_down) {
            gameFragment.sendGameCommand(22);
        }
        scheduleControlsHide();
    }

    private boolean showContentDescription(View view) {
        final CharSequence description = view.getContentDescription();
        // Returning true consumes the long click; with no description, false lets the view's
        // default long-click handling continue.
        if (description != null) {
            Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public final void showSettingsDialog() {
        // The dialog is built once and reused on later calls.
        if (settingsDialog == null) {
            settingsDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.title_settings)
                    .setView(View.inflate(this, R.layout.game_dialog_settings_layout, null))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        // Procedure to preserve system UI dialogs setup.
        if (settingsDialog.getWindow() != null) {
            // The window is not focusable while show() runs, so the dialog does not take focus and
            // disturb the activity's immersive system UI state.
            settingsDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            settingsDialog.show();
            // Match the activity's system UI visibility.
            settingsDialog.getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility());
            // Clear the FLAG_NOT_FOCUSABLE flag only.
            settingsDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            // Without a window the flags cannot be applied, so the dialog is shown as is.
            settingsDialog.show();
        }
    }

    public void quitGame() {
        gameFragment.exitGame();
    }

    public final void setImmediateTextSelected(boolean selected) {
        immediateTextButton.setSelected(selected);
        // The icon changes with the selection state, so the button shows whether immediate text is
        // on.
        immediateTextButton.setIconResource(selected
                ? R.drawable.ic_run_fast_24dp
                : R.drawable.ic_run_24dp);
    }

    public final boolean isSwipeControlsEnabled() {
        // Defaults to false: a missing preference means the drawers are locked open.
        return preferences.getBoolean(swipeControlsKey, false);
    }

    public final void updateDrawerLockMode() {
        // Cancelling first keeps at most one hide queued and leaves none pending when swipe is
        // turned off.
        drawerLayout.removeCallbacks(hideControlsRunnable);
        final boolean visibleControls = isSwipeControlsEnabled();
        if (visibleControls) {
            // Swipe on: a first hide after 2 seconds.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // Schedule a hide of controls.
            drawerLayout.postDelayed(hideControlsRunnable, 2_000);
        } else {
            // Swipe off: no hide pending.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        }
    }

    /**
     * Request the hiding of system UIs.
     */
    public final void hideSystemUi() {
        // Immersive sticky mode lets a swipe show the bars for a moment, after which they hide
        // again on their own.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
