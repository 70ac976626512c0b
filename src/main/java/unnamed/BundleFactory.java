/*
 * Assembles a ServiceBundle from the settings, data, policy and flags providers each time get is
 * called.
 */
package unnamed;

public final class BundleFactory implements Factory {

    public final Provider3 settingsProvider;

    public final Provider3 dataProvider;

    public final Provider3 policyProvider;

    public final Provider3 flagsProvider;

    public BundleFactory(Provider3 settingsProvider, Provider3 dataProvider, Provider3 policyProvider, Provider3 flagsProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
        this.policyProvider = policyProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final ServiceBundle get() {
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        DataSource data = (DataSource) this.dataProvider.get();
        PolicyStore policy = (PolicyStore) this.policyProvider.get();
        FeatureFlags flags = (FeatureFlags) this.flagsProvider.get();
        return new ServiceBundle(settings, data, policy, flags);
    }
}
