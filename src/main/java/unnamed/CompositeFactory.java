/*
 * Builds a new CompositeResult on each get() by pulling one value from each of four providers and
 * casting it to its expected type; a provider that returns the wrong type makes get() fail with
 * ClassCastException.
 */
package unnamed;

public final class CompositeFactory implements Factory {
    public final Provider3 blobProvider;
    public final Provider3 sinkProvider;
    public final Provider3 configProvider;
    public final Provider3 optionsProvider;

    public CompositeFactory(Provider3 blobProvider, Provider3 sinkProvider, Provider3 configProvider, Provider3 optionsProvider) {
        this.blobProvider = blobProvider;
        this.sinkProvider = sinkProvider;
        this.configProvider = configProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final CompositeResult get() {
        return new CompositeResult((Blob) this.blobProvider.get(), (EventSink) this.sinkProvider.get(), (ResultConfig) this.configProvider.get(), (ResultOptions) this.optionsProvider.get());
    }
}
