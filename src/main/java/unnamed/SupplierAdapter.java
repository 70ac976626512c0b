/*
 * Factory that, on every get, wraps the provider's SettingsCache in a new ProviderImpl with
 * Defaults.DEFAULT.
 */
package unnamed;

public final class SupplierAdapter implements Factory {

    public final InstanceProvider provider;

    public SupplierAdapter(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Casting throws if the provider yields another type.
        SettingsCache settingsCache = (SettingsCache) this.provider.get();
        return new ProviderImpl(settingsCache, Defaults.DEFAULT);
    }
}
