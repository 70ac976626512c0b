/*
 * Checks that the instructions screen puts every onboarding page but the first into one list, in
 * order: the list's child count is PAGES.length - 1, and its first child shows the title of page
 * 1.
 */
package com.norraria.plus.tutorials;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @Test
    public void theTourPagesAfterTheIntroAreStackedInOneList() {
        InstructionsActivity activity = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        ViewGroup list = activity.findViewById(android.R.id.list);

        assertEquals(OnBoardingActivity.PAGES.length - 1, list.getChildCount());
        TextView firstTitle = list.getChildAt(0).findViewById(android.R.id.title);
        assertEquals(activity.getString(OnBoardingActivity.PAGES[1].titleRes), firstTitle.getText().toString());
    }
}
