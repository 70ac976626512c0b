package com.norraria.plus.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.norraria.plus.R;
import com.norraria.plus.activities.VisualNovelActivity;
import com.norraria.plus.screenshots.FullScreenShotActivity;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageLink;
import unnamed.LocalFile;
import unnamed.VisualNovelRecord;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {
    private static final String IMAGE = "android.resource://com.norraria.plus/drawable/placeholder_4by3";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Robolectric creates no provider from the manifest: this one hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norraria.plus.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        if (VNDatabase.instance != null) {
            VNDatabase.instance.close();
            VNDatabase.instance = null;
        }
    }

    private File newFile(String path) throws Exception {
        File file = new File(folder.getRoot(), path);
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile());
        return file;
    }

    /** A game in My_Game whose saves sit in My_Game/saves, with slots 1 and 2. */
    private VisualNovel gameWithTwoSaves() throws Exception {
        File script = newFile("My_Game/0.txt");
        newFile("My_Game/saves/save2.dat");
        newFile("My_Game/saves/save1.dat");
        return new VisualNovel(new LocalFile(script), "saves", null, "My_Game");
    }

    /** A catalogue game with an age-restricted cover and three screenshots. */
    private VisualNovel catalogueGame() throws Exception {
        File script = newFile("My_Game/0.txt");
        return new VisualNovel(new VisualNovelRecord(7, new LocalFile(script), "saves", "mygame", "My_Game",
                "My Game", "My Game", null, IMAGE + "?cover", false, false, 2, "2004-07",
                IMAGE + "?1|0;" + IMAGE + "?2|0;" + IMAGE + "?3|0", true));
    }

    /** A catalogue game whose screenshots are all age-restricted. */
    private VisualNovel restrictedScreenshotsGame() throws Exception {
        File script = newFile("My_Game/0.txt");
        return new VisualNovel(new VisualNovelRecord(8, new LocalFile(script), "saves", "mygame", "My_Game",
                "My Game", "My Game", null, IMAGE + "?cover", true, true, 2, "2004-07",
                IMAGE + "?1|1;" + IMAGE + "?2|1", true));
    }

    /** Opens the details as the library does (no ads) and waits for the save search. */
    private static GameDetailsActivity open(VisualNovel game) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("visual.novel.extra", game)
                .putExtra("special.extra", true);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && activity.viewModel.getSaveDataLive().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /** The list row that shows the given text. */
    private static View rowWithText(GameDetailsActivity activity, String text) {
        RecyclerView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(android.R.id.text1);
            if (label != null && text.equals(label.getText().toString())) return row;
        }
        throw new AssertionError("No row shows " + text);
    }

    @Test
    public void openingAGameShowsBothSavesUnderTheirFolderAndThePath() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        File game = new File(folder.getRoot(), "My_Game");
        rowWithText(activity, new File(game, "saves").getAbsolutePath());
        rowWithText(activity, "Save 1");
        rowWithText(activity, "Save 2");
        Spinner paths = activity.findViewById(android.R.id.input);
        assertEquals(game.getAbsolutePath(), paths.getSelectedItem().toString());
        assertTrue(activity.findViewById(android.R.id.button1).isEnabled());
    }

    @Test
    public void playStartsTheGameOnTheChosenPathWithoutASave() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        activity.findViewById(android.R.id.button1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new LocalFile(new File(folder.getRoot(), "My_Game")), started.getParcelableExtra("game.path.extra"));
        assertFalse(started.getBooleanExtra("child.game.extra", true));
        assertFalse(started.hasExtra("load.save.file.extra"));
    }

    @Test
    public void tappingASaveStartsTheGameWithThatSlot() throws Exception {
        GameDetailsActivity activity = open(gameWithTwoSaves());

        rowWithText(activity, "Save 2").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisualNovelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new LocalFile(new File(folder.getRoot(), "My_Game")), started.getParcelableExtra("game.path.extra"));
        assertEquals(2, started.getIntExtra("load.save.file.extra", -1));
    }

    @Test
    public void tappingAScreenshotOpensTheViewerOnThatImage() throws Exception {
        GameDetailsActivity activity = open(catalogueGame());
        LoopingViewPager pager = activity.findViewById(R.id.pager);
        int shown = activity.adapter.selectedIndex;
        assertEquals(3, pager.getIndicatorCount());

        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (("screenshot_" + shown).equals(pager.getChildAt(i).getTransitionName())) page = pager.getChildAt(i);
        }
        page.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenShotActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(shown, started.getIntExtra("visual.novel.image.index.extra", -1));
        ImageLink[] images = started.getParcelableArrayExtra("visual.novel.images.extra", ImageLink.class);
        assertEquals(IMAGE + "?" + (shown + 1), images[shown].url);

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
        assertEquals(-1, activity.adapter.selectedIndex);
    }

    @Test
    public void anAgeRestrictedCoverAsksBeforeItShows() throws Exception {
        GameDetailsActivity activity = open(catalogueGame());

        activity.findViewById(R.id.cover_image).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenShotActivity.class.getName(), started.getComponent().getClassName());
        ImageLink[] images = started.getParcelableArrayExtra("visual.novel.images.extra", ImageLink.class);
        assertEquals(IMAGE + "?cover", images[0].url);
    }

    @Test
    public void aGameThatIsGoneClosesWithTheExitFlagForTheLibrary() throws Exception {
        VisualNovel game = gameWithTwoSaves();
        assertTrue(new File(folder.getRoot(), "My_Game/0.txt").delete());
        GameDetailsActivity activity = open(game);

        assertEquals(activity.getString(R.string.message_game_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("details.exit.successful.extra", false));
    }
}
