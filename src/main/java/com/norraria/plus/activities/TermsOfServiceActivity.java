/*
 * Terms screen shown before MainActivity. onCreate loads the preference keys and prefills the
 * analytics checkbox. The button handler records acceptance and the checkbox value, turns
 * reporting on at once if it is checked, and moves on. When it is unchecked, only the saved false
 * takes effect, on the next start in MainApplication.
 */
package com.norraria.plus.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.preference.PreferenceManager;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.Analytics;
import unnamed.DebugLog;
import unnamed.NetworkAwareActivity;

/**
 * Terms of service activity.
 */
public class TermsOfServiceActivity extends NetworkAwareActivity {

    public SharedPreferences preferences;
    public String tosAcceptedKey;
    public String analyticsKey;

    public void buttonClick(View view) {
        /* Reset the last seen interstitial setting when the terms were never accepted */
        if (!preferences.contains(tosAcceptedKey)) {
            appSettings.putLong(getString(R.string.settings_last_seen_interstitial), 0L).apply();
        }
        /* Mark terms of service as accepted */
        preferences.edit().putInt(tosAcceptedKey, 2).apply();
        /* Determine if user enabled reporting */
        CompoundButton analytics = (AppCompatCheckBox) findViewById(R.id.analytics_checkbox);
        preferences.edit().putBoolean(analyticsKey, analytics.isChecked()).apply();
        // Only enabling happens here. An unchecked box leaves reporting in whatever state it
        // already had for this run.
        if (analytics.isChecked()) {
            DebugLog.setReportingEnabled(true);
            Analytics.setEnabled(this, true);
        }
        (new StringBuilder()).append("Enable Reporting? ").append(analytics.isChecked());
        /* Actually start main activity */
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_of_service);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        tosAcceptedKey = getString(R.string.settings_tos_accepted);
        analyticsKey = getString(R.string.settings_feedback_send_crashes_analytics_key);
        /* Make links clickable */
        TextView footerView = findViewById(R.id.tos_footer);
        footerView.setMovementMethod(LinkMovementMethod.getInstance());
        if (shouldHideFooter()) {
            findViewById(R.id.footer).setVisibility(View.GONE);
        }
        /* Initialize settings toggles */
        AppCompatCheckBox analytics = findViewById(R.id.analytics_checkbox);
        // A never-saved choice shows as checked here. MainApplication treats the same missing key
        // as false.
        analytics.setChecked(preferences.getBoolean(analyticsKey, true));
    }

}
