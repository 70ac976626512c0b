/*
 * Robolectric tests drive GameDetailsActivity through intents, clicks and looper time, then check
 * what it starts, shows and returns. Each test writes a game into a temporary folder and opens the
 * screen with open(). open() keeps the controller so a test can later pause, resume or recreate
 * the same activity. It then calls awaitSearch(), because the save search finishes on a worker
 * thread before the list fills. Results are read from the next started intent, from the result
 * intent after finish(), or from the adapter and view model fields. setUp registers Picasso's
 * provider, and tearDown clears the static database instance so no test sees what a previous one
 * left.
 */
package com.norraria.plus.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.FontScalePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.norraria.plus.R;
import com.norraria.plus.activities.VisualNovelActivity;
import com.norraria.plus.screenshots.FullScreenShotActivity;
import com.norraria.plus.settings.VisualNovelSettingsActivity;
import com.norraria.plus.utils.file.FileContentProvider;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageLink;
import unnamed.LocalFile;
import unnamed.PhotoItem;
import unnamed.SettingsFragment;
import unnamed.StorageEntry;
import unnamed.VisualNovelRecord;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {
    /**
     * Cover and screenshot links all use this resource URI and differ only in the query appended
     * by each test, so each link can be matched in the viewer's intent by its string.
     */
    private static final String IMAGE = "android.resource://com.norraria.plus/drawable/placeholder_4by3";

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so save files written by one
     * test never reach another test's save search.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Robolectric creates no provider from the manifest: this one hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norraria.plus.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        // VNDatabase.instance is static and outlives the test's application; closing it and
        // setting it to null keeps the next test from seeing a handle left by this one.
        if (VNDatabase.instance != null) {
            VNDatabase.instance.close();
            VNDatabase.instance = null;
        }
    }

    /**
     * Creates an empty file under the temporary root, making missing parents. The first assert
     * also accepts a parent that already exists, since mkdirs returns false then. createNewFile
     * fails the test if the file is already there.
     */
    private File newFile(String path) throws Exception {
        File file = new File(folder.getRoot(), path);
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile());
        return file;
    }

    /** A game in My_Game whose saves sit in My_Game/saves, with slots 1 and 2. */
    private VisualNovel gameWithTwoSaves() throws Exception {
        File script = newFile("My_Game/0.txt");
        // Slot 2 is written before slot 1; slots() later expects [1, 2, ...], so the list's slot
        // order does not follow the order the files were written.
        newFile("My_Game/saves/save2.dat");
        newFile("My_Game/saves/save1.dat");
        // Built from the script file; the tests expect the game path to be its parent, My_Game,
        // with the saves folder named by the "saves" argument below it.
        return new VisualNovel(new LocalFile(script), "saves", null, "My_Game");
    }

    /** A catalogue game with an age-restricted cover and three screenshots. */
    private VisualNovel catalogueGame() throws Exception {
        File script = newFile("My_Game/0.txt");
        // Screenshots are joined with ';' and each ends in '|' and a flag, which is 0 for every
        // screenshot here.
        return new VisualNovel(new VisualNovelRecord(7, new LocalFile(script), "saves", "mygame", "My_Game",
                "My Game", "My Game", null, IMAGE + "?cover", false, false, 2, "2004-07",
                IMAGE + "?1|0;" + IMAGE + "?2|0;" + IMAGE + "?3|0", true));
    }

    /** A catalogue game whose screenshots are all age-restricted. */
    private VisualNovel restrictedScreenshotsGame() throws Exception {
        File script = newFile("My_Game/0.txt");
        // Differs from catalogueGame in the id, in the two booleans after the cover link, now
        // true, and in every screenshot flag, now 1.
        // hiddenAgeRestrictedScreenshotsLeaveThePagerEmpty expects none of these screenshots to
        // reach the pager.
        return new VisualNovel(new VisualNovelRecord(8, new LocalFile(script), "saves", "mygame", "My_Game",
                "My Game", "My Game", null, IMAGE + "?cover", true, true, 2, "2004-07",
                IMAGE + "?1|1;" + IMAGE + "?2|1", true));
    }

    /**
     * Set by open() and by the ads test; the refresh, recreate and settings tests reuse it to
     * drive the lifecycle of the same activity.
     */
    private ActivityController<GameDetailsActivity> controller;

    /** Opens the details as the library does (no ads) and waits for the save search. */
    private GameDetailsActivity open(VisualNovel game) throws Exception {
        // special.extra set to true opens the screen without ads; the ads test passes false
        // instead. The font path is expected back unchanged on the intent that starts the game.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("visual.novel.extra", game)
                .putExtra("special.extra", true)
                .putExtra("default.font.extra", "/fonts/default.ttf");
        // setup() runs create, start, post-create, resume and visible, so the screen is resumed
        // and drawn before the wait begins.
        controller = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup();
        awaitSearch(controller.get());
        return controller.get();
    }

    /** The save search runs on the view model's worker thread; its result then fills the list. */
    private static void awaitSearch(GameDetailsActivity activity) throws Exception {
        // Loops while a search runs or no result has been posted yet. The real sleep lets the
        // worker thread progress, and idling the main looper delivers what it posted. 500 rounds
        // of 10 ms end the wait near 5 s, after which the test's own asserts decide.
        for (int i = 0; i < 500 && (activity.viewModel.isSearching() || activity.viewModel.getSaveDataLive().getValue() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Another 200 ms of looper time runs delayed work posted after the result, so views are
        // settled before the test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The list row that shows the given text. */
    private static View rowWithText(GameDetailsActivity activity, String text) {
        // Only rows attached as children are searched, so a row scrolled out of the laid-out area
        // would not be found.
        RecyclerView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(android.R.id.text1);
            if (label != null && text.equals(label.getText().toString())) return row;
        }
        // Throwing makes a missing row fail the test, which is how
        // openingAGameShowsBothSavesUnderTheirFolderAndThePath asserts that each row is present.
        throw new AssertionError("No row shows " + text);
    }

    /** The save slots that the list holds, in order. */
    private static List<Integer> slots(GameDetailsActivity activity) {
        List<Integer> slots = new ArrayList<>();
        // Rows with no saveFile are skipped, so the result holds only slot numbers in adapter
        // order; e.g. after save3.dat is added and a search runs, it is [1, 2, 3].
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            PhotoItem save = activity.adapter.getItem(i).saveFile;
            if (save != null) slots.add(save.priority);
        }
        return slots;
    }

    @Test
    public void openingAGameShowsBothSavesUnderTheirFolderAndThePath() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        File game = new File(folder.getRoot(), "My_Game");
        // The folder row shows the absolute path of the saves folder: the game folder plus the
        // "saves" name given to the VisualNovel.
        rowWithText(activity, new File(game, "saves").getAbsolutePath());
        rowWithText(activity, "Save 1");
        rowWithText(activity, "Save 2");
        // android.R.id.input is the path chooser; it selects the game folder, not the script file
        // inside it.
        Spinner paths = activity.findViewById(android.R.id.input);
        assertEquals(game.getAbsolutePath(), paths.getSelectedItem().toString());
        // button1 is Play, enabled here because the screen is not busy;
        // busyLongerThanTheGraceDisablesPlay shows the opposite case.
        assertTrue(activity.findViewById(android.R.id.button1).isEnabled());
    }

    @Test
    public void playStartsTheGameOnTheChosenPathWithoutASave() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        activity.findViewById(android.R.id.button1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new LocalFile(new File(folder.getRoot(), "My_Game")), started.getParcelableExtra("game.path.extra"));
        // The default of true makes this assert prove that the extra is present and false.
        assertFalse(started.getBooleanExtra("child.game.extra", true));
        assertEquals("/fonts/default.ttf", started.getStringExtra("default.font.extra"));
        // Play with no tapped row adds no slot extra, unlike
        // tappingASaveStartsTheGameWithThatSlot.
        assertFalse(started.hasExtra("load.save.file.extra"));
    }

    @Test
    public void withAdsPlayWaitsUnderTheOverlayForTheInterstitialThenStarts() throws Exception {
        VisualNovel game = gameWithTwoSaves();
        // special.extra false turns ads on, and no font extra is given here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("visual.novel.extra", game)
                .putExtra("special.extra", false);
        controller = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup();
        GameDetailsActivity activity = controller.get();
        awaitSearch(activity);

        activity.findViewById(android.R.id.button1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay).getVisibility());
        // Right after the click the overlay covers the screen and no activity has started yet,
        // because Play waits for an interstitial.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No interstitial comes (the ads stand-in never loads one): the game starts 4 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        // Returning from the game with RESULT_CANCELED must hide the overlay again, or the screen
        // would stay covered after the game.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
    }

    @Test
    public void tappingASaveStartsTheGameWithThatSlot() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        rowWithText(activity, "Save 2").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new LocalFile(new File(folder.getRoot(), "My_Game")), started.getParcelableExtra("game.path.extra"));
        // Tapping the Save 2 row passes slot 2. The default of -1 makes a missing extra fail the
        // assert.
        assertEquals(2, started.getIntExtra("load.save.file.extra", -1));
    }

    @Test
    public void tappingAScreenshotOpensTheViewerOnThatImage() throws Exception {
        GameDetailsActivity activity = open(catalogueGame());
        LoopingViewPager pager = activity.findViewById(R.id.pager);
        // The test takes whichever screenshot the adapter reports as shown, rather than assuming
        // the first.
        int shown = activity.adapter.selectedIndex;
        assertEquals(3, pager.getIndicatorCount());

        View page = null;
        // Pages carry the transition name screenshot_<index>; the last child with the shown
        // index's name is the one clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (("screenshot_" + shown).equals(pager.getChildAt(i).getTransitionName())) page = pager.getChildAt(i);
        }
        page.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenShotActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(shown, started.getIntExtra("visual.novel.image.index.extra", -1));
        ImageLink[] images = started.getParcelableArrayExtra("visual.novel.images.extra", ImageLink.class);
        // The viewer gets every screenshot plus the shown index. The queries count from 1, so
        // shown index 0 maps to IMAGE + "?1" and index 2 to IMAGE + "?3".
        assertEquals(IMAGE + "?" + (shown + 1), images[shown].url);

        // Building the viewer from the same intent checks that it accepts what the details screen
        // sends: it stays open, on the same page, with all three images.
        FullScreenShotActivity viewer = Robolectric.buildActivity(FullScreenShotActivity.class, started).setup().get();
        assertFalse(viewer.isFinishing());
        assertEquals(shown, viewer.viewPager.getCurrentItem());
        assertEquals(3, viewer.adapter.getItemCount());
    }

    @Test
    public void hiddenAgeRestrictedScreenshotsLeaveThePagerEmpty() throws Exception {
        GameDetailsActivity activity = open(restrictedScreenshotsGame());

        LoopingViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getIndicatorCount());
        // With no screenshot shown, the pager has no indicators and selectedIndex is -1 instead of
        // pointing at a first page that is not there.
        assertEquals(-1, activity.adapter.selectedIndex);
    }

    @Test
    public void anAgeRestrictedCoverAsksBeforeItShows() throws Exception {
        GameDetailsActivity activity = open(catalogueGame());

        activity.findViewById(R.id.cover_image).performClick();

        // The cover click starts nothing by itself; it only shows a confirm dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog's positive button run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenShotActivity.class.getName(), started.getComponent().getClassName());
        ImageLink[] images = started.getParcelableArrayExtra("visual.novel.images.extra", ImageLink.class);
        // The viewer opened from the cover gets the cover link as its first image.
        assertEquals(IMAGE + "?cover", images[0].url);
    }

    @Test
    public void aPullOrAReturnAfterAWhileFindsNewSaves() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        newFile("My_Game/saves/save3.dat");
        // A file added after opening shows up only after a new search, and the pull-to-refresh
        // listener triggers one.
        activity.refreshListener.onRefresh();
        awaitSearch(activity);
        assertEquals(Arrays.asList(1, 2, 3), slots(activity));

        newFile("My_Game/saves/save4.dat");
        controller.pause();
        // Pausing for 1 ms of looper time beyond rescan_saves_inactive_timeout_ms makes the next
        // resume count as a return after a while, which searches again and finds save4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getResources().getInteger(R.integer.rescan_saves_inactive_timeout_ms) + 1));
        controller.resume();
        awaitSearch(activity);
        assertEquals(Arrays.asList(1, 2, 3, 4), slots(activity));
    }

    @Test
    public void busyLongerThanTheGraceDisablesPlay() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        // Marks the adapter busy; Play is expected to turn off only if busy lasts past a grace
        // period.
        activity.adapter.setBusy(true);
        // Rebinds within the grace, which counts on the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Real time must pass as well, because the grace is measured on the wall clock and idling
        // the looper does not move that clock. The last idle runs the rebind that then disables
        // Play.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.findViewById(android.R.id.button1).isEnabled());
    }

    /** Storage that this app may read but holds no write grant of: Robolectric grants every document. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowUngrantedContext extends ShadowContextImpl {
        @Implementation
        protected int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
            // A check that includes the write flag is denied, and all others pass; e.g. read plus
            // write gives PERMISSION_DENIED, while read alone gives PERMISSION_GRANTED.
            return (modeFlags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0 ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
    }

    @Test
    @Config(shadows = ShadowUngrantedContext.class)
    public void aGameOnUngrantedStorageAsksForItsRootFolderFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        // Both providers are registered by hand, because Robolectric creates none from the
        // manifest.
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        File game = new File(Environment.getExternalStorageDirectory(), "Games/My_Game");
        assertTrue(game.mkdirs());
        assertTrue(new File(game, "0.txt").createNewFile());
        // The game is reached through a document tree URI for Games, not through a plain file
        // path.
        StorageEntry script = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games"))
                .getChild(context, "My_Game").getChild(context, "0.txt");
        GameDetailsActivity activity = open(new VisualNovel(script, null, null, "My_Game"));

        activity.findViewById(android.R.id.button1).performClick();
        // Play first shows the permission dialog, which names the root folder /storage/Games.
        assertTrue(activity.permissionDialog.isShowing());
        assertEquals("/storage/Games", ((TextView) activity.permissionDialog.findViewById(android.R.id.text1)).getText().toString());
        activity.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The dialog's positive button launches the system folder picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A folder that is not the storage's root is refused, and the dialog stays.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(ExternalStorageProvider.treeUri("Games")));
        assertEquals(activity.getString(R.string.toast_invalid_root_external_path), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.permissionDialog.isShowing());
        // The refused folder starts no game.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The root starts the game, and the library hears of the grant.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "Games:")));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        activity.finish();
        // finish() is called so that the result intent set for the library can be read; it carries
        // ext.device.granted.extra as true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("ext.device.granted.extra", false));
    }

    @Test
    public void aLostGamePathIsReportedEvenAfterTheScreenIsRecreated() throws Exception {
        VisualNovel game = gameWithTwoSaves();
        // Adds a second path whose folder does not exist, while the first path still opens.
        game.addPath(new LocalFile(new File(folder.getRoot(), "Gone/0.txt")));
        GameDetailsActivity activity = open(game);
        // exitSuccessful is set as soon as the missing path is found.
        assertTrue(activity.exitSuccessful);

        // Recreating builds a new activity, and the flag must survive it, because the result after
        // finish() still has to carry details.exit.successful.extra.
        activity = controller.recreate().get();
        awaitSearch(activity);
        activity.finish();

        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("details.exit.successful.extra", false));
    }

    @Test
    @Config(qualifiers = "w600dp")
    public void onAWideScreenTheScreenshotsShowInTheAppBar() throws Exception {
        GameDetailsActivity activity = open(catalogueGame());

        LoopingViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getIndicatorCount());
        // At w600dp the pager sits inside the app bar, and no list row uses the
        // details_screenshots layout, so the screenshots show only once.
        assertTrue(activity.findViewById(R.id.app_bar_layout).findViewById(R.id.pager) == pager);
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            assertFalse(activity.adapter.getItemViewType(i) == R.layout.details_screenshots);
        }
    }

    @Test
    public void theMenuOpensThePerGameSettings() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        shadowOf(activity).clickMenuItem(R.id.settings);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelSettingsActivity.class.getName(), started.getComponent().getClassName());
        VisualNovel game = started.getParcelableExtra("visual.novel.extra");
        // The settings screen gets the paths the view model's repository currently holds.
        assertEquals(activity.viewModel.getRepository().getPaths(), game.getPaths());
    }

    @Test
    public void afterTheSettingsPlayStartsTheGameOnTheChosenFolder() throws Exception {
        VisualNovel game = gameWithTwoSaves();
        // A second folder with its own script gives the path chooser two entries.
        game.addPath(new LocalFile(newFile("Other_Game/0.txt")));
        GameDetailsActivity activity = open(game);

        // The game's settings, opened from the menu, return after a text size change.
        shadowOf(activity).clickMenuItem(R.id.settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        VisualNovelSettingsActivity settings = Robolectric.buildActivity(VisualNovelSettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FontScalePreference preference = fragment.findPreference(settings.getString(R.string.settings_vngame_text_font_scaling_key));
        // Runs the font scale listener as a user change would; it must accept 130 for the change
        // to be saved.
        assertTrue(preference.callChangeListener(130));
        // Polls with real sleeps until the settings screen sets RESULT_OK, with a cap near 5 s.
        for (int i = 0; i < 500 && shadowOf(settings).getResultCode() != Activity.RESULT_OK; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result reaches the details screen through a parcel, so its settings are a new copy.
        Parcel result = Parcel.obtain();
        shadowOf(settings).getResultIntent().writeToParcel(result, 0);
        // Rewinds the parcel so the intent is read from the start of what was written.
        result.setDataPosition(0);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(result));

        Spinner paths = activity.findViewById(android.R.id.input);
        // Index 1 is the second path, Other_Game.
        paths.setSelection(1);
        // The choice is written on the view model's worker thread.
        for (int i = 0; i < 500 && activity.viewModel.getRepository().getProgress().getGameIndex() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(android.R.id.button1).performClick();

        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        // Play starts Other_Game, so the settings copy that came back did not undo the chosen
        // index.
        assertEquals(new LocalFile(new File(folder.getRoot(), "Other_Game")), started.getParcelableExtra("game.path.extra"));
    }

    @Test
    public void aGameThatIsGoneClosesWithTheExitFlagForTheLibrary() throws Exception {
        VisualNovel game = gameWithTwoSaves();
        // Deleting the script before opening leaves the game with no folder to run.
        assertTrue(new File(folder.getRoot(), "My_Game/0.txt").delete());
        GameDetailsActivity activity = open(game);

        assertEquals(activity.getString(R.string.message_game_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The screen toasts, finishes at once and returns RESULT_OK with the exit flag set.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("details.exit.successful.extra", false));
    }
}
