package unnamed;

import androidx.lifecycle.Observer;

/**
 * Passes the view model's settings to the per-game settings fragment.
 */
public class SettingsObserver implements Observer<SettingsExtra> {
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SettingsExtra extra) {
        SettingsFragment.updateResult(fragment, extra);
    }
}
