/*
 * Each get takes a fresh source from the provider and wraps it in a new SourceClient that uses the
 * default client options.
 */
package unnamed;

public final class ProviderFactory3 implements Factory {
	public final SettingsHolder module;
	public final Provider3 provider;

	public ProviderFactory3(SettingsHolder module, Provider3 provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public final Object get() {
		ProvidedSource source = (ProvidedSource) provider.get();
		return new SourceClient(source, ClientOptions.DEFAULT);
	}
}
