/*
 * Preference click adapter holding the activity given at construction; each click goes to
 * AboutSettingsFragment.onInstructionsClick.
 */
package unnamed;

import android.app.Activity;

import androidx.preference.Preference;

/**
 * Opens the instructions from the about settings.
 */
public final class InstructionsClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public InstructionsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The returned boolean tells the preference framework whether the click was handled.
        return AboutSettingsFragment.onInstructionsClick(activity, preference);
    }
}
