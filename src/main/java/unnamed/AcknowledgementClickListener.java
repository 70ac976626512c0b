/*
 * Bridges a preference click to AboutSettingsFragment.onThanksClick, passing along the activity
 * held from construction. Whether the click counts as handled is whatever that static method
 * returns.
 */
package unnamed;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * Opens the thanks website from the about settings.
 */
public final class AcknowledgementClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public AcknowledgementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return AboutSettingsFragment.onThanksClick(activity, preference);
    }
}
