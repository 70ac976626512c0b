/*
 * Forwards each preference change to the static SettingsFragment.handlePreferenceChange; its
 * boolean result decides whether the preference keeps the new value.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * Passes the per-game preferences' changes to their fragment.
 */
public class PreferenceChangeForwarder implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public PreferenceChangeForwarder(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return SettingsFragment.handlePreferenceChange(fragment, preference, newValue);
    }
}
