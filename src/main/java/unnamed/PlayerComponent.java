/*
 * Builds the player's object graph in the constructor from an app module, a network registry, a
 * client source and a view module. Entries taken from the registry are gathered into sets. These
 * sets feed the capability and format factories, which in turn feed the RenderPipeline together
 * with the buffer, track, sample, render and source factories. The pipeline, the two view-module
 * factories and the app context then feed the component provider that getComponent reads. Fields
 * are assigned in dependency order, because each factory receives ones already built.
 */
package unnamed;

public final class PlayerComponent implements ResultProvider {
    public final Provider3 componentProvider;
    public final Provider3 videoCapabilities;
    public final Provider3 audioCapabilities;
    public final Provider3 sourceManager;
    public final Provider3 videoFormats;
    public final Provider3 clientFactory;
    public final PlayerComponent self = this;
    public final Provider3 audioCodecSet;
    public final Provider3 sampleFactory;
    public final Provider3 bufferFactory;
    public final Provider3 formatSet;
    public final Provider3 extractorProvider;
    public final Provider3 renderFactory;
    public final Provider3 videoCodecSet;
    public final Provider3 trackFactory;
    public final Provider3 viewFactory;
    public final Provider3 pipeline;
    public final AdComponentRegistry networkModule;
    public final AppModule appModule;
    public final ViewModule viewModule;

    public PlayerComponent(AppModule appModule, AdComponentRegistry amNetworkRegistry, ClientSource clientSource, ViewModule viewModule, ComponentArgs applicationModule) {
        this.appModule = appModule;
        this.networkModule = amNetworkRegistry;
        this.viewModule = viewModule;
        // Both of these are built from the same client source and are reused by the source factory
        // and the pipeline below.
        this.bufferFactory = new BufferProviderFactory(clientSource);
        this.trackFactory = new ProviderDelegate(clientSource);

        // The builder's two arguments equal the counts of addProvider and add calls that follow:
        // here 0 and 2, below 4 and 3, then 1 and 1.
        SetBuilder videoCodecBuilder = ListBuilder2.builder(0, 2);
        videoCodecBuilder.add(AdComponentRegistry.getHttpClient(amNetworkRegistry));
        videoCodecBuilder.add(AdComponentRegistry.getCacheClient(amNetworkRegistry));
        this.videoCodecSet = videoCodecBuilder.build();
        // The capability factory is built only after the set is finished, so it sees every entry.
        this.videoCapabilities = Providers.provider(new VideoCapabilitiesFactory(this.videoCodecSet));

        SetBuilder audioCodecBuilder = ListBuilder2.builder(4, 3);
        audioCodecBuilder.addProvider(AdComponentRegistry.getAudioDecoder(amNetworkRegistry));
        audioCodecBuilder.addProvider(AdComponentRegistry.getVideoDecoder(amNetworkRegistry));
        audioCodecBuilder.addProvider(AdComponentRegistry.getFormatSupport(amNetworkRegistry));
        audioCodecBuilder.add(AdComponentRegistry.getRendererSink(amNetworkRegistry));
        audioCodecBuilder.add(AdComponentRegistry.getSubtitleDecoder(amNetworkRegistry));
        audioCodecBuilder.add(AdComponentRegistry.getImageDecoder(amNetworkRegistry));
        audioCodecBuilder.addProvider(AdComponentRegistry.getMetadataDecoder(amNetworkRegistry));
        this.audioCodecSet = audioCodecBuilder.build();
        this.audioCapabilities = Providers.provider(new AudioCapabilitiesFactory(this.audioCodecSet));

        this.sampleFactory = new SampleProviderFactory(clientSource);
        this.renderFactory = new RenderProviderFactory(clientSource);

        Provider3 cache = AdComponentRegistry.getSourceCache(amNetworkRegistry);
        Provider3 builder = AdComponentRegistry.getSourceBuilder(amNetworkRegistry);

        // Combines the sample, track and render factories with the registry's source cache and
        // source builder, so all of them must exist before this line.
        this.sourceManager = new SourceFactory(this.sampleFactory, this.trackFactory, cache, this.renderFactory, builder);

        this.extractorProvider = Providers.provider(ExtractorProviderFactory.create());

        SetBuilder formatBuilder = ListBuilder2.builder(1, 1);
        formatBuilder.add(AdComponentRegistry.getTrackSelector(amNetworkRegistry));
        formatBuilder.addProvider(AdComponentRegistry.getRenderersFactory(amNetworkRegistry));
        this.formatSet = formatBuilder.build();
        // The format factory reads the set built just above.
        this.videoFormats = new FormatFactory(this.formatSet);

        Provider3 defaultRenderer = AdComponentRegistry.getDefaultRenderer(amNetworkRegistry);

        RenderPipeline renderPipeline;
        // The pipeline takes eight inputs, each of which must already be assigned at this point.
        renderPipeline = new RenderPipeline(this.bufferFactory, this.trackFactory, this.videoCapabilities, this.audioCapabilities, defaultRenderer, this.sourceManager, this.extractorProvider, this.videoFormats);
        this.pipeline = renderPipeline;

        // Both view-side factories come from the same view module.
        this.clientFactory = new ViewProviderFactory(viewModule);
        this.viewFactory = new ClientProviderFactory(viewModule);
        Provider3 context = AppModule.provideContext(appModule);
        // This is built last because it depends on the pipeline, both view-side factories and the
        // app context.
        this.componentProvider = Providers.provider(new ComponentProviderFactory(this.pipeline, this.clientFactory, this.viewFactory, context));
    }

    @Override
    public final ComponentApi getComponent() {
        // The cast assumes the provider yields a ComponentImpl, and checkNotNull fails at once on
        // a null.
        ComponentImpl component = (ComponentImpl) this.componentProvider.get();
        Checks.checkNotNull(component);
        return component;
    }
}
