/*
 * Declares the base preference fragment that holds a SettingsHandler, which subclasses notify with
 * the key of a changed setting.
 */
package com.norraria.plus.settings;

public abstract class BaseSettingsFragment extends androidx.preference.PreferenceFragmentCompat {
    public interface SettingsHandler {
        void onSettingKeyChanged(String preferenceKey);
    }

    public SettingsHandler settingsHandler;

    public void setSettingsHandler(SettingsHandler handler) {
        this.settingsHandler = handler;
    }
}
