/*
 * Process-wide singleton that supplies FeatureFlags. The constructor wraps a DefaultFeatureFlags
 * source with ProviderFactory.memoize, and getSettings reads through that wrapper. isReady reports
 * isEnabled from the shared instance's settings.
 */
package unnamed;

public final class SettingsProvider implements Provider2 {
    public final Provider2 loader;
    public static final SettingsProvider instance = new SettingsProvider();

    public static boolean isReady() {
        return instance.getSettings().isEnabled();
    }

    public SettingsProvider() {
        DefaultFeatureFlags loader = new DefaultFeatureFlags();
        Provider2 provider = ProviderFactory.ofInstance(loader);
        this.loader = ProviderFactory.memoize(provider);
    }

    @Override // unnamed.Provider2
    public final FeatureFlags getSettings() {
        return (FeatureFlags) this.loader.getSettings();
    }
}
