/*
 * Forwards a preference click and the held activity to the static
 * AboutSettingsFragment.onPrivacyPolicyClick, whose boolean result tells the preference whether
 * the click was handled.
 */
package unnamed;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * Opens the privacy policy website from the about settings.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return AboutSettingsFragment.onPrivacyPolicyClick(activity, preference);
    }
}
