/*
 * Robolectric tests open FullScreenShotActivity with the extras the details screen sends, then
 * drive it with synthetic touches and back presses. openOnSecondImage builds the viewer on index 1
 * and waits until that page's loupe is set, since image loads need both real and looper time.
 * page() takes the shown page's container from the pager's first child, a RecyclerView. touch()
 * dispatches events to that container. Each test then checks the bar state or whether the viewer
 * is finishing.
 */
package com.norraria.plus.screenshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.plus.R;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageLink;

@RunWith(RobolectricTestRunner.class)
public class FullScreenShotActivityTest {
    private static final String IMAGE = "android.resource://com.norraria.plus/drawable/placeholder_4by3";

    @Before
    public void setUp() {
        // Robolectric creates no provider from the manifest: this one hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norraria.plus.com.squareup.picasso");
    }

    /** The viewer as the details screen opens it on the second of two screenshots, once its page is loaded. */
    private static FullScreenShotActivity openOnSecondImage() throws Exception {
        // Two links on the same resource, and a transition name in the screenshot_<index> form
        // that the details screen gives its pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenShotActivity.class)
                .putExtra("visual.novel.images.extra", new ImageLink[]{new ImageLink(IMAGE + "?1", true), new ImageLink(IMAGE + "?2", true)})
                .putExtra("visual.novel.image.index.extra", 1)
                .putExtra("transition.name.extra", "screenshot_1");
        FullScreenShotActivity viewer = Robolectric.buildActivity(FullScreenShotActivity.class, intent).setup().get();
        // Picasso delivers its loads in batches, 200 ms apart on the looper clock.
        for (int i = 0; i < 500 && viewer.adapter.items.get(1).loupe == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The loop above ends after about 5 s of sleeps, so a page that never loads fails here,
        // not later on a null loupe.
        assertNotNull(viewer.adapter.items.get(1).loupe);
        return viewer;
    }

    private static View page(FullScreenShotActivity viewer, int position) {
        RecyclerView pages = (RecyclerView) viewer.viewPager.getChildAt(0);
        // findViewHolderForAdapterPosition returns null for a page that is not laid out, so
        // callers ask only for the shown page.
        return ((ScreenshotPagerAdapter.PageViewHolder) pages.findViewHolderForAdapterPosition(position)).container;
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // Events of one gesture share downTime, while the event time is now. recycle() returns
        // each event to the pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTapOnTheImageHidesTheBarsAndTheNextShowsThem() throws Exception {
        FullScreenShotActivity viewer = openOnSecondImage();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        View page = page(viewer, 1);

        for (int tap = 0; tap < 2; tap++) {
            long down = SystemClock.uptimeMillis();
            touch(page, MotionEvent.ACTION_DOWN, 100, 100, down);
            touch(page, MotionEvent.ACTION_UP, 100, 100, down);
            // 500 ms of looper time lets delayed tap handling and any fade finish before the
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The first tap hides the bars, with toolbar alpha 0 and chromeVisible false; the
            // second shows them again, with alpha 1.
            assertEquals(tap == 1, viewer.chromeVisible);
            assertEquals(tap == 1 ? 1f : 0f, viewer.findViewById(R.id.toolbar).getAlpha(), 0f);
        }
    }

    @Test
    public void draggingTheImageDownLeavesTheViewer() throws Exception {
        FullScreenShotActivity viewer = openOnSecondImage();
        View page = page(viewer, 1);

        long down = SystemClock.uptimeMillis();
        touch(page, MotionEvent.ACTION_DOWN, 100, 100, down);
        // Moves in 20 px steps from 100 to 500 drag the page 400 px down before the release.
        for (int y = 120; y <= 500; y += 20) {
            touch(page, MotionEvent.ACTION_MOVE, 100, y, down);
        }
        touch(page, MotionEvent.ACTION_UP, 100, 500, down);
        // A full second of looper time lets the release's animation end in finish().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertTrue(viewer.isFinishing());
    }

    @Test
    public void backLeavesTheViewer() throws Exception {
        FullScreenShotActivity viewer = openOnSecondImage();

        viewer.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(viewer.isFinishing());
    }

    @Test
    public void withoutImagesTheViewerCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenShotActivity.class)
                .putExtra("visual.novel.image.index.extra", 0);
        FullScreenShotActivity viewer = Robolectric.buildActivity(FullScreenShotActivity.class, intent).setup().get();

        assertTrue(viewer.isFinishing());
        assertEquals(viewer.getString(R.string.toast_loading_details_error), ShadowToast.getTextOfLatestToast());
    }
}
