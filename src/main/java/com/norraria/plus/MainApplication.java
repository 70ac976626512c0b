/*
 * Reads the default shared preferences at app start and applies the stored theme choice through
 * the night-mode helper. It then switches crash reporting and analytics on or off together, from
 * one boolean preference that counts as false when it was never saved.
 */
package com.norraria.plus;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import unnamed.Analytics;
import unnamed.DebugLog;
import unnamed.TutorialVideoHelper;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        /* Apply dark mode if needed */
        TutorialVideoHelper.applyNightMode(this, prefs.getString(getString(R.string.settings_content_choose_theme_key), null));
        /* Crash reporting and analytics */
        boolean enableReporting = prefs.getBoolean(getString(R.string.settings_feedback_send_crashes_analytics_key), false);
        DebugLog.setReportingEnabled(enableReporting);
        Analytics.setEnabled(this, enableReporting);
        (new StringBuilder()).append("Enable reporting? ").append(enableReporting);
    }

}
