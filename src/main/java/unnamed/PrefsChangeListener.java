/*
 * Forwards each shared-preference change to every ChangeHandler registered with the owning
 * PreferenceObserver, passing the handler's stored values, the key this listener was built with,
 * and the key that actually changed. The loop holds the owner's monitor for its whole run.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final PreferenceObserver owner;
    
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String internalKey) {
        final PreferenceObserver owner = this.owner;
        synchronized (owner) {
            for (ChangeHandler changeHandler : (List<ChangeHandler>) PreferenceObserver.getCallbacks(owner)) {
                changeHandler.observer.onPreferenceChanged(changeHandler.values, sharedPreferences, this.key, internalKey);
            }
        }
    }
    
    public PrefsChangeListener(final PreferenceObserver owner, final String key) {
        this.owner = owner;
        this.key = key;
    }
}
