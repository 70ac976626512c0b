/*
 * Gives static access to one Settings object, obtained from a RemoteSettings wrapped by
 * ProviderFactory.create and memoize, for checking the remote and local switches and for running
 * init.
 */
package unnamed;

// Summary: Memoized holder for RemoteSettings, providing remote/local enabling logic and initialization.
public final class RemoteConfigHolder implements Provider2 {
    /**
     * Created when the class loads, so every static helper uses this same holder.
     */
    public static final RemoteConfigHolder instance;

    static {
        instance = new RemoteConfigHolder();
    }

    public final Provider2 provider;

    public RemoteConfigHolder() {
        RemoteSettings remote = new RemoteSettings();
        this.provider = ProviderFactory.memoize(ProviderFactory.create(remote));
    }

    @Override
    public final Settings getSettings() {
        return (Settings) this.provider.getSettings();
    }

    public static final boolean isRemoteEnabled() {
        return instance.getSettings().isRemote();
    }

    public static final boolean isLocalEnabled() {
        return instance.getSettings().isLocal();
    }

    /**
     * Calls init on the settings and returns true whenever init returns normally.
     */
    public static final boolean ensureInitialized() {
        RemoteConfigHolder h = instance;
        Settings settings = h.getSettings();
        settings.init();
        return true;
    }
}
