/*
 * Adapts a preference click to a static handler by passing the captured Activity and the clicked
 * preference to AboutSettingsFragment.onTermsOfServiceClick.
 */
package unnamed;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * Opens the terms of service from the about settings.
 */
public final class TermsOfServiceClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public TermsOfServiceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The handler's boolean is returned unchanged, so the handler decides whether the click
        // counts as handled.
        return AboutSettingsFragment.onTermsOfServiceClick(activity, preference);
    }
}
