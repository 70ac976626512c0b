package unnamed;

import androidx.preference.FontScalePreference;
import androidx.preference.Preference;

import com.norraria.plus.vn.VNViewModel;

/**
 * Hands a new per-game font scale to the view model.
 */
public class FontScaleChangeHandler implements SettingsFragment.PreferenceChangeHandler {
    @Override
    public boolean handle(VNViewModel viewModel, Preference preference, Object newValue) {
        return SettingsFragment.handleFontScaleChange(viewModel, (FontScalePreference) preference, (Integer) newValue);
    }
}
