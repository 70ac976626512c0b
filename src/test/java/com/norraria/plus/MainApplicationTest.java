/*
 * Checks that MainApplication.onCreate applies two saved preferences: the theme choice and the
 * crash and analytics reporting switch. The theme is read back as the application night mode
 * through Robolectric's UiModeManager shadow. The switch decides whether DebugLog and Analytics
 * write anything to the log. Each test stores both values through startWith before onCreate runs
 * again, so that order matters.
 */
package com.norraria.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.Analytics;
import unnamed.DebugLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Uses commit, not apply, so both values are written before onCreate runs a second time. The
     * runner has already created the application once with defaults, so this call is the one that
     * applies the test's values.
     */
    private MainApplication startWith(String theme, boolean reporting) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.settings_content_choose_theme_key), theme)
                .putBoolean(app.getString(R.string.settings_feedback_send_crashes_analytics_key), reporting)
                .commit();
        app.onCreate();
        return app;
    }

    /**
     * Reads the mode the app requested from UiModeManager, not the resource configuration, so only
     * what onCreate set is seen.
     */
    private static int nightMode(Context context) {
        return shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getApplicationNightMode();
    }

    @Test
    public void savedThemeAndReportingFlagApplyAtStart() {
        MainApplication app = startWith(RuntimeEnvironment.getApplication().getString(R.string.settings_content_choose_theme_dark_value), true);
        assertEquals(UiModeManager.MODE_NIGHT_YES, nightMode(app));

        // Drops anything logged during startup, so each count below is exactly one entry per call.
        ShadowLog.clear();
        DebugLog.logException(new IllegalStateException("reported"));
        Analytics.logEvent(app, "event_seen");
        assertEquals(1, ShadowLog.getLogsForTag(DebugLog.TAG).size());
        assertEquals(1, ShadowLog.getLogsForTag(Analytics.TAG).size());
    }

    @Test
    public void reportingOffAndUnknownThemeFollowTheSystem() {
        // A theme value that matches no choice falls back to following the system,
        // MODE_NIGHT_AUTO, instead of failing.
        MainApplication app = startWith("no-such-theme", false);
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, nightMode(app));

        ShadowLog.clear();
        DebugLog.logException(new IllegalStateException("not reported"));
        Analytics.logEvent(app, "event_not_seen");
        // With reporting off, both calls return without writing under either tag.
        assertTrue(ShadowLog.getLogsForTag(DebugLog.TAG).isEmpty());
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).isEmpty());
    }
}
