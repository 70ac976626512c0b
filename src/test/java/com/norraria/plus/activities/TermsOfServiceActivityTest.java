/*
 * Tests the accept path of TermsOfServiceActivity. The analytics box starts checked, the user
 * unchecks it and presses the last button in the footer. Accepting stores the acceptance value and
 * the analytics choice, sets the last interstitial time to 0, opens MainActivity and finishes the
 * screen.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.preference.PreferenceManager;

import com.norraria.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceActivityTest {

    @Test
    public void acceptingStoresTheFlagAndAnalyticsChoiceAndStartsTheMainScreen() {
        TermsOfServiceActivity activity = Robolectric.buildActivity(TermsOfServiceActivity.class).setup().get();
        CheckBox analytics = activity.findViewById(R.id.analytics_checkbox);
        assertTrue(analytics.isChecked());
        analytics.setChecked(false);

        ViewGroup footer = activity.findViewById(R.id.footer);
        // The accept button is found as the footer's last child, so a view added after it would
        // change what is clicked.
        footer.getChildAt(footer.getChildCount() - 1).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(2, prefs.getInt(activity.getString(R.string.settings_tos_accepted), 0));
        // A default of true makes this fail if the unchecked choice was never stored.
        assertFalse(prefs.getBoolean(activity.getString(R.string.settings_feedback_send_crashes_analytics_key), true));
        // The first acceptance starts the ad grace period.
        assertEquals(0L, prefs.getLong(activity.getString(R.string.settings_last_seen_interstitial), 1L));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norraria.plus.MainActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
