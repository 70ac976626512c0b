package unnamed;

import androidx.preference.FontScalePreference;
import androidx.preference.Preference;

/**
 * Shows the game's font scale in its preference.
 */
public class FontScaleApplier implements SettingsFragment.PreferenceApplier {
    @Override
    public void apply(SettingsExtra extra, Preference preference) {
        SettingsFragment.bindFontScale(extra, (FontScalePreference) preference);
    }
}
