/*
 * Builds one combined settings screen by appending the game and controls preferences, then the
 * content, feedback and about sections, each added in this order by its own static setup helper.
 */
package com.norraria.plus.settings;

import android.os.Bundle;

import com.norraria.plus.R;

import unnamed.AboutSettingsFragment;
import unnamed.TipsFragment;

public class GameSettingsFragment extends BaseSettingsFragment {
    public GameSettingsFragment() { }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Initialize the default preferences
        addPreferencesFromResource(R.xml.game_settings);
        addPreferencesFromResource(R.xml.game_settings_controls);

        ContentSettingsFragment.setupPreferences(this, settingsHandler);

        TipsFragment.setupFeedbackPreferences(this);

        AboutSettingsFragment.setupAboutPreferences(this);
    }
}
