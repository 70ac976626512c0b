package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.norraria.plus.R;

/**
 * The feedback preferences: the tablet "Feedback" header's pane, and the feedback group of the
 * single phone screen.
 */
public class TipsFragment extends PreferenceFragmentCompat {
    public TipsFragment() { }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setupFeedbackPreferences(this);
    }

    /**
     * The crash and analytics flag is read when the app starts (MainApplication).
     */
    public static void setupFeedbackPreferences(PreferenceFragmentCompat fragment) {
        fragment.addPreferencesFromResource(R.xml.feedback_settings);
    }
}
