/*
 * Drives MainActivity under Robolectric from first start to the game grid. setUp registers the
 * file, external-storage and image content providers and clears the VNDatabase singleton, and
 * tearDown closes it, so each test starts with no library. startWithGames creates game folders
 * under the emulated Games directory, stores the first-run flags and scan location, moves the
 * clock past the rescan timeout and starts the activity. awaitScan then sleeps and idles the main
 * looper until the scan, the premium check and the font copy are done. titles lays the grid out at
 * a fixed size to read each cell's text.
 */
package com.norraria.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.activities.PremiumStatusActivityTest;
import com.norraria.plus.details.GameDetailsActivity;
import com.norraria.plus.tutorials.OnBoardingActivity;
import com.norraria.plus.utils.file.FileContentProvider;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.StorageEntry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's default shared preferences; tests write flags here before the activity reads them.
     */
    private SharedPreferences prefs;
    /**
     * The Games folder on emulated external storage; startWithGames stores its tree URI as the
     * scan location.
     */
    private File games;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clears the database singleton so that no library from an earlier test carries over into
        // this one.
        VNDatabase.instance = null;
        games = new File(Environment.getExternalStorageDirectory(), "Games");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closing and clearing the singleton leaves no open handle and lets the next setUp start
        // from null.
        if (VNDatabase.instance != null) {
            VNDatabase.instance.close();
            VNDatabase.instance = null;
        }
    }

    private void addGame(String folder) throws Exception {
        // Each game is a folder holding one file, 0.txt. mkdirs returns false if the folder
        // already exists, which fails the test.
        assertTrue(new File(games, folder).mkdirs());
        assertTrue(new File(games, folder + "/0.txt").createNewFile());
    }

    /** The first-run flags set and the Games folder chosen, as the first-run screens leave them. */
    private MainActivity startWithGames(String... folders) throws Exception {
        for (String folder : folders) {
            addGame(folder);
        }
        // Stores the onboarding and terms flags, plus the Games tree as the only custom scan
        // location, in StorageEntry's string form.
        prefs.edit().putInt("settings_onboarding_completed", 1).putInt("settings_tos_accepted", 2)
                .putStringSet("settings_content_custom_scan_locations_key",
                        Collections.singleton(StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games")).toString()))
                .apply();
        // The library scans on resume when the device has been up longer than the inactivity timeout.
        ShadowSystemClock.advanceBy(Duration.ofMillis(RuntimeEnvironment.getApplication().getResources()
                .getInteger(R.integer.rescan_games_inactive_timeout_ms) + 1));
        // setup() runs create, start and resume, so the resume-time scan begins here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScan(activity);
        return activity;
    }

    /** Runs the main-thread posts until the scan, the font copy and the premium check are done. */
    private static void awaitScan(MainActivity activity) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round sleeps so background work can
        // progress, then runs what it posted to the main looper.
        for (int i = 0; i < 1000 && (activity.gameScanner.isScanning() || !activity.premiumChecker.isReady()
                || !activity.defaultFontManager.isFinished()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One final idle runs anything queued by the last task to finish.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails with a message only if the rounds ran out while still scanning; the premium and
        // font conditions are not asserted.
        assertFalse("scan did not finish", activity.gameScanner.isScanning());
    }

    /** The titles that the grid's cells show. */
    private static List<String> titles(MainActivity activity) {
        RecyclerView list = activity.gameList;
        // A fixed, exact 1080 by 4000 size gives the RecyclerView room to bind every cell, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads each cell's android.R.id.text1 label in adapter order.
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aFirstStartGoesToTheTour() {
        // Only create() runs and no first-run preferences are set, so the activity sends the user
        // to onboarding and finishes itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGridShowsTheFolderAndATapOpensTheDetailsUnpaid() throws Exception {
        // Folder names use underscores, and the grid shows them with spaces. The expected list is
        // in alphabetical order, not the order in which the folders were made.
        MainActivity activity = startWithGames("Summer_Letters", "Example_Novel");
        assertEquals(Arrays.asList("Example Novel", "Summer Letters"), titles(activity));
        // Unpaid, the banner is requested once games are found.
        assertNotNull(activity.bannerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());

        // Position 1 is Summer Letters; clicking it must start the details screen for a result.
        activity.gameList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GameDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        VisualNovel game = details.intent.getParcelableExtra("visual.novel.extra");
        assertEquals(2, game.getId());
        // The default here is true, so reading false shows that the extra was set to false.
        assertFalse(details.intent.getBooleanExtra("special.extra", true));
    }

    @Test
    public void settingsResultsRescanAndHideOrShowRestrictedGames() throws Exception {
        MainActivity activity = startWithGames("Summer_Letters", "Night_Harbour");
        // Added after the first scan, so it appears only once a rescan runs.
        addGame("Example_Novel");
        String hideKey = activity.getString(R.string.settings_content_hide_age_restriction_cover_art_games_key);

        assertEquals(Arrays.asList("Night Harbour", "Summer Letters"), titles(activity));
        // A scan-options result starts a new scan at once, which the next line checks before
        // waiting.
        returnFromSettings(activity, R.string.settings_content_scan_options_key);
        assertTrue(activity.gameScanner.isScanning());
        awaitScan(activity);
        assertEquals(Arrays.asList("Example Novel", "Night Harbour", "Summer Letters"), titles(activity));

        // Night Harbour's cover is age-restricted: hidden with the setting, and back without it.
        prefs.edit().putBoolean(hideKey, true).apply();
        returnFromSettings(activity, R.string.settings_content_hide_age_restriction_cover_art_games_key);
        assertEquals(Arrays.asList("Example Novel", "Summer Letters"), titles(activity));
        prefs.edit().putBoolean(hideKey, false).apply();
        returnFromSettings(activity, R.string.settings_content_hide_age_restriction_cover_art_games_key);
        assertEquals(Arrays.asList("Example Novel", "Night Harbour", "Summer Letters"), titles(activity));
    }

    @Test
    public void aPullToRefreshOnScopedStorageDropsADeletedGame() throws Exception {
        MainActivity activity = startWithGames("Summer_Letters", "Night_Harbour");
        assertEquals(Arrays.asList("Night Harbour", "Summer Letters"), titles(activity));
        // Deletes the file and then the emptied folder, because File.delete fails on a folder that
        // is not empty.
        assertTrue(new File(games, "Night_Harbour/0.txt").delete() && new File(games, "Night_Harbour").delete());

        // Past the 200 ms for which document metadata is kept.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Calls the swipe-refresh callback directly instead of performing the gesture.
        activity.refreshListener.onRefresh();
        awaitScan(activity);
        assertEquals(Collections.singletonList("Summer Letters"), titles(activity));
    }

    @Test
    @Config(shadows = PremiumStatusActivityTest.PaidEntitlement.class)
    public void premiumOnLegacyStorageNamesTheAppWithoutAdsAndHidesRemoveAds() throws Exception {
        // Switches to legacy external storage and grants both storage permissions before the
        // activity starts.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installs a package under the pro package name, alongside the PaidEntitlement shadow
        // named in the Config annotation.
        PackageInfo pro = new PackageInfo();
        pro.packageName = RuntimeEnvironment.getApplication().getString(R.string.app_pro_pkg_name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pro);

        MainActivity activity = startWithGames("Summer_Letters");
        // When paid, the toolbar title becomes the no-ads app name.
        assertEquals(activity.getString(R.string.app_no_ads_name), activity.toolbar.getTitle().toString());
        RoboMenu menu = new RoboMenu(activity);
        // The menu is built by hand into a RoboMenu so that item visibility can be read after
        // onCreateOptionsMenu.
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.remove_ads).isVisible());
        assertTrue(menu.findItem(R.id.add_new_external_devices).isVisible());
        // Paid, no banner is requested, not even after the library's banner delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(activity.bannerView);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    }

    /** Opens settings from the menu, and settings answers that the setting of the key changed. */
    private static void returnFromSettings(MainActivity activity, int key) {
        // Fails the test if the settings item is not handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // The result extra is named by the setting's key string and set to true, which tells the
        // activity which setting changed.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK,
                new Intent().putExtra(activity.getString(key), true));
    }
}
