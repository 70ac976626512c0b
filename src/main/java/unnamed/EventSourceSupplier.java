/*
 * Factory that, on every get, takes an EventSource from the provider and wraps it in a new
 * ProviderImpl with Defaults.DEFAULT.
 */
package unnamed;

public final class EventSourceSupplier implements Factory {

    public final SettingsHolder settingsHolder;
    public final InstanceProvider provider;

    public EventSourceSupplier(SettingsHolder settingsHolder, InstanceProvider provider) {
        this.settingsHolder = settingsHolder;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast throws if the provider yields some other type.
        EventSource eventSource = (EventSource) this.provider.get();
        return new ProviderImpl(eventSource, Defaults.DEFAULT);
    }
}
