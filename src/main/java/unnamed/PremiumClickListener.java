/*
 * Forwards a preference click and the held activity to the static
 * AboutSettingsFragment.onPremiumStatusClick, whose boolean tells the preference whether the click
 * was handled.
 */
package unnamed;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * Opens the premium status screen from the about settings.
 */
public final class PremiumClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public PremiumClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return AboutSettingsFragment.onPremiumStatusClick(activity, preference);
    }
}
