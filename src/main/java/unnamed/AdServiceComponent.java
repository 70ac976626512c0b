/*
 * Builds a fixed graph of Provider3 nodes in one constructor and stores each node in a final
 * field. The graph covers signal collection, request building, rendering, network loading, click,
 * impression and tracking dispatch, and per-session listener sets. Each node is a factory object
 * given the providers it depends on, so the order of assignments in the constructor is the
 * dependency order. AppModule static accessors, each taking coreModule, supply the module-level
 * inputs, while the other constructor arguments feed specific factories. After construction, the
 * static accessors and the overridden methods hand out single providers or their products, and
 * newRequestComponent passes this component on to a RequestComponentImpl.
 */
package unnamed;

// Wires the provider graph for the ad service; every field holds one provider of that graph.
public final class AdServiceComponent extends Settings {

    /**
     * Holds the same reference as this. Within this class it is read only by newRequestComponent,
     * which passes it to RequestComponentImpl alongside coreModule.
     */
    public final AdServiceComponent self = this;

    /**
     * Outside the constructor this field is read only by newRequestComponent. During construction
     * the coreModule parameter is the argument to every AppModule static accessor, and each of
     * those calls yields one module-level provider for a factory.
     */
    public final AppModule coreModule;

    /**
     * Read again after construction by componentContext(), which calls
     * ContextProviderFactory.provide on it directly instead of going through contextProvider. In
     * the constructor it also feeds the cookie manager, device info, user agent, app state source,
     * package manager, shared preferences and activity factories.
     */
    public final ContextModule contextModule;

    /**
     * Holds the sessionState constructor argument under another name. The same object goes
     * directly to every Session*ListenerSetFactory, to SessionRequestFactory and to
     * SessionListenerRegistryFactory, and sessionContext() delegates to it. All session-scoped
     * listener sets and the session context therefore read one state object.
     */
    public final SessionState serviceModule;

    /**
     * Built from contextModule alone and then passed to most context-dependent factories.
     * applicationContextProvider is derived from it, so it must be assigned first.
     */
    public final Provider3 contextProvider;

    public final Provider3 applicationContextProvider;

    public final Provider3 monitorProvider;

    public final Provider3 executorProvider;

    public final Provider3 signalCollectorProvider;

    public final Provider3 requestBuilderProvider;

    public final Provider3 packageInfoProvider;

    public final Provider3 resourcesProvider;

    public final Provider3 configProvider;

    public final Provider3 taskSchedulerProvider;

    public final Provider3 signalsTaskProvider;

    public final Provider3 rendererTaskProvider;

    /**
     * Keyed by the two TaskType constants SIGNALS and RENDERER. It reaches the rest of the graph
     * only through TaskRegistryFactory, paired there with taskSchedulerProvider.
     */
    public final Provider3 taskTypeMapProvider;

    public final Provider3 taskRegistryProvider;

    public final Provider3 taskListenerProvider;

    public final Provider3 signalHandlerSetProvider;

    public final Provider3 signalDispatcherProvider;

    public final Provider3 startupHandlerSetProvider;

    public final Provider3 settingsStoreProvider;

    public final Provider3 startupCoordinatorProvider;

    public final Provider3 signalListenerProvider;

    public final Provider3 adapterRegistryProvider;

    public final Provider3 adapterListenerSetProvider;

    public final Provider3 cacheProvider;

    public final Provider3 preloadRequestProvider;

    public final Provider3 preloadLoaderProvider;

    public final Provider3 preloadRunnerProvider;

    public final Provider3 preloadManagerProvider;

    public final Provider3 preloadListenerProvider;

    public final Provider3 lifecycleListenerSetProvider;

    public final Provider3 lifecycleDispatcherProvider;

    public final Provider3 lifecycleMonitorProvider;

    public final Provider3 npaHandlerProvider;

    public final Provider3 inspectorServerDataHandlerProvider;

    /**
     * String-keyed map with two entries, setAppMeasurementNPA and setInspectorServerData.
     * MessageHandlersFactory receives it as its first argument, ahead of clientHandlerMapProvider.
     */
    public final Provider3 serverHandlerMapProvider;

    public final Provider3 cookieManagerProvider;

    public final Provider3 setCookieHandlerProvider;

    public final Provider3 renderInBrowserHandlerProvider;

    public final Provider3 contentUrlOptOutHandlerProvider;

    public final Provider3 contentVerticalOptOutHandlerProvider;

    public final Provider3 consentConfigHandlerProvider;

    public final Provider3 inspectorGestureHandlerProvider;

    public final Provider3 testModeHandlerProvider;

    /**
     * String-keyed map with seven entries, from setCookie to setTestMode. Keys are matched as
     * written, so renaming a key changes which string reaches which handler provider.
     */
    public final Provider3 clientHandlerMapProvider;

    public final Provider3 messageHandlersProvider;

    public final Provider3 requestParamsProvider;

    public final Provider3 deviceInfoProvider;

    public final Provider3 requestConfigProvider;

    public final Provider3 locationProvider;

    public final Provider3 locationListenerProvider;

    /**
     * Built from the adOptions constructor argument through InstanceProvider.ofNullable. It feeds
     * EventReporterFactory and AdOptionsSignalFactory.
     */
    public final Provider3 adOptionsProvider;

    public final Provider3 eventReporterProvider;

    public final Provider3 clickListenerProvider;

    public final Provider3 impressionTrackerProvider;

    public final Provider3 settingsReaderProvider;

    public final Provider3 impressionListenerProvider;

    public final Provider3 adapterImpressionListenerSetProvider;

    public final Provider3 sessionImpressionListenerSetProvider;

    public final Provider3 adEventLoggerProvider;

    public final Provider3 eventLoggerListenerProvider;

    public final Provider3 cookieStoreProvider;

    public final Provider3 cookieSyncProvider;

    public final Provider3 cookieLifecycleProvider;

    public final Provider3 clockSignalProvider;

    public final Provider3 timedSignalProvider;

    public final Provider3 appStateProvider;

    public final Provider3 appStateMonitorProvider;

    public final Provider3 appStateSourceProvider;

    public final Provider3 appStateSignalProvider;

    public final Provider3 networkSignalProvider;

    public final Provider3 storageSignalProvider;

    public final Provider3 contextSetProvider;

    public final Provider3 contextSignalProvider;

    public final Provider3 deviceSignalProvider;

    public final Provider3 cookieSignalProvider;

    public final Provider3 contextSetSignalProvider;

    public final Provider3 userAgentProvider;

    public final Provider3 userAgentSignalProvider;

    public final Provider3 batterySignalProvider;

    public final Provider3 cookieSyncSignalProvider;

    public final Provider3 adOptionsSignalProvider;

    public final Provider3 displaySignalProvider;

    public final Provider3 audioSignalProvider;

    public final Provider3 adIdProvider;

    public final Provider3 adIdSignalProvider;

    public final Provider3 memorySignalProvider;

    public final Provider3 localeSignalProvider;

    public final Provider3 timezoneSignalProvider;

    public final Provider3 telephonySignalProvider;

    public final Provider3 uptimeSignalProvider;

    public final Provider3 webViewSignalProvider;

    public final Provider3 connectivitySignalProvider;

    public final Provider3 flagsProvider;

    public final Provider3 appInfoSignalProvider;

    public final Provider3 installSignalProvider;

    /**
     * Built from the requestExtras constructor argument through InstanceProvider.ofNullable. Its
     * only consumer is RequestExtrasSignalFactory.
     */
    public final Provider3 requestExtrasProvider;

    public final Provider3 requestExtrasSignalProvider;

    public final Provider3 configSignalProvider;

    public final Provider3 securitySignalProvider;

    public final Provider3 orientationSignalProvider;

    public final Provider3 packageSignalProvider;

    public final Provider3 volumeSignalProvider;

    public final Provider3 screenSignalProvider;

    public final Provider3 sdkVersionSignalProvider;

    public final Provider3 permissionSignalProvider;

    public final Provider3 accessibilitySignalProvider;

    public final Provider3 sessionSignalProvider;

    /**
     * The combined list of signal sources handed to SignalAggregatorFactory. It holds 36 single
     * providers and one collection provider, matching the arguments of its ListBuilder2.builder
     * call.
     */
    public final Provider3 signalSourceSetProvider;

    public final Provider3 signalAggregatorProvider;

    public final Provider3 adRequestBuilderProvider;

    public final Provider3 preloadAdLoaderProvider;

    public final Provider3 preloadServiceProvider;

    public final Provider3 preloadServiceListenerProvider;

    public final Provider3 sessionListenerSetProvider;

    public final Provider3 sessionListenerRegistryProvider;

    public final Provider3 packageManagerProvider;

    public final Provider3 renderCacheProvider;

    public final Provider3 webViewLoaderProvider;

    /**
     * Wraps this component itself. Four adapter or renderer factories receive it, which gives them
     * a way back into the component's graph.
     */
    public final Provider3 selfProvider;

    public final Provider3 thirdPartyAdapterLoaderProvider;

    public final Provider3 thirdPartyAdapterRendererProvider;

    public final Provider3 rtbAdapterLoaderProvider;

    public final Provider3 rtbAdapterRendererProvider;

    public final Provider3 thirdPartyRendererProvider;

    public final Provider3 rewardedAdapterLoaderProvider;

    public final Provider3 rewardedFlagsProvider;

    public final Provider3 rtbRewardedRendererProvider;

    public final Provider3 webViewPoolProvider;

    public final Provider3 webViewSettingsProvider;

    public final Provider3 firstPartyWebViewProvider;

    public final Provider3 firstPartyRendererProvider;

    public final Provider3 sharedPreferencesProvider;

    public final Provider3 sessionRequestProvider;

    public final Provider3 recursiveRendererProvider;

    /**
     * Maps the four renderer names ThirdPartyRenderer, RtbRendererRewarded, FirstPartyRenderer and
     * RecursiveRenderer to their providers. It is consumed only by RendererRegistryFactory.
     */
    public final Provider3 rendererMapProvider;

    public final Provider3 rendererRegistryProvider;

    public final Provider3 adLoaderProvider;

    public final Provider3 appClickListenerProvider;

    public final Provider3 clickEventListenerProvider;

    public final Provider3 clickListenerSetProvider;

    public final Provider3 clickDispatcherProvider;

    /**
     * Its argument is the literal null, so this provider depends on no constructor input. Its only
     * consumer is AdManagerFactory.
     */
    public final Provider3 optionalListenerProvider;

    public final Provider3 networkStateProvider;

    public final Provider3 networkConfigProvider;

    public final Provider3 httpClientProvider;

    public final Provider3 networkFetcherProvider;

    public final Provider3 responseParserProvider;

    public final Provider3 responseHandlerProvider;

    public final Provider3 networkLoaderProvider;

    /**
     * Built with MapProviderFactory rather than the MapFactory used for the other maps. It holds
     * the single key Network and feeds NetworkRequestHandlerFactory.
     */
    public final Provider3 loaderMapProvider;

    public final Provider3 adClickListenerProvider;

    public final Provider3 adEventClickListenerProvider;

    public final Provider3 adOverlayProvider;

    public final Provider3 adOverlayListenerProvider;

    public final Provider3 impressionClickListenerProvider;

    public final Provider3 adapterClickListenerSetProvider;

    public final Provider3 sessionClickListenerSetProvider;

    public final Provider3 loggerClickListenerProvider;

    public final Provider3 clickReporterProvider;

    public final Provider3 clickReporterListenerProvider;

    public final Provider3 adClickListenerSetProvider;

    public final Provider3 adClickDispatcherProvider;

    public final Provider3 networkRequestHandlerProvider;

    public final Provider3 adResponseReaderProvider;

    public final Provider3 adResponseHandlerProvider;

    public final Provider3 adResponseProcessorProvider;

    public final Provider3 trackingUrlReaderProvider;

    public final Provider3 trackingPingerProvider;

    public final Provider3 trackingHandlerProvider;

    public final Provider3 trackingProcessorProvider;

    /**
     * Root of the largest subgraph, taking fourteen providers. adManager() returns the product of
     * its get().
     */
    public final Provider3 adManagerProvider;

    public final Provider3 adapterLoadListenerSetProvider;

    public final Provider3 sessionLoadListenerSetProvider;

    public final Provider3 appLoadListenerProvider;

    public final Provider3 adapterOpenListenerSetProvider;

    public final Provider3 sessionOpenListenerSetProvider;

    public final Provider3 videoControllerProvider;

    public final Provider3 videoListenerProvider;

    public final Provider3 activityProvider;

    public final Provider3 appOpenListenerProvider;

    public final Provider3 eventOpenListenerProvider;

    public final Provider3 adapterCloseListenerSetProvider;

    public final Provider3 sessionCloseListenerSetProvider;

    public final Provider3 sessionLeaveListenerSetProvider;

    public final Provider3 appCloseListenerProvider;

    public final Provider3 eventCloseListenerProvider;

    public final Provider3 adapterLeaveListenerSetProvider;

    public final Provider3 sessionFailureListenerSetProvider;

    public final Provider3 sessionRewardListenerSetProvider;

    public final Provider3 sessionVideoListenerSetProvider;

    public final Provider3 appImpressionListenerProvider;

    public final Provider3 eventImpressionListenerProvider;

    public final Provider3 impressionRecordListenerProvider;

    public final Provider3 adapterRewardListenerSetProvider;

    public final Provider3 sessionAppEventListenerSetProvider;

    public final Provider3 sessionMetadataListenerSetProvider;

    public final Provider3 preloadEventListenerProvider;

    public final Provider3 adapterPaidEventListenerSetProvider;

    public final Provider3 sessionPaidEventListenerSetProvider;

    public final Provider3 paidEventListenerSetProvider;

    public final Provider3 paidEventDispatcherProvider;

    public final Provider3 sessionAdMetadataListenerSetProvider;

    public final Provider3 sessionSwipeListenerSetProvider;

    public final Provider3 sessionAppOpenListenerSetProvider;

    public final Provider3 sessionResponseListenerSetProvider;

    public final Provider3 responseListenerSetProvider;

    public final Provider3 responseDispatcherProvider;

    public final Provider3 sessionShowListenerSetProvider;

    public final Provider3 sessionErrorListenerSetProvider;

    /**
     * Each final field is assigned exactly once here, in dependency order. The fields are blank
     * finals, and Java rejects any read of one, by simple name or as this.x, before its
     * assignment. Moving a line above a provider it consumes therefore fails to compile instead of
     * passing null, and any reordering has to follow the data flow. The constructor calls get() on
     * no provider; it only constructs factories and builders and links them together.
     */
    public AdServiceComponent(AppModule coreModule, ListenerModule listenerModule, LocationModule locationModule, OverlayModule overlayModule, AdapterModule adapterModule, SessionState sessionState, ContextModule contextModule, ComponentProvider componentProvider, RenderModule renderModule, AdOptions adOptions, RequestExtras requestExtras, ComponentArgs componentArgs) {
        this.coreModule = coreModule;
        this.contextModule = contextModule;
        // The field named serviceModule receives the sessionState parameter. The same object is
        // also passed directly to many factories below, so the field and those factories share one
        // instance.
        this.serviceModule = sessionState;

        // contextProvider and applicationContextProvider carry no singleton wrapper.
        // applicationContextProvider later becomes the single element of contextSetProvider, and
        // it also feeds the signal collector, request builder, app info, security and package
        // signal factories.
        this.contextProvider = new ContextProviderFactory(contextModule);
        this.applicationContextProvider = new ApplicationContextFactory(contextProvider);
        // One of the providers wrapped in Providers.singleton. monitor() and the static
        // monitorProvider accessor return this same field, so callers of either share the wrapped
        // provider that SignalAggregatorFactory, WebViewPoolFactory, AdLoaderFactory,
        // NetworkLoaderFactory and TrackingProcessorFactory receive.
        this.monitorProvider = Providers.singleton(new MonitorFactory(AppModule.clockProvider(coreModule)));
        // ExecutorFactory.create() takes no inputs. The wrapped provider goes to the signal
        // collector, device info, ad event logger and config signal factories, and it is exposed
        // through the executorProvider accessor.
        this.executorProvider = Providers.singleton(ExecutorFactory.create());
        // Needs executorProvider and applicationContextProvider, so it must follow both. Its
        // consumers are the request builder, the signal dispatcher, the impression tracker and the
        // app state signal factory.
        this.signalCollectorProvider = Providers.singleton(new SignalCollectorFactory(AppModule.scheduledExecutorProvider(coreModule), AppModule.appExecutorProvider(coreModule), contextProvider, this.executorProvider, applicationContextProvider));
        // Left unwrapped. Within this class it is consumed only by AdManagerFactory.
        this.requestBuilderProvider = new RequestBuilderFactory(AppModule.applicationProvider(coreModule), AppModule.appContextProvider(coreModule), AppModule.versionInfoProvider(coreModule), contextProvider, BackgroundExecutorFactory.instance(), applicationContextProvider, this.monitorProvider, signalCollectorProvider);
        this.packageInfoProvider = new PackageInfoFactory((AppModule.appContextProvider(coreModule)));
        this.resourcesProvider = new ResourcesFactory(contextProvider);
        // configProvider has no inputs and is wrapped as a singleton. The task scheduler, settings
        // store, config signal and ad request builder factories all take this one field, and the
        // static configProvider accessor exposes it as well.
        this.configProvider = Providers.singleton(ConfigFactory.create());
        // Combines three module providers with packageInfoProvider, resourcesProvider and
        // configProvider, so all three must already be assigned. EventReporterFactory and
        // FirstPartyWebViewFactory consume the result, as does TaskRegistryFactory.
        this.taskSchedulerProvider = Providers.singleton(new TaskSchedulerFactory(AppModule.appContextProvider(coreModule), this.packageInfoProvider, AppModule.versionInfoProvider(coreModule), resourcesProvider, this.configProvider));
        this.signalsTaskProvider = Providers.singleton(SignalsTaskFactory.create());
        this.rendererTaskProvider = Providers.singleton(RendererTaskFactory.create());
        // In every map built in this constructor, the size passed to the builder equals the number
        // of put calls that follow it: 2 here, 2 and 7 for the message handler maps, 4 for
        // renderers and 1 for loaders. Keep the size in step when adding or removing an entry.
        MapBuilder mapBuilder3 = MapFactory.builder(2);
        mapBuilder3.put(TaskType.SIGNALS, signalsTaskProvider);
        mapBuilder3.put(TaskType.RENDERER, rendererTaskProvider);
        this.taskTypeMapProvider = mapBuilder3.build();
        // The task registry itself is unwrapped, but TaskListenerFactory wraps its own consumer of
        // it in Providers.singleton.
        this.taskRegistryProvider = new TaskRegistryFactory(this.taskSchedulerProvider, taskTypeMapProvider);
        // Although this is a single wrapped provider, the lifecycle list adds it with
        // addCollectionProvider, so its product is treated there as a collection of listeners.
        this.taskListenerProvider = Providers.singleton(new TaskListenerFactory(BackgroundExecutorFactory.instance(), taskRegistryProvider));
        // In every ListBuilder2.builder call here, the first argument equals the number of
        // addProvider calls on that builder and the second equals the number of
        // addCollectionProvider calls. This builder takes two single handlers and no collections.
        ListBuilder listBuilder3 = ListBuilder2.builder(2, 0);
        listBuilder3.addProvider(PrimarySignalHandlerFactory.create());
        listBuilder3.addProvider(SecondarySignalHandlerFactory.create());
        this.signalHandlerSetProvider = listBuilder3.build();
        // Joins the signal collector, the two-element handler list and the module time provider.
        // Its only consumer is SignalListenerFactory.
        this.signalDispatcherProvider = Providers.singleton(new SignalDispatcherFactory(signalCollectorProvider, signalHandlerSetProvider, AppModule.timeProvider(coreModule)));
        // A one-element list whose only member is the startup handler. Through
        // StartupCoordinatorFactory it ends in signalListenerProvider.
        ListBuilder listBuilder4 = ListBuilder2.builder(1, 0);
        listBuilder4.addProvider(StartupHandlerFactory.create());
        this.startupHandlerSetProvider = listBuilder4.build();
        // Shares configProvider with the task scheduler. settingsReaderProvider later reads this
        // store together with the module settings provider.
        this.settingsStoreProvider = Providers.singleton(new SettingsStoreFactory(this.configProvider));
        this.startupCoordinatorProvider = Providers.singleton(new StartupCoordinatorFactory(startupHandlerSetProvider, settingsStoreProvider));
        // Closes the chain from signal collector through dispatcher and startup coordinator into
        // one singleton listener. That listener then joins the lifecycle list as a single entry.
        this.signalListenerProvider = Providers.singleton(new SignalListenerFactory(signalDispatcherProvider, BackgroundExecutorFactory.instance(), startupCoordinatorProvider));
        // This one registry is shared by all nine Adapter*ListenerSetFactory instances below. Each
        // of them takes the same triple: adapterModule, this registry and the background executor.
        this.adapterRegistryProvider = Providers.singleton(new AdapterRegistryFactory(AppModule.adapterCreatorProvider(coreModule), AppModule.applicationProvider(coreModule)));
        this.adapterListenerSetProvider = new AdapterListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        // Shared by the preload manager, the preload ad loader and the network loader, so all
        // three work against one wrapped cache provider.
        this.cacheProvider = Providers.singleton(CacheFactory.create());
        // Begins the preload chain. Each step wraps the previous one: request, then loader with
        // the preload config, runner with the preload executor, manager with the cache, and
        // finally a singleton listener.
        this.preloadRequestProvider = new PreloadRequestFactory(AppModule.appContextProvider(coreModule));
        this.preloadLoaderProvider = new PreloadLoaderFactory(preloadRequestProvider, AppModule.preloadConfigProvider(coreModule));
        this.preloadRunnerProvider = new PreloadRunnerFactory(preloadLoaderProvider, AppModule.preloadExecutorProvider(coreModule));
        this.preloadManagerProvider = new PreloadManagerFactory(cacheProvider, preloadRunnerProvider);
        this.preloadListenerProvider = Providers.singleton(new PreloadListenerFactory(preloadManagerProvider, BackgroundExecutorFactory.instance()));
        // Two collections and two singles, added in the order task listeners, signal listener,
        // adapter listener set, preload listener.
        ListBuilder listBuilder2 = ListBuilder2.builder(2, 2);
        listBuilder2.addCollectionProvider(taskListenerProvider);
        listBuilder2.addProvider(signalListenerProvider);
        listBuilder2.addCollectionProvider(adapterListenerSetProvider);
        listBuilder2.addProvider(preloadListenerProvider);
        this.lifecycleListenerSetProvider = listBuilder2.build();
        // The dispatcher is unwrapped, while the monitor built from it is wrapped.
        // lifecycleMonitorProvider is among the most shared nodes: cookie lifecycle, ad request
        // builder, the three adapter-based renderer factories, ad loader, ad response processor,
        // tracking processor and ad manager all take it.
        this.lifecycleDispatcherProvider = new LifecycleDispatcherFactory(lifecycleListenerSetProvider);
        this.lifecycleMonitorProvider = Providers.singleton(new LifecycleMonitorFactory(BackgroundExecutorFactory.instance(), AppModule.packageNameProvider(coreModule), lifecycleDispatcherProvider));
        // Both server-side handlers read module providers only, the measurement provider and the
        // inspector provider, so neither depends on anything built earlier in this constructor.
        this.npaHandlerProvider = new AppMeasurementNpaHandlerFactory(AppModule.measurementProvider(coreModule));
        this.inspectorServerDataHandlerProvider = new InspectorServerDataHandlerFactory(AppModule.inspectorProvider(coreModule));
        MapBuilder mapBuilder2 = MapFactory.builder(2);
        mapBuilder2.put("setAppMeasurementNPA", npaHandlerProvider);
        mapBuilder2.put("setInspectorServerData", inspectorServerDataHandlerProvider);
        this.serverHandlerMapProvider = mapBuilder2.build();
        // Wrapped as a singleton, so every factory given this field shares one provider. Those
        // factories include the cookie handlers, cookie store, sync and lifecycle, several
        // signals, the adapter loaders, the web views and the response parser.
        this.cookieManagerProvider = Providers.singleton(new CookieManagerFactory(contextModule, AppModule.appContextProvider(coreModule)));
        this.setCookieHandlerProvider = new SetCookieHandlerFactory(this.cookieManagerProvider);
        this.renderInBrowserHandlerProvider = new RenderInBrowserHandlerFactory(AppModule.browserProvider(coreModule));
        // The content URL handler is wrapped in Providers.singleton while the content vertical
        // handler below is not, although both are built from the same preloadExecutorProvider. The
        // wrapper is the only difference in how the two are assigned.
        this.contentUrlOptOutHandlerProvider = Providers.singleton(new ContentUrlOptOutHandlerFactory(AppModule.preloadExecutorProvider(coreModule)));
        this.contentVerticalOptOutHandlerProvider = new ContentVerticalOptOutHandlerFactory(AppModule.preloadExecutorProvider(coreModule));
        this.consentConfigHandlerProvider = new ConsentConfigHandlerFactory(AppModule.appContextProvider(coreModule));
        this.inspectorGestureHandlerProvider = new InspectorGestureHandlerFactory(AppModule.inspectorProvider(coreModule));
        this.testModeHandlerProvider = new TestModeHandlerFactory(AppModule.inspectorProvider(coreModule));
        // Seven entries, matching the builder size of seven. The inspector gesture and test mode
        // handlers share the inspector provider with the server-side inspector data handler.
        MapBuilder mapBuilder1 = MapFactory.builder(7);
        mapBuilder1.put("setCookie", setCookieHandlerProvider);
        mapBuilder1.put("setRenderInBrowser", renderInBrowserHandlerProvider);
        mapBuilder1.put("contentUrlOptedOutSetting", contentUrlOptOutHandlerProvider);
        mapBuilder1.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandlerProvider);
        mapBuilder1.put("setAppMeasurementConsentConfig", consentConfigHandlerProvider);
        mapBuilder1.put("setInspectorGesture", inspectorGestureHandlerProvider);
        mapBuilder1.put("setTestMode", testModeHandlerProvider);
        this.clientHandlerMapProvider = mapBuilder1.build();
        // Receives the server map first and the client map second. Swapping the arguments would
        // hand each map to the other parameter.
        this.messageHandlersProvider = new MessageHandlersFactory(serverHandlerMapProvider, clientHandlerMapProvider);
        this.requestParamsProvider = new RequestParamsFactory(AppModule.requestIdProvider(coreModule), AppModule.queryInfoProvider(coreModule), AppModule.signalConfigProvider(coreModule), AppModule.settingsProvider(coreModule));
        this.deviceInfoProvider = Providers.singleton(new DeviceInfoFactory(contextModule, executorProvider));
        // The only place the componentProvider constructor argument enters the graph.
        // requestConfigProvider then feeds the web view loader, the recursive renderer and the ad
        // loader.
        this.requestConfigProvider = Providers.singleton(new RequestConfigFactory(componentProvider, AppModule.timeProvider(coreModule), requestParamsProvider, deviceInfoProvider, AppModule.adRequestParamsProvider(coreModule)));
        // Wrapped as a singleton so that the location listener here and the app state signal later
        // draw on the same provider.
        this.locationProvider = Providers.singleton(new LocationFactory(AppModule.appContextProvider(coreModule), AppModule.appExecutorProvider(coreModule)));
        // The only use of the locationModule constructor argument. The listener joins the session
        // listener list as its first single entry.
        this.locationListenerProvider = new LocationListenerFactory(locationModule, locationProvider);
        this.adOptionsProvider = InstanceProvider.ofNullable(adOptions);
        // Combines the task scheduler with the adOptions-backed provider. The same
        // eventReporterProvider then feeds the click, click event, ad event click, event open,
        // event close and event impression listener factories.
        this.eventReporterProvider = Providers.singleton(new EventReporterFactory(this.taskSchedulerProvider, adOptionsProvider));
        this.clickListenerProvider = Providers.singleton(new ClickListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        // Shares signalCollectorProvider with the request side. Three listeners consume it, the
        // impression listener, the impression click listener and the impression record listener,
        // each paired with settingsReaderProvider.
        this.impressionTrackerProvider = Providers.singleton(new ImpressionTrackerFactory(signalCollectorProvider, AppModule.scheduledExecutorProvider(coreModule)));
        this.settingsReaderProvider = Providers.singleton(new SettingsReaderFactory(settingsStoreProvider, AppModule.settingsProvider(coreModule), AppModule.appExecutorProvider(coreModule)));
        this.impressionListenerProvider = Providers.singleton(new ImpressionListenerFactory(impressionTrackerProvider, BackgroundExecutorFactory.instance(), settingsReaderProvider));
        this.adapterImpressionListenerSetProvider = new AdapterImpressionListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        // The first of the session-scoped sets. Like every Session*ListenerSetFactory below, it is
        // built from sessionState alone and added to lists as a collection.
        this.sessionImpressionListenerSetProvider = new SessionImpressionListenerSetFactory(sessionState);
        // A wrapped singleton shared by three consumers: the event logger listener, the logger
        // click listener and newAdEventTracker. All of them therefore reach the same logger
        // provider.
        this.adEventLoggerProvider = Providers.singleton(new AdEventLoggerFactory(AppModule.inspectorProvider(coreModule), contextProvider, executorProvider));
        this.eventLoggerListenerProvider = new EventLoggerListenerFactory(this.adEventLoggerProvider, BackgroundExecutorFactory.instance());
        // Cookie store, sync and lifecycle all sit on cookieManagerProvider. The lifecycle node
        // also needs lifecycleMonitorProvider, which is why it comes after the lifecycle block.
        this.cookieStoreProvider = new CookieStoreFactory(cookieManagerProvider);
        this.cookieSyncProvider = Providers.singleton(new CookieSyncFactory(cookieManagerProvider, cookieStoreProvider));
        this.cookieLifecycleProvider = Providers.singleton(new CookieLifecycleFactory(lifecycleMonitorProvider, cookieManagerProvider));
        // The clock signal is wrapped by TimedSignalFactory. Its output is added to the signal
        // list as that list's one collection entry.
        this.clockSignalProvider = new ClockSignalFactory(BackgroundExecutorFactory.instance());
        this.timedSignalProvider = new TimedSignalFactory(clockSignalProvider, AppModule.packageNameProvider(coreModule));
        // App state chain: state, then monitor, then source (which adds contextModule), then
        // signal. appStateMonitorProvider is also handed to six listenerModule-based factories:
        // app click, ad click, app load, app open, app close and app impression.
        this.appStateProvider = Providers.singleton(new AppStateFactory(AppModule.timeProvider(coreModule), AppModule.appExecutorProvider(coreModule), contextProvider));
        this.appStateMonitorProvider = Providers.singleton(new AppStateMonitorFactory(AppModule.timeProvider(coreModule), appStateProvider));
        this.appStateSourceProvider = new AppStateSourceFactory(contextModule, appStateMonitorProvider);
        // Pulls together the app state source and monitor, the module app state listener,
        // location, context and signal collector. Every one of those inputs must be assigned above
        // this line.
        this.appStateSignalProvider = new AppStateSignalFactory(this.appStateSourceProvider, AppModule.appStateListenerProvider(coreModule), appStateMonitorProvider, locationProvider, contextProvider, signalCollectorProvider);
        // The module networkInfoProvider used here is also added on its own to the signal list,
        // next to this signal.
        this.networkSignalProvider = new NetworkSignalFactory(AppModule.networkInfoProvider(coreModule), contextProvider, AppModule.appContextProvider(coreModule), AppModule.systemServicesProvider(coreModule));
        this.storageSignalProvider = new StorageSignalFactory(AppModule.timeProvider(coreModule), contextProvider);
        // One element, applicationContextProvider. The context signal and the context set signal
        // both read this list.
        ListBuilder listBuilder1 = ListBuilder2.builder(1, 0);
        listBuilder1.addProvider(this.applicationContextProvider);
        this.contextSetProvider =listBuilder1.build();
        this.contextSignalProvider = new ContextSignalFactory(BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule), contextSetProvider);
        this.deviceSignalProvider = new DeviceSignalFactory(BackgroundExecutorFactory.instance(), AppModule.appInfoProvider(coreModule), AppModule.deviceIdProvider(coreModule), AppModule.buildInfoProvider(coreModule));
        this.cookieSignalProvider = new CookieSignalFactory(cookieManagerProvider, BackgroundExecutorFactory.instance());
        this.contextSetSignalProvider = new ContextSetSignalFactory(contextSetProvider);
        this.userAgentProvider = new UserAgentFactory(contextModule);
        this.userAgentSignalProvider = new UserAgentSignalFactory(userAgentProvider);
        this.batterySignalProvider = new BatterySignalFactory(AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance());
        // Depends on both cookieStoreProvider and cookieSyncProvider, so it must follow the cookie
        // block.
        this.cookieSyncSignalProvider = new CookieSyncSignalFactory(cookieStoreProvider, cookieSyncProvider);
        this.adOptionsSignalProvider = new AdOptionsSignalFactory(adOptionsProvider);
        this.displaySignalProvider = new DisplaySignalFactory(BackgroundExecutorFactory.instance(), contextProvider, AppModule.versionInfoProvider(coreModule), AppModule.appExecutorProvider(coreModule));
        this.audioSignalProvider = new AudioSignalFactory(BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule));
        // Wrapped as a singleton. It is used only through AdIdSignalFactory.
        this.adIdProvider = Providers.singleton(new AdIdFactory(AppModule.threadPoolProvider(coreModule), AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance()));
        this.adIdSignalProvider = new AdIdSignalFactory(adIdProvider, BackgroundExecutorFactory.instance());
        this.memorySignalProvider = new MemorySignalFactory(BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule), AppModule.versionInfoProvider(coreModule), AppModule.memoryInfoProvider(coreModule));
        this.localeSignalProvider = new LocaleSignalFactory(BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule));
        this.timezoneSignalProvider = new TimezoneSignalFactory(BackgroundExecutorFactory.instance());
        this.telephonySignalProvider = new TelephonySignalFactory(AppModule.audioManagerProvider(coreModule), BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule));
        this.uptimeSignalProvider = new UptimeSignalFactory(BackgroundExecutorFactory.instance());
        this.webViewSignalProvider = new WebViewSignalFactory(AppModule.browserProvider(coreModule));
        this.connectivitySignalProvider = new ConnectivitySignalFactory(BackgroundExecutorFactory.instance(), AppModule.systemServicesProvider(coreModule));
        // Wrapped as a singleton and read twice: directly by the app info signal and, through
        // RewardedFlagsFactory, by the rewarded renderer.
        this.flagsProvider = Providers.singleton(new FlagsFactory(AppModule.appInfoProvider(coreModule)));
        // The widest signal factory, taking nine inputs, among them the cookie manager, flags, the
        // installer and app metadata.
        this.appInfoSignalProvider = new AppInfoSignalFactory(BackgroundExecutorFactory.instance(), AppModule.packageNameProvider(coreModule), applicationContextProvider, AppModule.installerProvider(coreModule), cookieManagerProvider, contextProvider, flagsProvider, AppModule.appInfoProvider(coreModule), AppModule.appMetadataProvider(coreModule));
        this.installSignalProvider = new InstallSignalFactory(BackgroundExecutorFactory.instance(), AppModule.appContextProvider(coreModule));
        // Built from the requestExtras constructor argument. Only RequestExtrasSignalFactory reads
        // it.
        this.requestExtrasProvider = InstanceProvider.ofNullable(requestExtras);
        this.requestExtrasSignalProvider = new RequestExtrasSignalFactory(requestExtrasProvider);
        this.configSignalProvider = new ConfigSignalFactory(configProvider,executorProvider);
        this.securitySignalProvider = new SecuritySignalFactory(BackgroundExecutorFactory.instance(), AppModule.securityProvider(coreModule), contextProvider, applicationContextProvider);
        this.orientationSignalProvider = new OrientationSignalFactory(BackgroundExecutorFactory.instance(), AppModule.inspectorProvider(coreModule));
        this.packageSignalProvider = new PackageSignalFactory(BackgroundExecutorFactory.instance(), AppModule.packageNameProvider(coreModule), applicationContextProvider, cookieManagerProvider, contextProvider, AppModule.applicationProvider(coreModule));
        this.volumeSignalProvider = new VolumeSignalFactory(BackgroundExecutorFactory.instance(), contextProvider);
        this.screenSignalProvider = new ScreenSignalFactory(AppModule.appContextProvider(coreModule), AppModule.systemServicesProvider(coreModule), AppModule.packageNameProvider(coreModule), BackgroundExecutorFactory .instance());
        this.sdkVersionSignalProvider = new SdkVersionSignalFactory(BackgroundExecutorFactory.instance(), contextProvider, AppModule.sdkVersionProvider(coreModule));
        this.permissionSignalProvider = new PermissionSignalFactory(AppModule.appContextProvider(coreModule));
        this.accessibilitySignalProvider = new AccessibilitySignalFactory(AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance(), contextProvider, AppModule.versionInfoProvider(coreModule));
        this.sessionSignalProvider = new SessionSignalFactory(BackgroundExecutorFactory.instance());
        // The arguments 36 and 1 match the 36 addProvider calls and the single
        // addCollectionProvider call that follow. Adding or removing a signal means changing the
        // first number with it.
        ListBuilder listBuilder = ListBuilder2.builder(36, 1);
        listBuilder.addCollectionProvider(timedSignalProvider);
        listBuilder.addProvider(appStateSignalProvider);
        listBuilder.addProvider(networkSignalProvider);
        listBuilder.addProvider(storageSignalProvider);
        listBuilder.addProvider(contextSignalProvider);
        listBuilder.addProvider(deviceSignalProvider);
        listBuilder.addProvider(cookieSignalProvider);
        listBuilder.addProvider(contextSetSignalProvider);
        listBuilder.addProvider(userAgentSignalProvider);
        listBuilder.addProvider(batterySignalProvider);
        listBuilder.addProvider(cookieSyncSignalProvider);
        listBuilder.addProvider(adOptionsSignalProvider);
        listBuilder.addProvider(displaySignalProvider);
        listBuilder.addProvider(audioSignalProvider);
        listBuilder.addProvider(adIdSignalProvider);
        listBuilder.addProvider(memorySignalProvider);
        // A module provider goes into the signal list directly, with no signal factory around it;
        // the module locale provider a few entries below is added the same way.
        listBuilder.addProvider(AppModule.networkInfoProvider(coreModule));
        listBuilder.addProvider(localeSignalProvider);
        listBuilder.addProvider(AppModule.localeProvider(coreModule));
        listBuilder.addProvider(timezoneSignalProvider);
        listBuilder.addProvider(telephonySignalProvider);
        listBuilder.addProvider(uptimeSignalProvider);
        listBuilder.addProvider(webViewSignalProvider);
        listBuilder.addProvider(connectivitySignalProvider);
        listBuilder.addProvider(appInfoSignalProvider);
        listBuilder.addProvider(installSignalProvider);
        listBuilder.addProvider(requestExtrasSignalProvider);
        listBuilder.addProvider(configSignalProvider);
        listBuilder.addProvider(securitySignalProvider);
        listBuilder.addProvider(orientationSignalProvider);
        listBuilder.addProvider(packageSignalProvider);
        listBuilder.addProvider(volumeSignalProvider);
        listBuilder.addProvider(screenSignalProvider);
        listBuilder.addProvider(sdkVersionSignalProvider);
        listBuilder.addProvider(permissionSignalProvider);
        listBuilder.addProvider(accessibilitySignalProvider);
        listBuilder.addProvider(sessionSignalProvider);
        this.signalSourceSetProvider = listBuilder.build();
        // Reads the full signal list, plus monitorProvider and the module signal config. Its only
        // consumer is AdRequestBuilderFactory.
        this.signalAggregatorProvider = new SignalAggregatorFactory(AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance(), signalSourceSetProvider, monitorProvider, AppModule.signalConfigProvider(coreModule));
        // Eleven inputs spanning the lifecycle monitor, all three cookie nodes, package info,
        // config, the aggregator and context, plus a request ID factory created on the spot. It is
        // shared by the preload ad loader and the ad manager.
        this.adRequestBuilderProvider = new AdRequestBuilderFactory(lifecycleMonitorProvider, AppModule.versionInfoProvider(coreModule), cookieStoreProvider, packageInfoProvider, RequestIdFactory.create(), cookieSyncProvider, cookieLifecycleProvider, AppModule.preloadExecutorProvider(coreModule), configProvider, signalAggregatorProvider, contextProvider);
        // Reuses cacheProvider and preloadLoaderProvider from the earlier preload chain. This way
        // the preload service and the preload manager draw on the same cache and loader providers.
        this.preloadAdLoaderProvider = new PreloadAdLoaderFactory(AppModule.appContextProvider(coreModule), this.adRequestBuilderProvider, cacheProvider, preloadLoaderProvider, AppModule.preloadExecutorProvider(coreModule));
        this.preloadServiceProvider = Providers.singleton(new PreloadServiceFactory(preloadAdLoaderProvider, AppModule.preloadExecutorProvider(coreModule)));
        // preloadServiceProvider has two consumers, this listener and the preload event listener,
        // both wrapped as singletons.
        this.preloadServiceListenerProvider = Providers.singleton(new PreloadServiceListenerFactory(preloadServiceProvider, BackgroundExecutorFactory.instance()));
        // Five singles and two collections, the impression set from adapters and the impression
        // set from the session. The resulting list feeds the session listener registry together
        // with sessionState.
        ListBuilder listBuilder_1 = ListBuilder2.builder(5, 2);
        listBuilder_1.addProvider(locationListenerProvider);
        listBuilder_1.addProvider(clickListenerProvider);
        listBuilder_1.addProvider(impressionListenerProvider);
        listBuilder_1.addCollectionProvider(adapterImpressionListenerSetProvider);
        listBuilder_1.addCollectionProvider(sessionImpressionListenerSetProvider);
        listBuilder_1.addProvider(eventLoggerListenerProvider);
        listBuilder_1.addProvider(preloadServiceListenerProvider);
        this.sessionListenerSetProvider = listBuilder_1.build();
        // sessionListenerRegistry() casts the product of this provider. The registry is also
        // passed to AdLoaderFactory.
        this.sessionListenerRegistryProvider = Providers.singleton(new SessionListenerRegistryFactory(sessionState, sessionListenerSetProvider));
        this.packageManagerProvider = new PackageManagerFactory(contextModule);
        this.renderCacheProvider = Providers.singleton(RenderCacheFactory.create());
        // Nine inputs, including requestConfig, app state source, cookie manager, package manager
        // and render cache. The static webViewLoaderProvider accessor exposes it, and
        // AdLoaderFactory consumes it.
        this.webViewLoaderProvider = Providers.singleton(new WebViewLoaderFactory(requestConfigProvider, AppModule.versionInfoProvider(coreModule), appStateSourceProvider, AppModule.appStateListenerProvider(coreModule), cookieManagerProvider, packageManagerProvider, renderCacheProvider, AppModule.timeProvider(coreModule), AppModule.threadPoolProvider(coreModule)));

        // this escapes the constructor here. Fields assigned after this line are still null until
        // the constructor returns, so nothing in the constructor may read them through
        // selfProvider.
        this.selfProvider = InstanceProvider.of(this);

        // The third-party and RTB paths each pair an adapter loader with an AdapterRendererFactory
        // that shares the lifecycle monitor and mediation config. The two paths differ only in the
        // module loader provider they use and in which adapter loader they receive.
        this.thirdPartyAdapterLoaderProvider = new ThirdPartyAdapterLoaderFactory(cookieManagerProvider, AppModule.adapterFactoryProvider(coreModule), selfProvider);
        this.thirdPartyAdapterRendererProvider = new AdapterRendererFactory(lifecycleMonitorProvider, AppModule.mediationConfigProvider(coreModule), AppModule.thirdPartyLoaderProvider(coreModule), thirdPartyAdapterLoaderProvider);
        this.rtbAdapterLoaderProvider = new RtbAdapterLoaderFactory(cookieManagerProvider, AppModule.adapterFactoryProvider(coreModule), selfProvider);
        this.rtbAdapterRendererProvider = new AdapterRendererFactory(lifecycleMonitorProvider, AppModule.mediationConfigProvider(coreModule), AppModule.rtbLoaderProvider(coreModule), rtbAdapterLoaderProvider);
        // Combines the third-party and RTB renderers with contextProvider into the provider
        // registered under ThirdPartyRenderer.
        this.thirdPartyRendererProvider = new RendererSelectorFactory(thirdPartyAdapterRendererProvider, rtbAdapterRendererProvider, contextProvider);
        this.rewardedAdapterLoaderProvider = new RewardedAdapterLoaderFactory(cookieManagerProvider, selfProvider);
        this.rewardedFlagsProvider = new RewardedFlagsFactory(flagsProvider);
        // Unlike the other two adapter-based renderers, this one takes no module loader provider.
        // It takes rewardedFlagsProvider instead.
        this.rtbRewardedRendererProvider = new RtbRewardedRendererFactory(lifecycleMonitorProvider, AppModule.mediationConfigProvider(coreModule), rewardedAdapterLoaderProvider, rewardedFlagsProvider);
        this.webViewPoolProvider = Providers.singleton(new WebViewPoolFactory(AppModule.appContextProvider(coreModule), AppModule.packageNameProvider(coreModule), AppModule.webViewCacheProvider(coreModule), monitorProvider));
        this.webViewSettingsProvider = new WebViewSettingsFactory(AppModule.webViewConfigProvider(coreModule));
        // Wrapped as a singleton and consumed only by the first-party renderer. It combines the
        // web view pool, the task scheduler, the web view settings and the module JavaScript
        // engine and HTML loader.
        this.firstPartyWebViewProvider = Providers.singleton(new FirstPartyWebViewFactory(WebViewDefaults.options(), cookieManagerProvider, AppModule.threadPoolProvider(coreModule), webViewPoolProvider, AppModule.versionInfoProvider(coreModule), AppModule.javascriptEngineProvider(coreModule), taskSchedulerProvider, webViewSettingsProvider, AppModule.htmlLoaderProvider(coreModule)));
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(cookieManagerProvider, AppModule.versionInfoProvider(coreModule), contextProvider, AppModule.adapterFactoryProvider(coreModule), selfProvider, firstPartyWebViewProvider, RenderTimeoutFactory.create(), AppModule.htmlLoaderProvider(coreModule));
        this.sharedPreferencesProvider = new SharedPreferencesFactory(contextModule);
        this.sessionRequestProvider = new SessionRequestFactory(sessionState);
        // Built from sessionState through SessionRequestFactory, plus shared preferences, package
        // manager, request config and device info.
        this.recursiveRendererProvider = new RecursiveRendererFactory(AppModule.applicationProvider(coreModule), sharedPreferencesProvider, sessionRequestProvider, packageManagerProvider, requestConfigProvider, deviceInfoProvider);
        MapBuilder mapBuilder = MapFactory.builder(4);
        mapBuilder.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        mapBuilder.put("RtbRendererRewarded", rtbRewardedRendererProvider);
        mapBuilder.put("FirstPartyRenderer", firstPartyRendererProvider);
        mapBuilder.put("RecursiveRenderer", recursiveRendererProvider);
        this.rendererMapProvider = mapBuilder.build();
        // The registry wraps the four-entry map as a singleton, and AdLoaderFactory takes the
        // registry rather than the map.
        this.rendererRegistryProvider = Providers.singleton(new RendererRegistryFactory(rendererMapProvider));
        // Eleven inputs, among them the session listener registry, the web view loader and the
        // renderer registry, so all of them must already exist. Its only consumer is
        // AdManagerFactory.
        this.adLoaderProvider = new AdLoaderFactory(AppModule.appContextProvider(coreModule), lifecycleMonitorProvider, requestConfigProvider, sessionListenerRegistryProvider, webViewLoaderProvider, AppModule.adRequestParamsProvider(coreModule), rendererRegistryProvider, BackgroundExecutorFactory.instance(), AppModule.packageNameProvider(coreModule), deviceInfoProvider, monitorProvider);
        this.appClickListenerProvider = new AppClickListenerFactory(listenerModule,appStateMonitorProvider);
        this.clickEventListenerProvider = Providers.singleton(new ClickEventListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        ListBuilder listBuilder_3 = ListBuilder2.builder(2, 0);
        listBuilder_3.addProvider(appClickListenerProvider);
        listBuilder_3.addProvider(clickEventListenerProvider);
        // Two singles and no collections. The dispatcher built from this list goes to
        // AdManagerFactory as clickDispatcherProvider.
        this.clickListenerSetProvider = listBuilder_3.build();
        this.clickDispatcherProvider = Providers.singleton(new ClickDispatcherFactory(clickListenerSetProvider));
        this.optionalListenerProvider = InstanceProvider.ofNullable(null);
        this.networkStateProvider = new NetworkStateFactory(AppModule.appContextProvider(coreModule));
        this.networkConfigProvider = new NetworkConfigFactory(AppModule.networkSettingsProvider(coreModule));
        // Draws time from two sources, ClockSource.clock() and the module clockProvider, and also
        // takes RandomSources.random(). networkConfigProvider is shared with the tracking pinger.
        this.httpClientProvider = new HttpClientFactory(AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance(), ClockSource.clock(), AppModule .httpStackProvider(coreModule), networkConfigProvider, AppModule.cacheDirectoryProvider(coreModule), RandomSources.random(), AppModule.clockProvider(coreModule));
        this.networkFetcherProvider = new NetworkFetcherFactory(BackgroundExecutorFactory.instance(), networkStateProvider, httpClientProvider, AppModule.clockProvider(coreModule), AppModule.appContextProvider(coreModule), AppModule.versionInfoProvider(coreModule));
        this.responseParserProvider = new ResponseParserFactory(cookieManagerProvider);
        // Takes both the UI executor and the background executor. The ad response handler and the
        // tracking handler below do the same.
        this.responseHandlerProvider = new ResponseHandlerFactory(UiExecutorFactory.instance(), BackgroundExecutorFactory.instance(), responseParserProvider, httpClientProvider);
        // The only entry in the loader map, under the key Network. It shares cacheProvider and
        // monitorProvider with the preload and aggregation paths.
        this.networkLoaderProvider = new NetworkLoaderFactory(AppModule.appContextProvider(coreModule), contextProvider, responseHandlerProvider, BackgroundExecutorFactory.instance(), AppModule.packageNameProvider(coreModule), cacheProvider, monitorProvider);
        MapProviderBuilder mapProviderBuilder = MapProviderFactory.builder(1);
        mapProviderBuilder.put("Network", networkLoaderProvider);
        this.loaderMapProvider = mapProviderBuilder.build();
        this.adClickListenerProvider = new AdClickListenerFactory(listenerModule,appStateMonitorProvider);
        this.adEventClickListenerProvider = Providers.singleton(new AdEventClickListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        this.adOverlayProvider = Providers.singleton(new AdOverlayFactory(AppModule.appContextProvider(coreModule), contextProvider, AppModule.versionInfoProvider(coreModule), AppModule.preloadExecutorProvider(coreModule), AppModule.deviceIdProvider(coreModule), AppModule.clockProvider(coreModule)));
        this.adOverlayListenerProvider = Providers.singleton(new AdOverlayListenerFactory(overlayModule, adOverlayProvider));
        this.impressionClickListenerProvider = Providers.singleton(new ImpressionClickListenerFactory(impressionTrackerProvider, BackgroundExecutorFactory.instance(), settingsReaderProvider));
        this.adapterClickListenerSetProvider = new AdapterClickListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionClickListenerSetProvider = new SessionClickListenerSetFactory(sessionState);
        this.loggerClickListenerProvider = new LoggerClickListenerFactory(adEventLoggerProvider, BackgroundExecutorFactory.instance());
        this.clickReporterProvider = new ClickReporterFactory(AppModule.appContextProvider(coreModule), AppModule.audioManagerProvider(coreModule));
        this.clickReporterListenerProvider = Providers.singleton(new ClickReporterListenerFactory(clickReporterProvider, BackgroundExecutorFactory.instance()));
        // Six singles and two collections, the adapter click set and the session click set. The
        // list is built before the dispatcher, which is then shared by the network request handler
        // and the tracking processor.
        ListBuilder listBuilder_2 = ListBuilder2.builder(6, 2);
        listBuilder_2.addProvider(adClickListenerProvider);
        listBuilder_2.addProvider(adEventClickListenerProvider);
        listBuilder_2.addProvider(adOverlayListenerProvider);
        listBuilder_2.addProvider(impressionClickListenerProvider);
        listBuilder_2.addCollectionProvider(adapterClickListenerSetProvider);
        listBuilder_2.addCollectionProvider(sessionClickListenerSetProvider);
        listBuilder_2.addProvider(loggerClickListenerProvider);
        listBuilder_2.addProvider(clickReporterListenerProvider);
        this.adClickListenerSetProvider = listBuilder_2.build();
        this.adClickDispatcherProvider = new AdClickDispatcherFactory(adClickListenerSetProvider);
        this.networkRequestHandlerProvider = new NetworkRequestHandlerFactory(loaderMapProvider, BackgroundExecutorFactory.instance(), adClickDispatcherProvider);
        this.adResponseReaderProvider = new AdResponseReaderFactory(AppModule.appContextProvider(coreModule), AppModule.packageNameProvider(coreModule));
        this.adResponseHandlerProvider = new AdResponseHandlerFactory(UiExecutorFactory.instance(), BackgroundExecutorFactory.instance(), adResponseReaderProvider);
        // Chain: response reader, then response handler, then response processor, with the
        // lifecycle monitor added at the last step.
        this.adResponseProcessorProvider = new AdResponseProcessorFactory(BackgroundExecutorFactory.instance(), adResponseHandlerProvider, lifecycleMonitorProvider);
        this.trackingUrlReaderProvider = new TrackingUrlReaderFactory(AppModule.appContextProvider(coreModule), AppModule.packageNameProvider(coreModule));
        // Takes its executor from AppModule.pingExecutorProvider and its pinger from
        // AppModule.urlPingerProvider. It shares RandomSources.random() and ClockSource.clock()
        // with the HTTP client.
        this.trackingPingerProvider = new TrackingPingerFactory(AppModule.appContextProvider(coreModule), AppModule.pingExecutorProvider(coreModule), AppModule.urlPingerProvider(coreModule), RandomSources.random(), networkConfigProvider, BackgroundExecutorFactory.instance(), ClockSource.clock());
        this.trackingHandlerProvider = new TrackingHandlerFactory(UiExecutorFactory.instance(), BackgroundExecutorFactory.instance(), trackingUrlReaderProvider, trackingPingerProvider);
        // The tracking processor takes the same adClickDispatcherProvider as the network request
        // handler. Both therefore reach one ad click listener list.
        this.trackingProcessorProvider = new TrackingProcessorFactory(adClickDispatcherProvider, trackingHandlerProvider, lifecycleMonitorProvider, contextProvider, AppModule.versionInfoProvider(coreModule), AppModule.clockProvider(coreModule), monitorProvider, AppModule.appContextProvider(coreModule), BackgroundExecutorFactory.instance());

        // Takes fourteen providers and so has to come after every chain it consumes. It is wrapped
        // as a singleton, and adManager() reads it through get().
        this.adManagerProvider = Providers.singleton(new AdManagerFactory(requestBuilderProvider, contextProvider, lifecycleMonitorProvider, messageHandlersProvider, adLoaderProvider, clickDispatcherProvider, optionalListenerProvider, networkFetcherProvider, adRequestBuilderProvider, BackgroundExecutorFactory.instance(), networkRequestHandlerProvider, deviceInfoProvider, adResponseProcessorProvider, trackingProcessorProvider));
        // From here on, event listener sets follow one of two patterns. Adapter sets take
        // adapterModule, adapterRegistryProvider and the background executor; session sets take
        // sessionState alone. Most of them are exposed through the static accessors below.
        this.adapterLoadListenerSetProvider = new AdapterLoadListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionLoadListenerSetProvider = new SessionLoadListenerSetFactory(sessionState);
        this.appLoadListenerProvider = new AppLoadListenerFactory(listenerModule,appStateMonitorProvider);
        this.adapterOpenListenerSetProvider = new AdapterOpenListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionOpenListenerSetProvider = new SessionOpenListenerSetFactory(sessionState);
        // The controller is wrapped as a singleton and used only through VideoListenerFactory. The
        // accessor exposes the listener, not the controller.
        this.videoControllerProvider = Providers.singleton(VideoControllerFactory.create());
        this.videoListenerProvider = new VideoListenerFactory(videoControllerProvider);
        this.activityProvider = new ActivityFactory(contextModule);
        this.appOpenListenerProvider = new AppOpenListenerFactory(listenerModule,appStateMonitorProvider);
        this.eventOpenListenerProvider = Providers.singleton(new EventOpenListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        this.adapterCloseListenerSetProvider = new AdapterCloseListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionCloseListenerSetProvider = new SessionCloseListenerSetFactory(sessionState);
        this.sessionLeaveListenerSetProvider = new SessionLeaveListenerSetFactory(sessionState);
        this.appCloseListenerProvider = new AppCloseListenerFactory(listenerModule,appStateMonitorProvider);
        this.eventCloseListenerProvider =Providers.singleton(new EventCloseListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        this.adapterLeaveListenerSetProvider = new AdapterLeaveListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionFailureListenerSetProvider = new SessionFailureListenerSetFactory(sessionState);
        this.sessionRewardListenerSetProvider = new SessionRewardListenerSetFactory(sessionState);
        this.sessionVideoListenerSetProvider = new SessionVideoListenerSetFactory(sessionState);
        this.appImpressionListenerProvider = Providers.singleton(new AppImpressionListenerFactory(listenerModule,appStateMonitorProvider));
        this.eventImpressionListenerProvider = Providers.singleton(new EventImpressionListenerFactory(eventReporterProvider, BackgroundExecutorFactory.instance()));
        this.impressionRecordListenerProvider = Providers.singleton(new ImpressionRecordListenerFactory(impressionTrackerProvider, BackgroundExecutorFactory.instance(), settingsReaderProvider));
        this.adapterRewardListenerSetProvider = new AdapterRewardListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionAppEventListenerSetProvider = new SessionAppEventListenerSetFactory(sessionState);
        this.sessionMetadataListenerSetProvider = new SessionMetadataListenerSetFactory(sessionState);
        this.preloadEventListenerProvider = Providers.singleton(new PreloadEventListenerFactory(preloadServiceProvider, BackgroundExecutorFactory.instance()));
        this.adapterPaidEventListenerSetProvider = new AdapterPaidEventListenerSetFactory(adapterModule, adapterRegistryProvider, BackgroundExecutorFactory.instance());
        this.sessionPaidEventListenerSetProvider = new SessionPaidEventListenerSetFactory(sessionState);
        // No single providers, only the adapter and session paid event sets as collections. The
        // dispatcher built from the list is what paidEventDispatcherProvider exposes.
        ListBuilder listBuilderPaidEvents = ListBuilder2.builder(0, 2);
        listBuilderPaidEvents.addCollectionProvider(adapterPaidEventListenerSetProvider);
        listBuilderPaidEvents.addCollectionProvider(sessionPaidEventListenerSetProvider);
        this.paidEventListenerSetProvider=listBuilderPaidEvents.build();
        this.paidEventDispatcherProvider = Providers.singleton(new PaidEventDispatcherFactory(paidEventListenerSetProvider));
        this.sessionAdMetadataListenerSetProvider = new SessionAdMetadataListenerSetFactory(sessionState);
        this.sessionSwipeListenerSetProvider = new SessionSwipeListenerSetFactory(sessionState);
        this.sessionAppOpenListenerSetProvider = new SessionAppOpenListenerSetFactory(sessionState);
        this.sessionResponseListenerSetProvider = new SessionResponseListenerSetFactory(sessionState);
        // A one-collection list wrapping the session response set. That gives the response
        // dispatcher the same list-based input as the paid event dispatcher.
        ListBuilder listBuilderResponses = ListBuilder2.builder(0, 1);
        listBuilderResponses.addCollectionProvider(sessionResponseListenerSetProvider);
        this.responseListenerSetProvider = listBuilderResponses.build();
        this.responseDispatcherProvider = Providers.singleton(new ResponseDispatcherFactory(responseListenerSetProvider));
        this.sessionShowListenerSetProvider = new SessionShowListenerSetFactory(sessionState);
        this.sessionErrorListenerSetProvider = new SessionErrorListenerSetFactory(sessionState);
    }

    // Static accessors for the providers used by the request-scoped component.
    public static Provider3 sessionRewardListenerSetProvider(AdServiceComponent component) {
        return component.sessionRewardListenerSetProvider;
    }

    public static Provider3 adapterOpenListenerSetProvider(AdServiceComponent component) {
        return component.adapterOpenListenerSetProvider;
    }

    public static Provider3 adapterCloseListenerSetProvider(AdServiceComponent component) {
        return component.adapterCloseListenerSetProvider;
    }

    public static Provider3 paidEventDispatcherProvider(AdServiceComponent component) {
        return component.paidEventDispatcherProvider;
    }

    public static Provider3 sessionCloseListenerSetProvider(AdServiceComponent component) {
        return component.sessionCloseListenerSetProvider;
    }

    public static Provider3 sessionAppEventListenerSetProvider(AdServiceComponent component) {
        return component.sessionAppEventListenerSetProvider;
    }

    public static Provider3 sessionSwipeListenerSetProvider(AdServiceComponent component) {
        return component.sessionSwipeListenerSetProvider;
    }

    public static Provider3 sessionAppOpenListenerSetProvider(AdServiceComponent component) {
        return component.sessionAppOpenListenerSetProvider;
    }

    /**
     * Builds a new tracker on every call, calling get() on adEventLoggerProvider and casting the
     * result to AdEventLogger. Its executor comes from the static SharedExecutors.background
     * field, not from BackgroundExecutorFactory.instance() as the other logger consumers use, and
     * it is passed to Checks.notNull before the tracker is constructed.
     */
    public static AdEventTracker newAdEventTracker(AdServiceComponent component) {
        AdEventLogger logger = (AdEventLogger) component.adEventLoggerProvider.get();
        TaskExecutor executor = SharedExecutors.background;
        Checks.notNull(executor);
        return new AdEventTracker(logger, executor);
    }

    public static Provider3 sessionAdMetadataListenerSetProvider(AdServiceComponent component) {
        return component.sessionAdMetadataListenerSetProvider;
    }

    /**
     * The same field passed to requestConfig, the recursive renderer, the ad loader and the ad
     * manager during construction.
     */
    public static Provider3 deviceInfoProvider(AdServiceComponent component) {
        return component.deviceInfoProvider;
    }

    public static Provider3 configProvider(AdServiceComponent component) {
        return component.configProvider;
    }

    public static Provider3 sessionShowListenerSetProvider(AdServiceComponent component) {
        return component.sessionShowListenerSetProvider;
    }

    public static Provider3 executorProvider(AdServiceComponent component) {
        return component.executorProvider;
    }

    public static Provider3 appOpenListenerProvider(AdServiceComponent component) {
        return component.appOpenListenerProvider;
    }

    public static Provider3 sessionLeaveListenerSetProvider(AdServiceComponent component) {
        return component.sessionLeaveListenerSetProvider;
    }

    public static Provider3 appLoadListenerProvider(AdServiceComponent component) {
        return component.appLoadListenerProvider;
    }

    public static Provider3 responseDispatcherProvider(AdServiceComponent component) {
        return component.responseDispatcherProvider;
    }

    public static Provider3 monitorProvider(AdServiceComponent component) {
        return component.monitorProvider;
    }

    public static Provider3 appImpressionListenerProvider(AdServiceComponent component) {
        return component.appImpressionListenerProvider;
    }

    public static Provider3 sessionMetadataListenerSetProvider(AdServiceComponent component) {
        return component.sessionMetadataListenerSetProvider;
    }

    public static Provider3 webViewPoolProvider(AdServiceComponent component) {
        return component.webViewPoolProvider;
    }

    public static Provider3 adapterLoadListenerSetProvider(AdServiceComponent component) {
        return component.adapterLoadListenerSetProvider;
    }

    public static Provider3 preloadEventListenerProvider(AdServiceComponent component) {
        return component.preloadEventListenerProvider;
    }

    public static Provider3 sessionFailureListenerSetProvider(AdServiceComponent component) {
        return component.sessionFailureListenerSetProvider;
    }

    public static Provider3 applicationContextProvider(AdServiceComponent component) {
        return component.applicationContextProvider;
    }

    public static Provider3 impressionRecordListenerProvider(AdServiceComponent component) {
        return component.impressionRecordListenerProvider;
    }

    public static Provider3 eventCloseListenerProvider(AdServiceComponent component) {
        return component.eventCloseListenerProvider;
    }

    public static Provider3 webViewLoaderProvider(AdServiceComponent component) {
        return component.webViewLoaderProvider;
    }

    public static Provider3 videoListenerProvider(AdServiceComponent component) {
        return component.videoListenerProvider;
    }

    public static Provider3 eventOpenListenerProvider(AdServiceComponent component) {
        return component.eventOpenListenerProvider;
    }

    public static Provider3 resourcesProvider(AdServiceComponent component) {
        return component.resourcesProvider;
    }

    public static Provider3 contextProvider(AdServiceComponent component) {
        return component.contextProvider;
    }

    public static Provider3 adapterRewardListenerSetProvider(AdServiceComponent component) {
        return component.adapterRewardListenerSetProvider;
    }

    public static Provider3 sessionLoadListenerSetProvider(AdServiceComponent component) {
        return component.sessionLoadListenerSetProvider;
    }

    public static Provider3 cookieManagerProvider(AdServiceComponent component) {
        return component.cookieManagerProvider;
    }

    public static Provider3 sessionErrorListenerSetProvider(AdServiceComponent component) {
        return component.sessionErrorListenerSetProvider;
    }

    public static Provider3 adapterLeaveListenerSetProvider(AdServiceComponent component) {
        return component.adapterLeaveListenerSetProvider;
    }

    public static Provider3 sessionOpenListenerSetProvider(AdServiceComponent component) {
        return component.sessionOpenListenerSetProvider;
    }

    public static Provider3 sessionVideoListenerSetProvider(AdServiceComponent component) {
        return component.sessionVideoListenerSetProvider;
    }

    /**
     * The only accessor here that returns a SessionState rather than a Provider3. It returns the
     * very object given to the session listener set factories.
     */
    public static SessionState serviceModule(AdServiceComponent component) {
        return component.serviceModule;
    }

    public static Provider3 eventImpressionListenerProvider(AdServiceComponent component) {
        return component.eventImpressionListenerProvider;
    }

    public static Provider3 renderCacheProvider(AdServiceComponent component) {
        return component.renderCacheProvider;
    }

    public static Provider3 appCloseListenerProvider(AdServiceComponent component) {
        return component.appCloseListenerProvider;
    }

    public static Provider3 activityProvider(AdServiceComponent component) {
        return component.activityProvider;
    }

    @Override
    public final ComponentContext componentContext() {
        // Calls the static ContextProviderFactory.provide on contextModule on every call instead
        // of going through contextProvider. The result therefore comes from the module directly,
        // not from the contextProvider node that the factories received.
        return ContextProviderFactory.provide(contextModule);
    }

    @Override
    public final SessionContext sessionContext() {
        // Delegates to serviceModule, the sessionState argument. Every call asks that shared
        // object.
        return serviceModule.sessionContext();
    }

    @Override
    public final SessionListenerRegistry sessionListenerRegistry() {
        // Casts the product of the wrapped registry provider. If that provider yielded another
        // type, the cast would throw ClassCastException.
        return (SessionListenerRegistry) sessionListenerRegistryProvider.get();
    }

    @Override
    public final AdManager adManager() {
        // Returns the product of adManagerProvider, the node that combines the request, loading,
        // click, network, response and tracking subgraphs.
        return (AdManager) adManagerProvider.get();
    }

    @Override
    public final Monitor monitor() {
        // Returns the product of the same wrapped provider that the static monitorProvider
        // accessor hands out.
        return (Monitor) monitorProvider.get();
    }

    @Override
    public final RequestComponent newRequestComponent(RequestModule requestModule, RequestOptions requestOptions) {
        // Passes coreModule, self, both arguments and a trailing null to RequestComponentImpl. The
        // new request component holds this component as its parent and can reach its providers
        // through the static accessors.
        return new RequestComponentImpl(coreModule, self,  requestModule, requestOptions, null);
    }
}
