/*
 * Tests VisualNovelActivity, the screen that runs one game. It is started with the intent the
 * details screen sends, loads the game on a worker thread, then builds a NorraRiaView engine
 * inside the gameplay fragment. gameIntent makes a temporary game folder holding an empty 0.txt
 * script and fills the extras the activity reads. awaitEngine polls until the fragment holds the
 * engine. The tests check the options handed to the engine, that a rotation keeps a single
 * gameplay fragment, the control buttons, quitting online and offline, the in-game settings dialog
 * and the timed hiding of the drawers. The shared VNDatabase instance is closed and cleared after
 * each test.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.FontScalePreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.norraria.NorraRiaView;
import com.norraria.plus.R;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameplayFragment;
import unnamed.LocalFile;
import unnamed.SettingsExtra;

@RunWith(RobolectricTestRunner.class)
public class VisualNovelActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // VNDatabase keeps a static instance. Closing and nulling it prevents a later test from
        // receiving the connection opened for an earlier one.
        if (VNDatabase.instance != null) {
            VNDatabase.instance.close();
            VNDatabase.instance = null;
        }
    }

    /** The intent that the details screen starts a game with. */
    private Intent gameIntent() throws IOException {
        // An empty 0.txt is enough for the engine to be built; these tests check the engine's
        // setup, not the script it runs.
        File game = folder.newFolder("My_Game");
        File script = new File(game, "0.txt");
        assertTrue(script.createNewFile());
        // These extras show up in the engine as childGame, defaultFontPath and loadedSave, which
        // the first test checks one by one.
        return new Intent(RuntimeEnvironment.getApplication(), VisualNovelActivity.class)
                .putExtra("visual.novel.extra", new VisualNovel(new LocalFile(script), null, null, "My_Game"))
                .putExtra("game.path.extra", new LocalFile(game))
                .putExtra("child.game.extra", true)
                .putExtra("default.font.extra", "/fonts/default.ttf")
                .putExtra("load.save.file.extra", 2);
    }

    /** The game loads on a worker thread, then builds the engine on the main thread. */
    private static NorraRiaView awaitEngine(VisualNovelActivity activity) throws InterruptedException {
        // 500 rounds of 10 ms allow about five seconds. Each round drains the main looper so that
        // the build the worker posts can run.
        for (int i = 0; i < 500 && activity.gameFragment.gameView == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.gameFragment.gameView);
        return activity.gameFragment.gameView;
    }

    @Test
    public void startingBuildsTheEngineWithTheGameFolderAndOptions() throws Exception {
        // The outline setting is saved before the activity starts, so it is in place when the
        // engine options are built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_render_font_outline_key), true)
                .apply();
        Intent intent = gameIntent();
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, intent).setup().get();
        NorraRiaView engine = awaitEngine(activity);

        // gameRoot is a file URI of the game folder, not of the 0.txt script inside it.
        assertEquals(Uri.fromFile(new File(folder.getRoot(), "My_Game")), engine.options.gameRoot);
        assertEquals("screenshots", engine.options.screenshotFolderName);
        assertTrue(engine.options.fontOutline);
        // No setting turned high-quality audio on, so it stays off.
        assertFalse(engine.options.hqAudio);
        assertTrue(engine.options.childGame);
        // The folder has no default.ttf, so the app's default font is handed on.
        assertEquals("/fonts/default.ttf", engine.options.defaultFontPath);
        assertEquals(2, engine.loadedSave);
        // The engine sits inside a wrapper view whose parent is the game container.
        assertEquals(activity.findViewById(R.id.game), ((android.view.View) engine.getParent()).getParent());
    }

    @Test
    public void theFirstGameAfterTheTermsOpensOnItsFolder() throws Exception {
        // The terms screen leaves the last interstitial time at 0.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(RuntimeEnvironment.getApplication().getString(R.string.settings_last_seen_interstitial), 0L)
                .apply();
        // With the last interstitial time at 0, as the terms screen leaves it, the engine is still
        // built for this game's folder.
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup().get();

        assertEquals(Uri.fromFile(new File(folder.getRoot(), "My_Game")), awaitEngine(activity).options.gameRoot);
    }

    @Test
    public void turningTheDeviceKeepsOneGameFragment() throws Exception {
        ActivityController<VisualNovelActivity> controller =
                Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup();
        awaitEngine(controller.get());
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Width and height are swapped as on a real turn. The new height comes from the live
        // configuration because the copy's width has just been overwritten.
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = controller.get().getResources().getConfiguration().screenWidthDp;
        // configurationChange recreates the activity unless it handles the change itself. Either
        // way, the fragment manager must end up with one GameplayFragment.
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idle();

        // Fragments are counted by type, so other fragments in the manager do not affect the
        // result. A duplicate made on recreation would count 2.
        long games = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof GameplayFragment).count();
        assertEquals(1, games);
    }

    @Test
    public void skipAndImmediateTextButtonsFollowTheEngine() throws Exception {
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup().get();
        NorraRiaView engine = awaitEngine(activity);

        // Each click toggles skip mode, and the button's selected state follows the engine's flag.
        activity.skipButton.performClick();
        assertTrue(engine.skipMode);
        assertTrue(activity.skipButton.isSelected());
        activity.skipButton.performClick();
        assertFalse(engine.skipMode);
        assertFalse(activity.skipButton.isSelected());

        activity.immediateTextButton.performClick();
        assertTrue(engine.immediateText);
        assertTrue(activity.immediateTextButton.isSelected());
        // Turning immediate text on leaves auto mode off.
        assertFalse(engine.autoMode);

        activity.findViewById(R.id.controls_backlog_up).performClick();
        // The backlog-up control hands the engine the value 21, which it keeps as its last key.
        assertEquals(21, engine.lastKey);
    }

    @Test
    public void quitClosesTheScreen() throws Exception {
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup().get();
        awaitEngine(activity);

        activity.findViewById(R.id.controls_quit).performClick();
        // Without special.extra in the intent, quitting finishes the activity straight away.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitOfflineShowsTheOfflineAdDialogThenCloses() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(manager).setActiveNetworkInfo(null);
        // With ads on, the interstitial loads and fails offline.
        Intent intent = gameIntent().putExtra("special.extra", false);
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, intent).setup().get();
        awaitEngine(activity);

        activity.findViewById(R.id.controls_quit).performClick();
        // Unlike the online case, quit does not finish at once; a dialog is shown first.
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Five seconds of main-looper time is long enough for the dialog's delayed close to run
        // and finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontScaleFromTheSettingsDialogReachesTheEngineAndTheResult() throws Exception {
        Intent intent = gameIntent();
        // The VisualNovel is read back from the intent, given its saved progress, then put back so
        // the activity starts with that state.
        VisualNovel game = intent.getParcelableExtra("visual.novel.extra");
        VNDatabase.VNSettingsDao dao = VNDatabase.getInstance(RuntimeEnvironment.getApplication()).settingsDao();
        // loadProgress runs on its own single thread and the test waits for it with get(), keeping
        // the database call off the test's main thread.
        Executors.newSingleThreadExecutor().submit(() -> game.loadProgress(dao)).get();
        intent.putExtra("visual.novel.extra", game);
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, intent).setup().get();
        NorraRiaView engine = awaitEngine(activity);

        activity.findViewById(R.id.controls_settings).performClick();
        // The settings dialog hosts its preference fragment in the game_settings container.
        VisualNovelActivity.GameFragment settings = (VisualNovelActivity.GameFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.game_settings);
        FontScalePreference fontScale = settings.findPreference(activity.getString(R.string.settings_vngame_text_font_scaling_key));
        // callChangeListener runs the preference's listener as a user change would. The value 120
        // reaches the engine as 1.2, which is 120 divided by 100.
        assertTrue(fontScale.callChangeListener(120));
        // Polls for up to about five seconds until the activity has set RESULT_OK for its caller.
        for (int i = 0; i < 500 && shadowOf(activity).getResultCode() != Activity.RESULT_OK; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1.2f, engine.fontScaling, 0f);
        // The result intent carries the new scale back to the caller inside a SettingsExtra.
        SettingsExtra returned = shadowOf(activity).getResultIntent().getParcelableExtra("settings.return.extra");
        assertEquals(1.2f, returned.getFontScale(), 0f);
    }

    @Test
    public void swipeControlsFromTheSettingsDialogUnlockAndHideTheDrawers() throws Exception {
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup().get();
        // With swipe controls off, the start drawer is locked open and is shown.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_OPEN, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.controls_settings).performClick();
        assertTrue(activity.settingsDialog.isShowing());
        VisualNovelActivity.GameFragment settings = (VisualNovelActivity.GameFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.game_settings);
        assertNotNull(settings.findPreference(activity.getString(R.string.settings_vngame_text_font_scaling_key)));
        SwitchPreferenceCompat swipe = settings.findPreference(activity.getString(R.string.settings_controls_swipe_key));
        // Records every drawer state change from here on, so the start of the slide can be seen.
        List<Integer> drawerStates = new ArrayList<>();
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        swipe.setChecked(true);

        // Switching swipe on unlocks the drawer at once; the hiding follows later.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
        // Two seconds later the drawers start to slide away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // STATE_SETTLING means a drawer is moving on its own, which here is the slide away.
        assertTrue(drawerStates.contains(DrawerLayout.STATE_SETTLING));
    }

    @Test
    public void aDrawerOpenedBySwipeHidesAgainAfterFiveSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Swipe controls are on from the start, so the drawers are unlocked when the activity
        // opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.settings_controls_swipe_key), true).apply();
        VisualNovelActivity activity = Robolectric.buildActivity(VisualNovelActivity.class, gameIntent()).setup().get();
        // Lets the timers set up at start run out before the drawer is opened by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<Integer> drawerStates = new ArrayList<>();
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });

        // Passing false opens the drawer without animation, as if a swipe had just completed.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // Discards the states caused by the open itself, so only a later close can add
        // STATE_SETTLING.
        drawerStates.clear();
        // Five seconds of looper time reaches the hide delay that the test's name states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(drawerStates.contains(DrawerLayout.STATE_SETTLING));
    }
}
