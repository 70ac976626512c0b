/*
 * Builds the content settings screen from R.xml.content_settings and wires its preferences to a
 * SettingsHandler. setupPreferences is static so any PreferenceFragmentCompat can host these
 * preferences: it inflates the resource, then attaches listeners that report keys through
 * dispatchPreferenceClick, open the scan-directories dialog, or pass the theme choice to
 * TutorialVideoHelper. The lambdas capture the handler when they are built, so it must be assigned
 * before onCreatePreferences runs.
 */
package com.norraria.plus.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.norraria.plus.R;

import unnamed.DebugLog;
import unnamed.ScanDirectoriesDialog;
import unnamed.TutorialVideoHelper;

public class ContentSettingsFragment extends BaseSettingsFragment {
    /**
     * String resource ids of preference keys whose clicks are reported to the handler; each must
     * name a preference in the inflated XML, because findPreference results are dereferenced
     * without a null check.
     */
    public static final int[] ageRestrictionKeys = new int[] {
            R.string.settings_content_show_age_restriction_cover_art_key,
            R.string.settings_content_hide_age_restriction_cover_art_games_key,
            R.string.settings_content_game_title_key
    };

    /**
     * The public no-argument constructor lets SettingsActivity create this fragment by reflection.
     */
    public ContentSettingsFragment() { }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setupPreferences(this, settingsHandler);
    }

    public static void setupPreferences(androidx.preference.PreferenceFragmentCompat preferenceFragment, SettingsHandler handler) {
        FragmentActivity activity = preferenceFragment.getActivity();

        preferenceFragment.addPreferencesFromResource(R.xml.content_settings);

        // Setup listeners for the settings keys
        for(int key : ageRestrictionKeys) {
            preferenceFragment.findPreference(activity.getString(key)).setOnPreferenceClickListener(pref -> dispatchPreferenceClick(handler, pref));
        }

        // Choose directories to scan for games
        Preference scanOption = preferenceFragment.findPreference(activity.getString(R.string.settings_content_scan_options_key));
        scanOption.setOnPreferenceClickListener(pref -> showScanDialog(activity, handler, pref));

        Preference darkModeOption = preferenceFragment.findPreference(activity.getString(R.string.settings_content_choose_theme_key));
        darkModeOption.setOnPreferenceChangeListener((pref, value) -> savePreferenceValue(activity, pref, value));
    }

    @SuppressWarnings("SameReturnValue") // Boolean return intended for Preference API
    public static boolean dispatchPreferenceClick(SettingsHandler handler, Preference pref) {
        if(handler != null) {
            handler.onSettingKeyChanged(pref.getKey());
        } else {
            DebugLog.setCustomKey("pref.key", pref.getKey());
            DebugLog.logException(new NullPointerException("There is no settings handler?"));
        }
        // Returning false leaves the click unconsumed, so the Preference API continues its normal
        // click handling.
        return false;
    }

    public static boolean savePreferenceValue(FragmentActivity activity, Preference pref, Object value) {
        String newValue = (String) value;
        TutorialVideoHelper.applyNightMode(activity, newValue);
        // Returning true lets the Preference store the new value.
        return true;
    }

    public static boolean showScanDialog(FragmentActivity activity, SettingsHandler handler, Preference pref) {
        ScanDirectoriesDialog dialog = ScanDirectoriesDialog.newInstance(0, false);
        dialog.showIn(activity.getSupportFragmentManager());
        dialog.setListener(() -> dispatchPreferenceClick(handler, pref));
        return true;
    }
}
