/*
 * Drives the onboarding pager through its buttons, where button2 moves to the next page and
 * button1 finishes. One test clicks next more times than there are pages and checks that the pager
 * stops on the last page and swaps the buttons. The other checks that finishing stores the
 * completed flag in default shared preferences, starts the main activity and finishes this one.
 */
package com.norraria.plus.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.norraria.plus.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void nextStopsAtTheLastPageWhereFinishTakesItsPlace() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(OnBoardingActivity.PAGES.length, activity.pageIndicator.getCount());
        View next = activity.findViewById(android.R.id.button2);
        // Runs PAGES.length + 1 times, so with four pages five clicks are made and the extra
        // clicks at the last page must not move the pager.
        for (int i = 0; i <= OnBoardingActivity.PAGES.length; i++) {
            next.performClick();
        }
        assertEquals(OnBoardingActivity.PAGES.length - 1, activity.pager.getCurrentItem());
        // The button visibilities are checked only after a second of looper time, so changes that
        // are posted or delayed have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.button1).getVisibility());
    }

    @Test
    public void finishStoresTheFlagAndStartsTheMainScreen() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        activity.findViewById(android.R.id.button1).performClick();

        // The flag is an int of 1; the default of 0 makes a missing key fail the check.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(activity.getString(R.string.settings_onboarding_completed), 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norraria.plus.MainActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
