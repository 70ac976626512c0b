package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.norraria.plus.R;

/**
 * The tablet "Game" header's pane: the game and controls preferences that the phone screen
 * (GameSettingsFragment) shows first.
 */
public class GameOptionsFragment extends PreferenceFragmentCompat {
    public GameOptionsFragment() { }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.game_settings);
        addPreferencesFromResource(R.xml.game_settings_controls);
    }
}
