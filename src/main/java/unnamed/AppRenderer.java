/*
 * Builds a graph of object providers when an instance is constructed, then hands out renderers and
 * new per-call request and stream handlers from it. The constructor stores the module and context,
 * then calls initServices, which fills every non-final provider field from the module, the
 * constructor arguments and shared singletons. The constructor body then builds the final
 * providers on top of those, collecting many of them into lists and string-keyed maps that later
 * factories take as inputs. getAdRenderer, getBannerRenderer and getInterstitialRenderer return
 * whatever the matching provider yields, and the static accessors let other code read single
 * providers from a given instance. The main rule visible here is order: each provider is created
 * from fields assigned earlier, and a field read before its assignment would be passed along as
 * null.
 */
package unnamed;

/**
 * Wires the providers used by the renderer and hands out request and stream handlers.
 */
public final class AppRenderer extends RendererBase {

    /**
     * Holds the same reference as this. createRequestHandler and createStreamHandler pass it,
     * together with module, to each handler they build.
     */
    public final AppRenderer self = this;
    /**
     * Assigned as the constructor's first step. It has to come before the initServices call,
     * because initServices reads its AppModule providers through this field and not through a
     * parameter, so a null module at that point would reach every AppModule accessor call in that
     * method.
     */
    public final AppModule module;

    /**
     * Each static accessor here takes an instance explicitly and returns one of its fields
     * unchanged. A null argument fails with a NullPointerException on the field read, not with a
     * null result.
     */
    public static Provider3 getPolicyFlags(AppRenderer renderer) { return renderer.policyFlags; }

    public static Provider3 getMetricsSource(AppRenderer renderer) { return renderer.metricsSource; }

    public static Provider3 getMeasurementHub(AppRenderer renderer) { return renderer.measurementHub; }

    public static Provider3 getStorageKeyStore(AppRenderer renderer) { return renderer.storageKeyStore; }

    public static Provider3 getCoreProvider(AppRenderer renderer) { return renderer.coreProvider; }

    public static Provider3 getNativeRenderer(AppRenderer renderer) { return renderer.nativeRenderer; }

    /**
     * eventSource is assigned in initServices rather than in the constructor body, as are
     * signalHub, sessionGate, requestLimiter, clockSource, preferenceSource and streamSource,
     * which other accessors here return. Each of these accessors therefore returns whatever the
     * latest initServices call stored.
     */
    public static Provider3 getEventSource(AppRenderer renderer) { return renderer.eventSource; }

    /**
     * The only accessor that returns the raw ContextSource given to the constructor rather than a
     * Provider3. The same object is also passed to initServices, where it builds sessionGate, and
     * to contextWrapperProvider.
     */
    public static ContextSource getContext(AppRenderer renderer) { return renderer.context; }

    public static Provider3 getSessionStore(AppRenderer renderer) { return renderer.sessionStore; }

    public static Provider3 getTimeSource(AppRenderer renderer) { return renderer.timeSource; }

    public static Provider3 getRendererMap(AppRenderer renderer) { return renderer.rendererMap; }

    public static Provider3 getRequestLimiter(AppRenderer renderer) { return renderer.requestLimiter; }

    public static Provider3 getFormatSupplier(AppRenderer renderer) { return renderer.formatSupplier; }

    public static Provider3 getEventBus(AppRenderer renderer) { return renderer.eventBus; }

    public static Provider3 getCacheSource(AppRenderer renderer) { return renderer.cacheSource; }

    public static Provider3 getSessionGate(AppRenderer renderer) { return renderer.sessionGate; }

    public static Provider3 getSignalHub(AppRenderer renderer) { return renderer.signalHub; }

    public static Provider3 getWindowPolicy(AppRenderer renderer) { return renderer.windowPolicy; }

    public static Provider3 getPermissionGate(AppRenderer renderer) { return renderer.permissionGate; }

    public static Provider3 getCredentialStore(AppRenderer renderer) { return renderer.credentialStore; }

    public static Provider3 getSignalBus(AppRenderer renderer) { return renderer.signalBus; }

    public static Provider3 getDispatchChannel(AppRenderer renderer) { return renderer.dispatchChannel; }

    public static Provider3 getEngineCookieSource(AppRenderer renderer) { return renderer.engineCookieSource; }

    public static Provider3 getSlotSource(AppRenderer renderer) { return renderer.slotSource; }

    public static Provider3 getRequestPool(AppRenderer renderer) { return renderer.requestPool; }

    public static Provider3 getAccessDelegate(AppRenderer renderer) { return renderer.accessDelegate; }

    public static Provider3 getTaskFactory(AppRenderer renderer) { return renderer.taskFactory; }

    public static Provider3 getClockSource(AppRenderer renderer) { return renderer.clockSource; }

    public static Provider3 getQueueSource(AppRenderer renderer) { return renderer.queueSource; }

    public static Provider3 getUserSettings(AppRenderer renderer) { return renderer.userSettings; }

    public static Provider3 getSchedulerSource(AppRenderer renderer) { return renderer.schedulerSource; }

    public static Provider3 getTokenSource(AppRenderer renderer) { return renderer.tokenSource; }

    public static Provider3 getStateSource(AppRenderer renderer) { return renderer.stateSource; }

    public static Provider3 getClientHub(AppRenderer renderer) { return renderer.clientHub; }

    public static Provider3 getPreferenceSource(AppRenderer renderer) { return renderer.preferenceSource; }

    public static Provider3 getSignalSource(AppRenderer renderer) { return renderer.signalSource; }

    public static Provider3 getSettingsStore(AppRenderer renderer) { return renderer.settingsStore; }

    public static Provider3 getBindingPool(AppRenderer renderer) { return renderer.bindingPool; }

    public static Provider3 getHandlerSource(AppRenderer renderer) { return renderer.handlerSource; }

    public static Provider3 getBroadcastSource(AppRenderer renderer) { return renderer.broadcastSource; }

    public static Provider3 getCounterSource(AppRenderer renderer) { return renderer.counterSource; }

    public static Provider3 getPluginSource(AppRenderer renderer) { return renderer.pluginSource; }

    public static Provider3 getBundleSource(AppRenderer renderer) { return renderer.bundleSource; }

    public static Provider3 getStreamSource(AppRenderer renderer) { return renderer.streamSource; }

    /**
     * Every field in this non-final block is assigned inside initServices. Java allows final
     * fields to be assigned only in a constructor or initializer, and initServices is an ordinary
     * method, so these fields cannot be final. Calling initServices again replaces all of them,
     * but the final providers built from the earlier values stay as they were.
     */
    public Provider3 queryEncoderProvider;
    public Provider3 adTimingTaskProvider;
    public Provider3 bufferStoreProvider;
    public Provider3 asyncSignalProvider;
    public Provider3 clockSource;
    public Provider3 resourceSignalProvider;
    public Provider3 contentVerticalOptedOutHandler;
    public Provider3 zoneSignalProvider;
    public Provider3 clientSettingHandlers;
    public Provider3 bundleProvider;
    public Provider3 flagStoreProvider;
    public Provider3 componentTaskProvider;
    public Provider3 hostSignalProvider;
    public Provider3 flagTaskProvider;
    public Provider3 clockSignalProvider;
    public Provider3 platformSignalProvider;
    public Provider3 readerProvider;
    public Provider3 signalHub;
    public Provider3 jobTaskProvider;
    public Provider3 componentLoggerProvider;
    public Provider3 keyPairSignalProvider;
    public Provider3 appMeasurementNpaHandler;
    public Provider3 cookieSignalProvider;
    public Provider3 requestTaskProvider;
    public Provider3 uploadConfigProvider;
    public Provider3 keySignalProvider;
    public Provider3 syncSignalProvider;
    public Provider3 eventSource;
    public Provider3 sessionGateTaskProvider;
    public Provider3 appSignalProvider;
    public Provider3 hardwareSignalProvider;
    public Provider3 jobProvider;
    public Provider3 adTimingProvider;
    public Provider3 validationProvider;
    public Provider3 reportingServerProvider;
    public Provider3 sessionSetProvider;
    public Provider3 sessionTaskSet;
    public Provider3 deviceSignalProvider;
    public Provider3 buildSignalProvider;
    public Provider3 testModeHandler;
    public Provider3 adTimingCheckProvider;
    public Provider3 sessionGate;
    public Provider3 storageInfoProvider;
    public Provider3 apiClientProvider;
    public Provider3 validatorSet;
    public Provider3 metadataProvider;
    public Provider3 storageClientProvider;
    public Provider3 inspectorGestureHandler;
    public Provider3 inspectorServerDataHandler;
    public Provider3 clientConfigProvider;
    public Provider3 settingsDispatcher;
    public Provider3 deviceInfoProvider;
    public Provider3 settingHandlers;
    public Provider3 flagSignalProvider;
    public Provider3 requestInfoProvider;
    public Provider3 mediationConfigProvider;
    public Provider3 cookieHandler;
    public Provider3 readerTaskProvider;
    public Provider3 deviceStateSignalProvider;
    public Provider3 componentMap;
    public Provider3 jobQueueProvider;
    public Provider3 sessionSignalProvider;
    public Provider3 clientSignalProvider;
    public Provider3 rendererProvider;
    public Provider3 uploadTaskProvider;
    public Provider3 apiConfigProvider;
    public Provider3 syncTaskSignalProvider;
    public Provider3 loadFlowProvider;
    public Provider3 checkSignalProvider;
    public Provider3 taskListProvider;
    public Provider3 preferenceSource;
    public Provider3 streamSource;
    public Provider3 storageInfoSignalProvider;
    public Provider3 jobRouterProvider;
    public Provider3 requestLimiter;
    public Provider3 reportingProvider;
    public Provider3 runtimeSignalProvider;
    public Provider3 keyParserProvider;
    public Provider3 executionInfoProvider;
    public Provider3 jobSessionProvider;
    public Provider3 metadataSignalProvider;
    public Provider3 renderInBrowserHandler;
    public Provider3 executionSignalProvider;
    public Provider3 componentStateProvider;
    public Provider3 keyEncoderProvider;
    public Provider3 signalsProvider;
    public Provider3 resourceProvider;
    public Provider3 contentUrlOptedOutHandler;
    public Provider3 storageSignalProvider;
    public Provider3 reporterSet;
    public Provider3 bufferTaskProvider;
    public Provider3 uploadProvider;
    public Provider3 idEncoderProvider;
    public Provider3 taskRunnerProvider;
    public Provider3 loggerProvider;
    public Provider3 taskSet;
    public Provider3 appMeasurementConsentConfigHandler;
    public Provider3 bundleSignalProvider;
    public Provider3 frequencySignalProvider;
    public Provider3 sessionKeyProvider;
    /**
     * The final fields from here down are assigned in the constructor body, after initServices has
     * run. context holds the raw ContextSource argument, and the rest hold providers, lists or
     * maps built from module providers and the non-final fields above.
     */
    public final ContextSource context;
    public final Provider3 streamSignalProvider;
    public final Provider3 keyStoreSignalProvider;
    public final Provider3 clockTickSignalProvider;
    public final Provider3 windowSignalProvider;
    public final Provider3 limiterSignalProvider;
    public final Provider3 actionBarSignalProvider;
    public final Provider3 metricsSignalProvider;
    public final Provider3 analyticsSignalProvider;
    public final Provider3 creativeSignalProvider;
    public final Provider3 checkpointSignalProvider;
    /**
     * The list of signal providers gathered in the constructor. In the code shown, its only
     * consumer is signalCollectorProvider.
     */
    public final Provider3 signalSet;
    public final Provider3 signalCollectorProvider;
    public final Provider3 requestBuilderProvider;
    public final Provider3 requestQueueProvider;
    public final Provider3 requestSenderProvider;
    public final Provider3 requestSenderTaskProvider;
    public final Provider3 sessionListenerSet;
    public final Provider3 interstitialRendererProvider;
    public final Provider3 storageCacheProvider;
    public final Provider3 cacheSupplierProvider;
    public final Provider3 accessDelegate;
    public final Provider3 contextWrapperProvider;
    public final Provider3 storageKeyProvider;
    public final Provider3 sessionTrackerProvider;
    public final Provider3 recursiveRendererNative;
    /**
     * A string-keyed map with the single entry "RecursiveRendererNative". It is passed, together
     * with partnerRenderers and firstPartyRenderers, into rendererRegistryProvider.
     */
    public final Provider3 recursiveRenderers;
    /**
     * Wraps this instance, so factories that take it receive the renderer object itself as a
     * provider input.
     */
    public final Provider3 selfProvider;
    public final Provider3 thirdPartyLoaderProvider;
    public final Provider3 thirdPartyRenderer;
    public final Provider3 rtbDeviceProvider;
    public final Provider3 rtbLoaderProvider;
    public final Provider3 rtbRendererNative;
    public final Provider3 partnerRenderers;
    public final Provider3 contentLoaderProvider;
    public final Provider3 contentTaskProvider;
    public final Provider3 cacheSource;
    public final Provider3 loaderTaskProvider;
    public final Provider3 bundleSource;
    public final Provider3 listSupplierProvider;
    public final Provider3 requestConfigProvider;
    public final Provider3 rendererConfigProvider;
    public final Provider3 rendererCheckProvider;
    public final Provider3 rendererTaskProvider;
    public final Provider3 firstPartyRenderer;
    public final Provider3 firstPartyRenderers;
    public final Provider3 rendererSelectorProvider;
    public final Provider3 rendererRegistryProvider;
    public final Provider3 adLoaderProvider;
    public final Provider3 apiRequestProvider;
    public final Provider3 bufferFlushProvider;
    public final Provider3 apiListenerSet;
    public final Provider3 apiListenerProvider;
    /**
     * A provider around a null value, built with wrapNullable. It fills one input slot of the
     * banner renderer factory.
     */
    public final Provider3 emptyProvider;
    public final Provider3 networkSyncProvider;
    public final Provider3 networkKeyProvider;
    public final Provider3 networkRequestProvider;
    public final Provider3 networkTaskProvider;
    public final Provider3 networkClockProvider;
    public final Provider3 networkDispatchProvider;
    public final Provider3 networkAdapter;
    /**
     * Built with ProviderMap rather than MapBuilder2, which sets it apart from the other maps in
     * this class. It holds the single entry "Network".
     */
    public final Provider3 networkAdapters;
    public final Provider3 apiFetchProvider;
    public final Provider3 bufferReadProvider;
    public final Provider3 optionStoreProvider;
    public final Provider3 optionListenerProvider;
    public final Provider3 uploadListenerProvider;
    public final Provider3 adTimingListenerProvider;
    public final Provider3 sessionListenerProvider;
    public final Provider3 flagListenerProvider;
    public final Provider3 syncCheckProvider;
    public final Provider3 syncCheckListenerProvider;
    public final Provider3 eventListenerSet;
    public final Provider3 eventDispatcherProvider;
    public final Provider3 networkEventProvider;
    public final Provider3 impressionTimerProvider;
    public final Provider3 impressionTaskProvider;
    public final Provider3 impressionTrackerProvider;
    public final Provider3 clickTimerProvider;
    public final Provider3 clickRequestProvider;
    public final Provider3 clickTaskProvider;
    public final Provider3 clickTrackerProvider;
    public final Provider3 bannerRendererProvider;
    public final Provider3 timeSource;
    public final Provider3 credentialStore;
    public final Provider3 clientHub;
    public final Provider3 broadcastSource;
    public final Provider3 taskFactory;
    public final Provider3 formatSupplier;
    public final Provider3 engineCookieSource;
    public final Provider3 signalBus;
    public final Provider3 coreProvider;
    public final Provider3 schedulerSource;
    public final Provider3 settingsStore;
    public final Provider3 rendererMap;
    public final Provider3 measurementHub;
    public final Provider3 signalSource;
    public final Provider3 nativeRenderer;
    public final Provider3 slotSource;
    public final Provider3 bindingPool;
    public final Provider3 storageKeyStore;
    public final Provider3 stateSource;
    public final Provider3 policyFlags;
    public final Provider3 windowPolicy;
    public final Provider3 requestPool;
    public final Provider3 permissionGate;
    public final Provider3 handlerSource;
    public final Provider3 adTimingSetProvider;
    public final Provider3 sessionSetSourceProvider;
    public final Provider3 queueSet;
    public final Provider3 queueSource;
    public final Provider3 userSettings;
    public final Provider3 tokenSource;
    public final Provider3 counterSource;
    public final Provider3 metricsSource;
    public final Provider3 sessionStore;
    public final Provider3 dispatchChannel;
    public final Provider3 eventBus;
    public final Provider3 pluginEntryProvider;
    public final Provider3 pluginSet;
    public final Provider3 pluginSource;

    /**
     * Builds the whole provider graph in one fixed sequence: first module and context, then
     * initServices, then each final field in turn. Each final field may read only fields assigned
     * before it. The bundleSource parameter shadows the bundleSource field; the parameter goes to
     * initServices, and the field is a separate provider built further down.
     */
    public AppRenderer(
            AppModule appModule,
            ClientConfig clientConfig,
            ContextSource contextSource,
            ApiSource apiSource,
            RequestSource requestSource,
            OptionSource optionSource,
            TimeProvider timeProvider,
            SessionState sessionState,
            StorageSource storageSource,
            ComponentProvider componentProvider,
            PlatformSource platformSource,
            ResourceSource resourceSource,
            BundleSource bundleSource,
            ExtraConfig extraConfig) {

        // This must stay before the initServices call. initServices passes the module field into
        // every AppModule accessor it calls.
        this.module = appModule;
        this.context = contextSource;

        // Fills the non-final fields. It has to run before the statements below, because they read
        // streamSource, eventSource, requestLimiter, clockSource, signalHub, preferenceSource and
        // many other fields that this call assigns. If it ran later, those reads would pass null
        // into the factories.
        initServices(clientConfig, contextSource, apiSource, requestSource, optionSource, timeProvider,
                sessionState, storageSource, componentProvider, null, resourceSource, bundleSource);

        // The ten signal providers built from here through checkpointSignalProvider are the ones
        // the constructor body adds. The other entries in the signal list come from initServices
        // or directly from the module.
        this.streamSignalProvider = new ScopedProvider0(this.streamSource, this.eventSource);
        // keyStoreSignalProvider and several siblings take Supplier0 and requestLimiter. These
        // shared instances come from getInstance calls and from initServices, not from new objects
        // created per provider.
        this.keyStoreSignalProvider = new ScopedProvider2(Supplier0.getInstance(),
                AppModule.keyStoreProvider(appModule), this.requestLimiter, Supplier1.getInstance());
        this.clockTickSignalProvider = new ScopedProvider3(Supplier0.getInstance(),
                AppModule.clockProvider(appModule));
        this.windowSignalProvider = new ScopedProvider4(Supplier0.getInstance(), AppModule.timeProvider(appModule),
                Supplier1.getInstance(), this.clockSource, this.requestLimiter,
                AppModule.windowPolicyProvider(appModule));
        this.limiterSignalProvider = new ScopedProvider5(Supplier0.getInstance(), this.requestLimiter);
        this.actionBarSignalProvider = new ScopedProvider6(AppModule.syncProvider(appModule),
                AppModule.actionBarHostProvider(appModule), AppModule.timeProvider(appModule),
                Supplier0.getInstance());
        this.metricsSignalProvider = new ScopedProvider7(Supplier0.getInstance(), this.requestLimiter,
                AppModule.metricsProvider(appModule));
        // The only signal provider in this group built from a named class instead of a numbered
        // ScopedProvider. It takes just the module's sync provider.
        this.analyticsSignalProvider = new Analytics(AppModule.syncProvider(appModule));
        this.creativeSignalProvider = new ScopedProvider8(AppModule.syncProvider(appModule),
                Supplier0.getInstance(), this.requestLimiter, AppModule.signalProvider(appModule));
        this.checkpointSignalProvider = new ScopedProvider9(Supplier0.getInstance());

        // The arguments 38 and 1 equal the number of add calls and builder calls that follow. The
        // same pattern holds for every ListBuilder2 in this class, for example 5 and 2 for the
        // session listeners and 0 and 2 for the queues. Adding or removing an entry changes those
        // counts.
        ListBuilder signals = ListBuilder2.getInstance(38, 1);
        // metadataSignalProvider is the only entry in this list passed through builder; every
        // other entry goes through add. Two entries come straight from the module instead of from
        // fields: cookieProvider and measurementHubProvider.
        signals.builder(this.metadataSignalProvider);
        signals.add(this.keyPairSignalProvider);
        signals.add(this.clientSignalProvider);
        signals.add(this.storageSignalProvider);
        signals.add(this.cookieSignalProvider);
        signals.add(this.platformSignalProvider);
        signals.add(this.syncSignalProvider);
        signals.add(this.deviceSignalProvider);
        signals.add(this.clockSignalProvider);
        signals.add(this.sessionSignalProvider);
        signals.add(this.storageInfoSignalProvider);
        signals.add(this.syncTaskSignalProvider);
        signals.add(this.keySignalProvider);
        signals.add(this.resourceSignalProvider);
        signals.add(this.flagSignalProvider);
        signals.add(this.asyncSignalProvider);
        signals.add(this.executionSignalProvider);
        signals.add(this.zoneSignalProvider);
        signals.add(AppModule.cookieProvider(appModule));
        signals.add(this.appSignalProvider);
        signals.add(AppModule.measurementHubProvider(appModule));
        signals.add(this.buildSignalProvider);
        signals.add(this.checkSignalProvider);
        signals.add(this.hardwareSignalProvider);
        signals.add(this.frequencySignalProvider);
        signals.add(this.hostSignalProvider);
        signals.add(this.deviceStateSignalProvider);
        signals.add(this.runtimeSignalProvider);
        signals.add(this.bundleSignalProvider);
        signals.add(this.streamSignalProvider);
        signals.add(this.keyStoreSignalProvider);
        signals.add(this.clockTickSignalProvider);
        signals.add(this.windowSignalProvider);
        signals.add(this.limiterSignalProvider);
        signals.add(this.actionBarSignalProvider);
        signals.add(this.metricsSignalProvider);
        signals.add(this.analyticsSignalProvider);
        signals.add(this.creativeSignalProvider);
        signals.add(this.checkpointSignalProvider);
        // The list is built once here and stored as a final field. Providers added to the builder
        // after this call would not be in signalSet.
        this.signalSet = signals.build();

        // Joins the signal list with signalHub and the module's cache provider. The collector it
        // builds is an input to requestBuilderProvider only.
        this.signalCollectorProvider = new ScopedProvider10(AppModule.syncProvider(appModule),
                Supplier0.getInstance(), this.signalSet, this.signalHub, AppModule.cacheProvider(appModule));

        // requestBuilderProvider is read twice: by requestQueueProvider just below and by
        // bannerRendererProvider near the end of the constructor. Both therefore get the same
        // provider object. Most of its inputs, such as taskRunnerProvider, the encoders and
        // keyParserProvider, come from initServices.
        this.requestBuilderProvider = new ScopedProvider11(this.taskRunnerProvider,
                AppModule.signalProvider(appModule), this.keyEncoderProvider, this.queryEncoderProvider,
                Supplier2.getInstance(), this.keyParserProvider, this.idEncoderProvider,
                AppModule.queueProvider(appModule), this.streamSource, this.signalCollectorProvider,
                this.requestLimiter);
        // Forms the chain from request builder to request queue to request sender to request
        // sender task. Each step takes the one before it, so the order of these four assignments
        // cannot change.
        this.requestQueueProvider = new ScopedProvider12(AppModule.syncProvider(appModule),
                this.requestBuilderProvider, this.sessionKeyProvider, this.jobRouterProvider,
                AppModule.queueProvider(appModule));
        // The single wrapped sender is shared by requestSenderTaskProvider and, further down, by
        // handlerSource. Both wrap the same DoubleCheckProvider object.
        this.requestSenderProvider = DoubleCheckProvider.wrap(new ScopedProvider13(this.requestQueueProvider,
                AppModule.queueProvider(appModule)));
        this.requestSenderTaskProvider = DoubleCheckProvider.wrap(new ScopedProvider14(this.requestSenderProvider,
                Supplier0.getInstance()));

        // Five add calls and two builder calls, matching the arguments. requestSenderTaskProvider
        // is the only entry created in the constructor body; the other six come from initServices.
        ListBuilder sessionListeners = ListBuilder2.getInstance(5, 2);
        sessionListeners.add(this.requestTaskProvider);
        sessionListeners.add(this.bufferTaskProvider);
        sessionListeners.add(this.uploadTaskProvider);
        sessionListeners.builder(this.adTimingCheckProvider);
        sessionListeners.builder(this.sessionSetProvider);
        sessionListeners.add(this.flagTaskProvider);
        sessionListeners.add(this.requestSenderTaskProvider);
        this.sessionListenerSet = sessionListeners.build();

        // The interstitial renderer takes the raw sessionState and the session listener list.
        // getInterstitialRenderer returns its result, and adLoaderProvider takes it as an input.
        this.interstitialRendererProvider = DoubleCheckProvider.wrap(new ScopedProvider15(sessionState,
                this.sessionListenerSet));
        this.storageCacheProvider = new ScopedProvider16(storageSource);
        // cacheSupplierProvider and storageCacheProvider are built only to feed accessDelegate on
        // the next statement.
        this.cacheSupplierProvider = DoubleCheckProvider.wrap(Supplier3.getInstance());

        // accessDelegate draws on component state, the storage client, clockSource and the two
        // caches above. It is read by adLoaderProvider and by getAccessDelegate.
        this.accessDelegate = DoubleCheckProvider.wrap(new ScopedProvider17(
                this.componentStateProvider, AppModule.signalProvider(appModule),
                this.storageClientProvider,
                AppModule.moduleOptionsProvider(appModule),
                this.clockSource,
                this.storageCacheProvider,
                this.cacheSupplierProvider, AppModule.platformProvider(appModule),
                AppModule.executionProvider(appModule)));

        // contextWrapperProvider, storageKeyProvider and sessionTrackerProvider are each built
        // once. Both recursiveRendererNative and rendererSelectorProvider receive these same three
        // providers, in different argument orders.
        this.contextWrapperProvider = new ScopedProvider18(contextSource);
        this.storageKeyProvider = new ScopedProvider19(storageSource);
        this.sessionTrackerProvider = new ScopedProvider20(sessionState);
        this.recursiveRendererNative = new ScopedProvider21(AppModule.windowPolicyProvider(appModule),
                this.contextWrapperProvider, this.storageKeyProvider, this.sessionTrackerProvider,
                this.componentStateProvider, this.preferenceSource);
        // A map with one entry, matching the capacity argument 1. Every MapBuilder2 here is
        // created with a number equal to its put calls: 2 for the partner map, 1 for the
        // first-party map, 7 for the setting handlers.
        MapBuilder recursiveRendererMap = MapBuilder2.getInstance(1);
        recursiveRendererMap.put("RecursiveRendererNative", this.recursiveRendererNative);
        this.recursiveRenderers = recursiveRendererMap.build();

        // Hands this instance out while the constructor is still running. Anything that reads
        // fields through selfProvider during construction sees only the fields assigned before
        // this point; the fields below are still null until the constructor returns.
        // thirdPartyLoaderProvider, rtbLoaderProvider and firstPartyRenderer receive it.
        this.selfProvider = ScopedProvider22.wrap(this);
        this.thirdPartyLoaderProvider = new ScopedProvider23(this.clockSource, this.selfProvider,
                AppModule.metricsSourceProvider(appModule));

        // thirdPartyRenderer and rtbRendererNative are both ScopedProvider24 with the same first
        // two inputs. They differ only in the last two: layout plus thirdPartyLoaderProvider here,
        // and rtbDeviceProvider plus rtbLoaderProvider below.
        this.thirdPartyRenderer = new ScopedProvider24(this.taskRunnerProvider, AppModule.bannerProvider(appModule),
                AppModule.layoutProvider(appModule), this.thirdPartyLoaderProvider);

        // rtbDeviceProvider reads deviceInfoProvider from initServices. The same device info
        // provider also feeds deviceStateSignalProvider there.
        this.rtbDeviceProvider = new ScopedProvider25(this.deviceInfoProvider);
        this.rtbLoaderProvider = new ScopedProvider26(this.clockSource, this.selfProvider,
                AppModule.signalProvider(appModule));

        this.rtbRendererNative = new ScopedProvider24(this.taskRunnerProvider, AppModule.bannerProvider(appModule),
                this.rtbDeviceProvider, this.rtbLoaderProvider);
        // Two entries with literal string keys, matching the capacity argument 2. The map goes
        // into rendererRegistryProvider alongside the recursive and first-party maps.
        MapBuilder partnerRendererMap = MapBuilder2.getInstance(2);
        partnerRendererMap.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        partnerRendererMap.put("RtbRendererNative", this.rtbRendererNative);
        this.partnerRenderers = partnerRendererMap.build();

        // contentLoaderProvider and contentTaskProvider are the only providers wrapped with
        // SingleCheckProvider; every other wrapped provider here uses DoubleCheckProvider.
        // contentTaskProvider is an input of rendererConfigProvider only.
        this.contentLoaderProvider = SingleCheckProvider.wrap(new ScopedProvider27(AppModule.syncProvider(appModule)));
        this.contentTaskProvider = SingleCheckProvider.wrap(new ScopedProvider28(this.contentLoaderProvider,
                AppModule.platformProvider(appModule), Supplier0.getInstance()));

        // cacheSource must exist before bundleSource, which takes it as an input, and bundleSource
        // before requestConfigProvider. These three assignments have to stay in this order.
        this.cacheSource = DoubleCheckProvider.wrap(new ScopedProvider29(AppModule.syncProvider(appModule),
                AppModule.timeProvider(appModule), AppModule.interstitialProvider(appModule), this.signalHub));

        this.loaderTaskProvider = new ScopedProvider30(AppModule.loaderProvider(appModule));

        // This is the bundleSource field, a provider built here. The BundleSource constructor
        // parameter is a different object; it goes to initServices, where it becomes
        // bundleProvider.
        this.bundleSource = DoubleCheckProvider.wrap(new ScopedProvider31(AdRequestFactory.getInstance(),
                this.clockSource, AppModule.executionProvider(appModule), this.cacheSource,
                AppModule.signalProvider(appModule), AppModule.keyPolicyProvider(appModule), this.loggerProvider,
                this.loaderTaskProvider, AppModule.exposureProvider(appModule)));

        // One wrapped list supplier is shared by requestConfigProvider, rendererConfigProvider and
        // firstPartyRenderer.
        this.listSupplierProvider = DoubleCheckProvider.wrap(ListSupplier.getInstance());

        // Combines requestLimiter, bundleSource, clockSource, listSupplierProvider and six module
        // providers. Its only reader in this class is rendererConfigProvider.
        this.requestConfigProvider = DoubleCheckProvider.wrap(new ScopedProvider32(this.requestLimiter,
                AppModule.metricsSourceProvider(appModule), this.bundleSource, this.clockSource,
                AppModule.cacheProvider(appModule), AppModule.mediationProvider(appModule),
                AppModule.formatProvider(appModule), AppModule.adapterProvider(appModule),
                this.listSupplierProvider));

        // Takes most of requestConfigProvider's inputs again, plus requestConfigProvider itself,
        // contentTaskProvider and loggerProvider. The check and task providers below both depend
        // on it.
        this.rendererConfigProvider = new ScopedProvider33(this.clockSource, this.contentTaskProvider,
                AppModule.executionProvider(appModule), AppModule.signalProvider(appModule),
                AppModule.keyPolicyProvider(appModule), this.loggerProvider, Supplier0.getInstance(),
                this.requestLimiter, this.requestConfigProvider, this.bundleSource,
                AppModule.timeProvider(appModule), AppModule.cacheProvider(appModule),
                AppModule.mediationProvider(appModule), AppModule.formatProvider(appModule),
                AppModule.adapterProvider(appModule), this.listSupplierProvider,
                AppModule.exposureProvider(appModule));

        // rendererCheckProvider has to be built before rendererTaskProvider, which takes it along
        // with rendererConfigProvider.
        this.rendererCheckProvider = new ScopedProvider34(Supplier0.getInstance(), this.rendererConfigProvider);

        this.rendererTaskProvider = new ScopedProvider35(Supplier0.getInstance(), this.rendererConfigProvider,
                this.rendererCheckProvider);

        // firstPartyRenderer gets the instance through selfProvider and the renderer task chain
        // built just above. It is stored under the key "FirstPartyRenderer" in a one-entry map.
        this.firstPartyRenderer = new ScopedProvider36(this.selfProvider,
                Supplier0.getInstance(), this.rendererTaskProvider,
                AppModule.bidProvider(appModule), this.listSupplierProvider);
        MapBuilder firstPartyRendererMap = MapBuilder2.getInstance(1);
        firstPartyRendererMap.put("FirstPartyRenderer", this.firstPartyRenderer);
        this.firstPartyRenderers = firstPartyRendererMap.build();

        // The selector reuses the three wrapper providers that also feed recursiveRendererNative,
        // plus the module's window policy and loader providers and componentStateProvider.
        this.rendererSelectorProvider = DoubleCheckProvider.wrap(new ScopedProvider37(
                AppModule.windowPolicyProvider(appModule), this.storageKeyProvider, this.sessionTrackerProvider,
                this.contextWrapperProvider, AppModule.loaderProvider(appModule), this.componentStateProvider));

        // Gathers the three renderer maps, the selector and sessionGate. sessionGate is a plain
        // SessionGateFactory assigned in initServices. adLoaderProvider is the only reader of this
        // registry.
        this.rendererRegistryProvider = DoubleCheckProvider.wrap(new ScopedProvider38(this.recursiveRenderers,
                this.partnerRenderers, this.firstPartyRenderers, this.rendererSelectorProvider, this.sessionGate));

        // adLoaderProvider links the interstitial renderer, accessDelegate and the renderer
        // registry with signalHub and preferenceSource. bannerRendererProvider takes it as an
        // input.
        this.adLoaderProvider = new ScopedProvider39(AppModule.syncProvider(appModule),
                this.taskRunnerProvider, this.componentStateProvider,
                this.interstitialRendererProvider, this.accessDelegate, AppModule.formatProvider(appModule),
                this.rendererRegistryProvider, Supplier0.getInstance(), AppModule.timeProvider(appModule),
                this.preferenceSource, this.signalHub);

        // apiRequestProvider and apiFetchProvider both pair the raw apiSource with
        // apiClientProvider but are different ScopedProvider classes. The first goes into the API
        // listener list and the second into the event listener list.
        this.apiRequestProvider = new ScopedProvider40(apiSource, this.apiClientProvider);
        this.bufferFlushProvider = DoubleCheckProvider.wrap(new ScopedProvider41(this.bufferStoreProvider,
                Supplier0.getInstance()));
        // Two add calls, matching the arguments 2 and 0. The finished list is wrapped once more by
        // apiListenerProvider.
        ListBuilder apiListeners = ListBuilder2.getInstance(2, 0);
        apiListeners.add(this.apiRequestProvider);
        apiListeners.add(this.bufferFlushProvider);
        this.apiListenerSet = apiListeners.build();
        this.apiListenerProvider = DoubleCheckProvider.wrap(new ScopedProvider42(this.apiListenerSet));
        this.emptyProvider = ScopedProvider22.wrapNullable(null);

        // networkSyncProvider and networkRequestProvider are inputs to networkTaskProvider.
        // networkRequestProvider is also passed to networkDispatchProvider, so both consumers
        // share one request provider.
        this.networkSyncProvider = new ScopedProvider43(AppModule.syncProvider(appModule));
        // networkKeyProvider is shared by networkRequestProvider and clickRequestProvider.
        this.networkKeyProvider = new ScopedProvider44(AppModule.keyHandlerProvider(appModule));
        this.networkRequestProvider = new ScopedProvider45(AppModule.syncProvider(appModule),
                Supplier0.getInstance(), Supplier4.getInstance(), AppModule.serverProvider(appModule),
                this.networkKeyProvider, AppModule.gateProvider(appModule), Supplier5.getInstance(),
                AppModule.gatekeeperProvider(appModule));
        this.networkTaskProvider = new ScopedProvider46(Supplier0.getInstance(), this.networkSyncProvider,
                this.networkRequestProvider, AppModule.gatekeeperProvider(appModule),
                AppModule.syncProvider(appModule), AppModule.signalProvider(appModule));
        this.networkClockProvider = new ScopedProvider47(this.clockSource);
        this.networkDispatchProvider = new ScopedProvider48(Supplier6.getInstance(), Supplier0.getInstance(),
                this.networkClockProvider, this.networkRequestProvider);
        // networkAdapter combines the dispatch chain with requestLimiter, sessionKeyProvider and
        // signalHub. It reaches other code only through the networkAdapters map.
        this.networkAdapter = new ScopedProvider49(AppModule.syncProvider(appModule), this.requestLimiter,
                this.networkDispatchProvider, Supplier0.getInstance(), AppModule.timeProvider(appModule),
                this.sessionKeyProvider, this.signalHub);
        ProviderMapBuilder networkAdapterMap = ProviderMap.getInstance(1);
        networkAdapterMap.put("Network", this.networkAdapter);
        this.networkAdapters = networkAdapterMap.build();

        this.apiFetchProvider = new ScopedProvider50(apiSource, this.apiClientProvider);
        this.bufferReadProvider = DoubleCheckProvider.wrap(new ScopedProvider51(this.bufferStoreProvider,
                Supplier0.getInstance()));
        // optionStoreProvider is built once and wrapped, then paired with the raw optionSource in
        // optionListenerProvider.
        this.optionStoreProvider = DoubleCheckProvider.wrap(new ScopedProvider52(AppModule.syncProvider(appModule),
                this.requestLimiter, AppModule.signalProvider(appModule), AppModule.queueProvider(appModule),
                AppModule.registryProvider(appModule), AppModule.gatekeeperProvider(appModule)));
        this.optionListenerProvider = DoubleCheckProvider.wrap(new ScopedProvider53(optionSource,
                this.optionStoreProvider));
        // uploadListenerProvider is built from the same three inputs as policyFlags further down,
        // but it is a separate wrapped object of a different ScopedProvider class.
        this.uploadListenerProvider = DoubleCheckProvider.wrap(new ScopedProvider54(this.reportingServerProvider,
                Supplier0.getInstance(), this.uploadConfigProvider));
        this.adTimingListenerProvider = new ScopedProvider55(timeProvider, this.adTimingProvider,
                Supplier0.getInstance());
        this.sessionListenerProvider = new ScopedProvider56(sessionState);
        this.flagListenerProvider = new ScopedProvider57(this.flagStoreProvider, Supplier0.getInstance());
        this.syncCheckProvider = new ScopedProvider58(AppModule.syncProvider(appModule),
                AppModule.checkProvider(appModule));
        this.syncCheckListenerProvider = DoubleCheckProvider.wrap(new ScopedProvider59(this.syncCheckProvider,
                Supplier0.getInstance()));

        // Six add calls and two builder calls, matching the arguments. The builder entries are
        // adTimingListenerProvider and sessionListenerProvider, the two unwrapped providers
        // created directly from raw sources.
        ListBuilder eventListeners = ListBuilder2.getInstance(6, 2);
        eventListeners.add(this.apiFetchProvider);
        eventListeners.add(this.bufferReadProvider);
        eventListeners.add(this.optionListenerProvider);
        eventListeners.add(this.uploadListenerProvider);
        eventListeners.builder(this.adTimingListenerProvider);
        eventListeners.builder(this.sessionListenerProvider);
        eventListeners.add(this.flagListenerProvider);
        eventListeners.add(this.syncCheckListenerProvider);
        this.eventListenerSet = eventListeners.build();

        // eventDispatcherProvider is shared by networkEventProvider and clickTrackerProvider, so
        // both receive the same dispatcher provider.
        this.eventDispatcherProvider = new ScopedProvider60(this.eventListenerSet);
        this.networkEventProvider = new ScopedProvider61(this.networkAdapters, Supplier0.getInstance(),
                this.eventDispatcherProvider);
        // The impression chain runs from timer to task to tracker, and each step takes the
        // previous one. The click chain below follows the same shape, with an extra request
        // provider between timer and task.
        this.impressionTimerProvider = new ScopedProvider62(AppModule.syncProvider(appModule),
                AppModule.timeProvider(appModule));
        this.impressionTaskProvider = new ScopedProvider63(Supplier6.getInstance(), Supplier0.getInstance(),
                this.impressionTimerProvider);
        this.impressionTrackerProvider = new ScopedProvider64(Supplier0.getInstance(), this.impressionTaskProvider,
                this.taskRunnerProvider);
        this.clickTimerProvider = new ScopedProvider65(AppModule.syncProvider(appModule),
                AppModule.timeProvider(appModule));
        // clickRequestProvider reuses networkKeyProvider and the Supplier4 and Supplier5 instances
        // that networkRequestProvider also received.
        this.clickRequestProvider = new ScopedProvider66(AppModule.syncProvider(appModule),
                AppModule.bufferProvider(appModule), AppModule.trackerProvider(appModule), Supplier5.getInstance(),
                this.networkKeyProvider, Supplier0.getInstance(), Supplier4.getInstance());
        this.clickTaskProvider = new ScopedProvider67(Supplier6.getInstance(), Supplier0.getInstance(),
                this.clickTimerProvider, this.clickRequestProvider);
        // The click tracker is the only consumer of eventDispatcherProvider apart from
        // networkEventProvider. It also draws on requestLimiter, signalHub and the module's
        // gatekeeper.
        this.clickTrackerProvider = new ScopedProvider68(this.eventDispatcherProvider, this.clickTaskProvider,
                this.taskRunnerProvider, this.requestLimiter, AppModule.signalProvider(appModule),
                AppModule.gatekeeperProvider(appModule), this.signalHub, AppModule.syncProvider(appModule),
                Supplier0.getInstance());
        // The banner renderer is the widest join in the graph: loadFlowProvider and
        // settingsDispatcher from initServices, plus the ad loader, API listener, empty provider,
        // network task, request builder, network event and both trackers built above. Every input
        // must already be assigned, which is why this statement comes after all of them.
        this.bannerRendererProvider = DoubleCheckProvider.wrap(new ScopedProvider69(this.loadFlowProvider,
                this.requestLimiter, this.taskRunnerProvider, this.settingsDispatcher, this.adLoaderProvider,
                this.apiListenerProvider, this.emptyProvider, this.networkTaskProvider, this.requestBuilderProvider,
                Supplier0.getInstance(), this.networkEventProvider, this.preferenceSource,
                this.impressionTrackerProvider, this.clickTrackerProvider));

        // From here on, several providers take the same three inputs: timeProvider,
        // adTimingProvider and Supplier0. These are timeSource, broadcastSource, coreProvider,
        // measurementHub, windowPolicy and adTimingSetProvider. Others take only sessionState.
        // Each one is still a different ScopedProvider class, so equal inputs do not make them
        // interchangeable.
        this.timeSource = new ScopedProvider70(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.credentialStore = new ScopedProvider71(sessionState);
        this.clientHub = new ScopedProvider72(apiSource, this.apiClientProvider);
        this.broadcastSource = new ScopedProvider73(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.taskFactory = new ScopedProvider74(sessionState);
        this.formatSupplier = new ScopedProvider75(storageSource);
        this.engineCookieSource = new ScopedProvider76(apiSource, this.apiClientProvider);
        // signalBus, rendererMap and stateSource all wrap a provider built on bufferStoreProvider.
        // Each wrap is its own object, so they do not share a single instance with one another.
        this.signalBus = DoubleCheckProvider.wrap(new ScopedProvider77(this.bufferStoreProvider,
                Supplier0.getInstance()));
        this.coreProvider = new ScopedProvider78(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.schedulerSource = new ScopedProvider79(sessionState);
        this.settingsStore = new ScopedProvider80(apiSource, this.apiClientProvider);
        this.rendererMap = DoubleCheckProvider.wrap(new ScopedProvider81(this.bufferStoreProvider,
                Supplier0.getInstance()));
        this.measurementHub = new ScopedProvider82(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.signalSource = new ScopedProvider83(sessionState);
        this.nativeRenderer = new ScopedProvider84(sessionState);
        this.slotSource = new ScopedProvider85(sessionState);
        this.bindingPool = new ScopedProvider86(sessionState);
        // storageKeyStore is the only provider in this group built from apiSource and
        // apiClientProvider that is wrapped with DoubleCheckProvider. clientHub,
        // engineCookieSource and settingsStore are left unwrapped.
        this.storageKeyStore = DoubleCheckProvider.wrap(new ScopedProvider87(apiSource, this.apiClientProvider));
        this.stateSource = DoubleCheckProvider.wrap(new ScopedProvider88(this.bufferStoreProvider,
                Supplier0.getInstance()));
        this.policyFlags = DoubleCheckProvider.wrap(new ScopedProvider89(this.reportingServerProvider,
                Supplier0.getInstance(), this.uploadConfigProvider));
        this.windowPolicy = new ScopedProvider90(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.requestPool = new ScopedProvider91(sessionState);
        this.permissionGate = new ScopedProvider92(sessionState);
        // handlerSource wraps a provider around the same requestSenderProvider that feeds
        // requestSenderTaskProvider. Both paths therefore reach one sender provider.
        this.handlerSource = DoubleCheckProvider.wrap(new ScopedProvider93(this.requestSenderProvider,
                Supplier0.getInstance()));
        this.adTimingSetProvider = new ScopedProvider94(timeProvider, this.adTimingProvider, Supplier0.getInstance());
        this.sessionSetSourceProvider = new ScopedProvider95(sessionState);
        // No add calls and two builder calls, matching the arguments 0 and 2. The resulting list
        // is wrapped into queueSource.
        ListBuilder queues = ListBuilder2.getInstance(0, 2);
        queues.builder(this.adTimingSetProvider);
        queues.builder(this.sessionSetSourceProvider);
        this.queueSet = queues.build();
        this.queueSource = DoubleCheckProvider.wrap(new ScopedProvider96(this.queueSet));
        this.userSettings = new ScopedProvider97(sessionState);
        this.tokenSource = new ScopedProvider98(sessionState);
        this.counterSource = new ScopedProvider99(sessionState);
        this.metricsSource = new ScopedProvider100(sessionState);
        this.sessionStore = new ScopedProvider101(sessionState);
        this.dispatchChannel = new ScopedProvider102(this.flagStoreProvider, Supplier0.getInstance());
        this.eventBus = new ScopedProvider103(sessionState);
        this.pluginEntryProvider = new ScopedProvider104(sessionState);
        // Holds a single builder entry, and pluginSource wraps the finished list in the same way
        // queueSource does.
        ListBuilder plugins = ListBuilder2.getInstance(0, 1);
        plugins.builder(this.pluginEntryProvider);
        this.pluginSet = plugins.build();
        this.pluginSource = DoubleCheckProvider.wrap(new ScopedProvider105(this.pluginSet));
    }

    /**
     * Returns the object yielded by signalHub, cast to AdRenderer. The same signalHub provider is
     * also an input to loadFlowProvider, the signal collector, cacheSource, adLoaderProvider,
     * networkAdapter and the click tracker.
     */
    @Override
    public final AdRenderer getAdRenderer() {
        return (AdRenderer) signalHub.get();
    }

    /**
     * Returns what bannerRendererProvider yields, cast to BannerRenderer.
     */
    @Override
    public final BannerRenderer getBannerRenderer() {
        return (BannerRenderer) bannerRendererProvider.get();
    }

    /**
     * Returns what interstitialRendererProvider yields, cast to InterstitialRenderer. The same
     * provider feeds adLoaderProvider.
     */
    @Override
    public final InterstitialRenderer getInterstitialRenderer() {
        return (InterstitialRenderer) interstitialRendererProvider.get();
    }

    /**
     * Builds a new RequestHandler2 on every call, so nothing here caches handlers between calls.
     * It passes module and self first, then the three arguments, then null as the last argument.
     */
    @Override
    public final RequestHandler createRequestHandler(ClientSource clientSource, RequestSource1 requestSource,
            TokenSource tokenSource) {
        return new RequestHandler2(module, self, clientSource, requestSource, tokenSource, null);
    }

    // Creates the providers that the constructor's graph builds on
    public final void initServices(ClientConfig clientConfig, ContextSource contextSource, ApiSource apiSource,
                              RequestSource requestSource, OptionSource optionSource, TimeProvider timeProvider,
                              SessionState sessionState, StorageSource storageSource,
                              ComponentProvider componentProvider, PlatformSource platformSource,
                              ResourceSource resourceSource, BundleSource bundleSource) {

        // requestLimiter is created first because reportingProvider, loadFlowProvider,
        // flagStoreProvider, the API config and many signal factories below take it. Unlike most
        // shared inputs, it is not wrapped.
        this.requestLimiter = new RequestLimiter(storageSource);
        // signalHub is built from the module's gatekeeper provider, read through the module field.
        // This is why module has to be set before this method runs.
        this.signalHub = DoubleCheckProvider.wrap(new SignalHubFactory(AppModule.gatekeeperProvider(module)));
        this.eventSource = DoubleCheckProvider.wrap(EventSourceFactory.getInstance());
        // reportingProvider needs requestLimiter and eventSource, both assigned just above. It
        // later feeds loadFlowProvider, readerProvider, reportingServerProvider and
        // storageSignalProvider.
        this.reportingProvider = DoubleCheckProvider.wrap(new ReportingFactory(AppModule.defaultsProvider(module),
                AppModule.flagsProvider(module), this.requestLimiter, this.eventSource, Supplier1.getInstance()));
        this.loadFlowProvider = new LoadFlowFactory(AppModule.windowPolicyProvider(module),
                AppModule.syncProvider(module), AppModule.signalProvider(module), this.requestLimiter,
                Supplier0.getInstance(), Supplier1.getInstance(), this.signalHub, this.reportingProvider);
        // queryEncoderProvider and streamSource must both exist before loggerProvider, which takes
        // them. loggerProvider in turn feeds componentLoggerProvider and bufferStoreProvider.
        this.queryEncoderProvider = new QueryEncoderFactory(AppModule.syncProvider(module));
        this.streamSource = DoubleCheckProvider.wrap(StreamSourceFactory.getInstance());
        this.loggerProvider = DoubleCheckProvider.wrap(new LoggerFactory(AppModule.syncProvider(module),
                this.queryEncoderProvider, AppModule.signalProvider(module), ClockSupplier.getInstance(),
                this.streamSource));
        this.signalsProvider = DoubleCheckProvider.wrap(SignalsFactory.getInstance());
        this.rendererProvider = DoubleCheckProvider.wrap(RendererFactory.getInstance());
        // The component map uses ComponentType keys instead of strings. It is cast to MapBuilder2
        // when passed to ComponentLoggerFactory, which works because build returns that type here.
        MapBuilder components = MapBuilder2.getInstance(2);
        components.put(ComponentType.SIGNALS, this.signalsProvider);
        components.put(ComponentType.RENDERER, this.rendererProvider);
        this.componentMap = components.build();
        this.componentLoggerProvider = new ComponentLoggerFactory(this.loggerProvider,
                (MapBuilder2) this.componentMap);
        this.componentTaskProvider = DoubleCheckProvider.wrap(new ComponentTaskFactory(Supplier0.getInstance(),
                this.componentLoggerProvider));
        // Two reporter factories are added, matching the arguments 2 and 0. The list is cast to
        // ListBuilder2 for ReaderFactory.
        ListBuilder reporters = ListBuilder2.getInstance(2, 0);
        reporters.add(ErrorReporterFactory.getInstance());
        reporters.add(EventReporterFactory.getInstance());
        this.reporterSet = reporters.build();
        this.readerProvider = DoubleCheckProvider.wrap(new ReaderFactory(this.reportingProvider,
                (ListBuilder2) this.reporterSet, AppModule.platformProvider(module)));
        // validatorSet and uploadProvider both have to precede validationProvider. uploadProvider
        // is read again later by uploadConfigProvider.
        ListBuilder validators = ListBuilder2.getInstance(1, 0);
        validators.add(ValidatorFactory.getInstance());
        this.validatorSet = validators.build();
        this.uploadProvider = DoubleCheckProvider.wrap(new UploadFactory(this.streamSource));
        this.validationProvider = DoubleCheckProvider.wrap(new ValidationFactory(this.validatorSet,
                this.uploadProvider));
        this.readerTaskProvider = DoubleCheckProvider.wrap(new ReaderTaskFactory(this.readerProvider,
                Supplier0.getInstance(), this.validationProvider));
        // adTimingProvider is one wrapped instance. It is shared by adTimingTaskProvider and
        // adTimingCheckProvider here and by seven providers in the constructor body, each of which
        // also takes timeProvider.
        this.adTimingProvider = DoubleCheckProvider.wrap(new AdTimingFactory(AppModule.configProvider(module),
                AppModule.windowPolicyProvider(module)));
        this.adTimingTaskProvider = new AdTimingTaskFactory(timeProvider, this.adTimingProvider,
                Supplier0.getInstance());
        this.sessionKeyProvider = DoubleCheckProvider.wrap(SessionKeyFactory.getInstance());
        // The job chain casts each previous field to its concrete class: JobFactory, then
        // JobRouterFactory, then JobQueueFactory, then JobSessionFactory. These casts hold only
        // because each field is assigned a plain new instance. Wrapping any of them in
        // DoubleCheckProvider would make the next cast fail.
        this.jobProvider = new JobFactory(AppModule.syncProvider(module));
        this.jobRouterProvider = new JobRouterFactory((JobFactory) this.jobProvider,
                AppModule.routerProvider(module));
        this.jobQueueProvider = new JobQueueFactory((JobRouterFactory) this.jobRouterProvider,
                AppModule.queueProvider(module));
        this.jobSessionProvider = new JobSessionFactory(this.sessionKeyProvider,
                (JobQueueFactory) this.jobQueueProvider);
        this.jobTaskProvider = DoubleCheckProvider.wrap(new JobTaskFactory((JobSessionFactory) this.jobSessionProvider,
                Supplier0.getInstance()));
        // Two builder and two add calls, matching the arguments. The list is cast to ListBuilder2
        // for TaskListFactory. taskRunnerProvider, built from it, is read later by
        // idEncoderProvider and by several constructor providers.
        ListBuilder tasks = ListBuilder2.getInstance(2, 2);
        tasks.builder(this.componentTaskProvider);
        tasks.add(this.readerTaskProvider);
        tasks.builder(this.adTimingTaskProvider);
        tasks.add(this.jobTaskProvider);
        this.taskSet = tasks.build();
        this.taskListProvider = new TaskListFactory((ListBuilder2) this.taskSet);
        this.taskRunnerProvider = DoubleCheckProvider.wrap(new TaskRunnerFactory(Supplier0.getInstance(),
                AppModule.timeProvider(module), this.taskListProvider));

        // The two client-setting handlers go into a two-entry map keyed by literal names.
        // settingsDispatcher receives that map together with the seven-entry settings map.
        this.appMeasurementNpaHandler = new AppMeasurementNpaFactory(AppModule.eventKeyProvider(module));
        this.inspectorServerDataHandler = new InspectorServerDataFactory(AppModule.clockProvider(module));
        MapBuilder clientSettings = MapBuilder2.getInstance(2);
        clientSettings.put("setAppMeasurementNPA", this.appMeasurementNpaHandler);
        clientSettings.put("setInspectorServerData", this.inspectorServerDataHandler);
        this.clientSettingHandlers = clientSettings.build();
        // clockSource has to come before every statement below that reads it: the cookie handler,
        // keyEncoderProvider, keyParserProvider, idEncoderProvider, clientSignalProvider,
        // clockSignalProvider and deviceStateSignalProvider.
        this.clockSource = DoubleCheckProvider.wrap(new ClockSourceFactory(storageSource,
                AppModule.syncProvider(module)));
        this.cookieHandler = new CookieFactory(this.clockSource);
        this.renderInBrowserHandler = new RenderInBrowserFactory(AppModule.frequencyProvider(module));
        this.contentUrlOptedOutHandler = DoubleCheckProvider.wrap(new ContentUrlOptedOutFactory(
                AppModule.queueProvider(module)));
        this.contentVerticalOptedOutHandler = new ContentVerticalOptedOutFactory(AppModule.queueProvider(module));
        this.appMeasurementConsentConfigHandler = new AppMeasurementConsentConfigFactory(
                AppModule.syncProvider(module));
        this.inspectorGestureHandler = new InspectorGestureFactory(AppModule.clockProvider(module));
        this.testModeHandler = new TestModeFactory(AppModule.clockProvider(module));
        // Seven put calls, matching the capacity argument. Each key is a literal string mapped to
        // one handler created just above.
        MapBuilder settings = MapBuilder2.getInstance(7);
        settings.put("setCookie", this.cookieHandler);
        settings.put("setRenderInBrowser", this.renderInBrowserHandler);
        settings.put("contentUrlOptedOutSetting", this.contentUrlOptedOutHandler);
        settings.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutHandler);
        settings.put("setAppMeasurementConsentConfig", this.appMeasurementConsentConfigHandler);
        settings.put("setInspectorGesture", this.inspectorGestureHandler);
        settings.put("setTestMode", this.testModeHandler);
        this.settingHandlers = settings.build();
        // Receives clientSettingHandlers as a plain field and settingHandlers cast to MapBuilder2.
        // settingsDispatcher itself is later an input to bannerRendererProvider.
        this.settingsDispatcher = new SettingsDispatcherFactory(this.clientSettingHandlers,
                (MapBuilder2) this.settingHandlers);

        // mediationConfigProvider and preferenceSource must both exist before
        // componentStateProvider. componentStateProvider feeds accessDelegate, the renderer
        // providers and adLoaderProvider in the constructor.
        this.mediationConfigProvider = new MediationConfigFactory(AppModule.linkProvider(module),
                AppModule.viewProvider(module), AppModule.cacheProvider(module), AppModule.mediationProvider(module));
        // preferenceSource is built from the raw storageSource and eventSource. It is read by
        // componentStateProvider here and, in the constructor, by recursiveRendererNative,
        // adLoaderProvider and bannerRendererProvider.
        this.preferenceSource = DoubleCheckProvider.wrap(new PreferenceSourceFactory(storageSource, this.eventSource));
        this.componentStateProvider = DoubleCheckProvider.wrap(new ComponentStateFactory(componentProvider,
                AppModule.platformProvider(module), this.mediationConfigProvider, this.preferenceSource,
                AppModule.formatProvider(module)));
        // requestInfoProvider is shared by requestTaskProvider and storageSignalProvider.
        this.requestInfoProvider = DoubleCheckProvider.wrap(new RequestInfoFactory(AppModule.syncProvider(module),
                AppModule.flagsProvider(module)));
        this.requestTaskProvider = new RequestTaskFactory(requestSource, this.requestInfoProvider);
        // wrapNullable accepts a null resourceSource. The result is cast to InstanceProvider for
        // BufferFactory and is also passed to resourceSignalProvider.
        this.resourceProvider = ScopedProvider22.wrapNullable(resourceSource);
        // bufferStoreProvider is one wrapped instance. Besides bufferTaskProvider here, it feeds
        // bufferFlushProvider, bufferReadProvider, signalBus, rendererMap and stateSource in the
        // constructor.
        this.bufferStoreProvider = DoubleCheckProvider.wrap(new BufferFactory(this.loggerProvider,
                (InstanceProvider) this.resourceProvider));
        this.bufferTaskProvider = DoubleCheckProvider.wrap(new BufferTaskFactory(this.bufferStoreProvider,
                Supplier0.getInstance()));
        // reportingServerProvider and uploadConfigProvider are inputs to uploadTaskProvider here
        // and, in the constructor, to uploadListenerProvider and policyFlags.
        this.reportingServerProvider = DoubleCheckProvider.wrap(new ReportingServerFactory(this.reportingProvider,
                AppModule.defaultsProvider(module)));
        this.uploadConfigProvider = DoubleCheckProvider.wrap(new UploadConfigFactory(this.uploadProvider,
                AppModule.mediationProvider(module), AppModule.flagsProvider(module)));
        this.uploadTaskProvider = DoubleCheckProvider.wrap(new UploadTaskFactory(this.reportingServerProvider,
                Supplier0.getInstance(), this.uploadConfigProvider));
        // adTimingCheckProvider and sessionSetProvider stay unwrapped. The constructor adds them
        // to the session listener list through builder, not add.
        this.adTimingCheckProvider = new AdTimingCheckFactory(timeProvider, this.adTimingProvider,
                Supplier0.getInstance());
        this.sessionSetProvider = new SessionSetFactory(sessionState);
        // flagStoreProvider is built from the module's clock provider, requestLimiter and
        // eventSource. It feeds flagTaskProvider here, and flagListenerProvider and
        // dispatchChannel in the constructor.
        this.flagStoreProvider = DoubleCheckProvider.wrap(new FlagStoreFactory(AppModule.clockProvider(module),
                this.requestLimiter, this.eventSource));
        this.flagTaskProvider = new FlagTaskFactory(this.flagStoreProvider, Supplier0.getInstance());
        // keyEncoderProvider must stay unwrapped, because the next statement casts it to
        // KeyEncoderFactory. keyParserProvider and keyEncoderProvider are also paired again in
        // keySignalProvider.
        this.keyEncoderProvider = new KeyEncoderFactory(this.clockSource);
        this.keyParserProvider = DoubleCheckProvider.wrap(new KeyParserFactory(this.clockSource,
                (KeyEncoderFactory) this.keyEncoderProvider));
        // idEncoderProvider reads taskRunnerProvider and clockSource, both assigned earlier in
        // this method. In the code shown, its only reader is requestBuilderProvider in the
        // constructor.
        this.idEncoderProvider = DoubleCheckProvider.wrap(new IdEncoderFactory(this.taskRunnerProvider,
                this.clockSource));
        // metadataProvider must remain a plain MetadataFactory for the cast on the next statement.
        // metadataSignalProvider becomes the single builder entry in the constructor's signal
        // list.
        this.metadataProvider = new MetadataFactory(Supplier0.getInstance());
        this.metadataSignalProvider = new MetadataSignalFactory((MetadataFactory) this.metadataProvider,
                AppModule.timeProvider(module));
        this.keyPairSignalProvider = new KeyPairSignalFactory(Supplier0.getInstance(), this.requestLimiter,
                this.keyParserProvider, AppModule.queueProvider(module));
        this.clientConfigProvider = new ClientConfigFactory(clientConfig);
        // sessionGate is a plain SessionGateFactory so that the cast for SessionGateTaskFactory
        // holds. The constructor also passes sessionGate to rendererRegistryProvider.
        this.sessionGate = new SessionGateFactory(contextSource);
        this.sessionGateTaskProvider = new SessionGateTaskFactory((SessionGateFactory) this.sessionGate);
        // One builder entry and one add entry, matching the arguments. sessionTaskSet is shared by
        // clientSignalProvider, syncSignalProvider and sessionSignalProvider.
        ListBuilder sessionTasks = ListBuilder2.getInstance(1, 1);
        sessionTasks.builder(this.sessionGateTaskProvider);
        sessionTasks.add(Supplier1.getInstance());
        this.sessionTaskSet = sessionTasks.build();
        this.clientSignalProvider = new ClientSignalFactory(Supplier0.getInstance(), this.clientConfigProvider,
                this.clockSource, this.sessionTaskSet);
        // apiConfigProvider must precede apiClientProvider. apiClientProvider then feeds
        // storageClientProvider and storageSignalProvider here, and six apiSource-based providers
        // in the constructor.
        this.apiConfigProvider = DoubleCheckProvider.wrap(new ApiConfigFactory(AppModule.platformProvider(module),
                AppModule.flagsProvider(module), this.requestLimiter));
        this.apiClientProvider = DoubleCheckProvider.wrap(new ApiClientFactory(AppModule.platformProvider(module),
                this.apiConfigProvider));
        // storageClientProvider stays unwrapped because storageSignalProvider casts it to
        // StorageClientFactory. accessDelegate in the constructor also reads it.
        this.storageClientProvider = new StorageClientFactory(storageSource, this.apiClientProvider);
        this.storageSignalProvider = new StorageSignalFactory((StorageClientFactory) this.storageClientProvider,
                AppModule.moduleOptionsProvider(module), this.apiClientProvider, this.requestInfoProvider,
                this.requestLimiter, this.reportingProvider);
        this.cookieSignalProvider = new CookieSignalFactory(AppModule.cookieProvider(module), this.requestLimiter,
                AppModule.syncProvider(module), AppModule.actionBarHostProvider(module));
        this.platformSignalProvider = new PlatformSignalFactory(AppModule.platformProvider(module),
                this.requestLimiter);
        this.syncSignalProvider = new SyncSignalFactory(Supplier0.getInstance(), AppModule.syncProvider(module),
                this.sessionTaskSet);
        this.deviceSignalProvider = new DeviceSignalFactory(Supplier0.getInstance(), AppModule.deviceProvider(module),
                AppModule.registryProvider(module), AppModule.keyboardProvider(module));
        this.clockSignalProvider = new ClockSignalFactory(this.clockSource, Supplier0.getInstance());
        this.sessionSignalProvider = new SessionSignalFactory(this.sessionTaskSet);
        // storageInfoProvider is a plain StorageInfoFactory so that the cast for
        // StorageInfoSignalFactory holds.
        this.storageInfoProvider = new StorageInfoFactory(storageSource);
        this.storageInfoSignalProvider = new StorageInfoSignalFactory((StorageInfoFactory) this.storageInfoProvider);
        this.syncTaskSignalProvider = new SyncTaskSignalFactory(AppModule.syncProvider(module),
                Supplier0.getInstance());
        this.keySignalProvider = new KeySignalFactory(this.keyEncoderProvider, this.keyParserProvider);
        this.resourceSignalProvider = new ResourceSignalFactory(this.resourceProvider);
        this.flagSignalProvider = new FlagSignalFactory(Supplier0.getInstance(), this.requestLimiter,
                AppModule.signalProvider(module), AppModule.flagsProvider(module));
        this.asyncSignalProvider = new AsyncSignalFactory(Supplier0.getInstance(), AppModule.syncProvider(module));
        // executionInfoProvider is the wrapped input that executionSignalProvider reads.
        this.executionInfoProvider = DoubleCheckProvider.wrap(new ExecutionInfoFactory(
                AppModule.executionProvider(module), AppModule.syncProvider(module), Supplier0.getInstance()));
        this.executionSignalProvider = new ExecutionSignalFactory(this.executionInfoProvider, Supplier0.getInstance());
        this.zoneSignalProvider = new ZoneSignalFactory(Supplier0.getInstance(), AppModule.syncProvider(module),
                AppModule.signalProvider(module), AppModule.zoneProvider(module));
        this.appSignalProvider = new AppSignalFactory(Supplier0.getInstance(), AppModule.syncProvider(module));
        this.buildSignalProvider = new BuildSignalFactory(Supplier0.getInstance());
        this.checkSignalProvider = new CheckSignalFactory(AppModule.checkProvider(module), Supplier0.getInstance(),
                AppModule.syncProvider(module));
        this.hardwareSignalProvider = new HardwareSignalFactory(Supplier0.getInstance());
        this.frequencySignalProvider = new FrequencySignalFactory(AppModule.frequencyProvider(module));
        this.hostSignalProvider = new HostSignalFactory(Supplier0.getInstance(),
                AppModule.actionBarHostProvider(module));
        // deviceInfoProvider is wrapped once and shared by deviceStateSignalProvider here and by
        // rtbDeviceProvider in the constructor.
        this.deviceInfoProvider = DoubleCheckProvider.wrap(new DeviceInfoFactory(AppModule.deviceProvider(module)));
        this.deviceStateSignalProvider = new DeviceStateSignalFactory(Supplier0.getInstance(),
                AppModule.timeProvider(module), Supplier1.getInstance(), AppModule.sessionLogProvider(module),
                this.clockSource, this.requestLimiter, this.deviceInfoProvider, AppModule.deviceProvider(module),
                AppModule.dispatchProvider(module));
        this.runtimeSignalProvider = new RuntimeSignalFactory(Supplier0.getInstance(), AppModule.syncProvider(module));
        // wrapNullable takes the BundleSource parameter, which may be null, and the result is cast
        // to InstanceProvider for bundleSignalProvider. This bundleProvider is separate from the
        // bundleSource field built in the constructor.
        this.bundleProvider = ScopedProvider22.wrapNullable(bundleSource);
        this.bundleSignalProvider = new BundleSignalFactory((InstanceProvider) this.bundleProvider);
    }

    /**
     * Builds a new StreamHandler2 on every call. The streamSource it passes is the StreamSource
     * parameter, which shadows the streamSource provider field, and its last argument is null.
     */
    @Override
    public final StreamHandler createStreamHandler(ClientSource clientSource, RequestSource1 requestSource,
            StreamSource streamSource) {
        return new StreamHandler2(module, self, clientSource, requestSource, streamSource, null);
    }

}
