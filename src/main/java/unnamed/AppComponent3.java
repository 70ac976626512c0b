/*
 * Wires a graph of Provider3 objects and keeps them for the life of the component. The constructor
 * builds each provider from constructor arguments, from values read through the static AppModule
 * accessors, and from providers already stored in earlier fields, so construction runs from leaves
 * toward the wide aggregate providers. Groups of providers are gathered into lists and
 * string-keyed maps, which are providers too and feed aggregate factories such as adSettings,
 * bridgeRegistry, rendererRegistry and adRendererHolder. Once built, the fields are final and are
 * reached three ways: static getters hand out a provider itself, the overridden accessors call
 * get() on a provider, and createSession passes this component and its AppModule to a new session
 * component.
 */
package unnamed;

/**
 * Subclass of AppComponent2 that implements its accessors (getAdRenderer, get,
 * getGatewayClientHandle, createSession) on top of the providers built in the constructor; every
 * field is public and final and is set exactly once, in the constructor.
 */
public final class AppComponent3 extends AppComponent2 {
	
	/**
	 * Same reference as this, kept as a field so createSession can pass the component on to each
	 * session component it builds.
	 */
	public final AppComponent3 self = this;
	
	/**
	 * Source of every AppModule.getX(dependencies) value read in the constructor; createSession
	 * also passes it to each new session component.
	 */
	public final AppModule dependencies;
	
	/**
	 * Holds the constructor argument gmsSdkLoggerModule; that same object is also passed straight
	 * to responseParser and to many leaf factories near the end of the constructor, and
	 * getApplication returns it.
	 */
	public final SessionState application;
	
	/**
	 * Built from the AppModule context and clock and consumed by sourceDelegate and mediaSession;
	 * getGatewayClientHandle does not read this field, it reads gatewayClient.
	 */
	public final Provider3 gatewayClientHandle;
	
	public final Provider3 sourceDelegate;
	
	public final Provider3 timeSource;
	
	public final Provider3 clockProvider;
	
	public final Provider3 requestExecutor;
	
	public final Provider3 configProvider;
	
	public final Provider3 eventRouter;
	
	public final Provider3 eventDispatcher;
	
	/**
	 * A single StorageFactory over mediaStreamModule whose one reference is handed to every later
	 * factory that takes storageFactory, so all of them share that instance.
	 */
	public final Provider3 storageFactory;
	
	public final Provider3 threadPoolProvider;
	
	public final Provider3 schedulerProvider;
	
	public final Provider3 networkClient;
	
	public final Provider3 timeProvider;
	
	public final Provider3 sessionTracker;
	
	public final Provider3 optionsProvider;
	
	public final Provider3 parserProvider;
	
	public final Provider3 logProvider;
	
	public final Provider3 contextProvider;
	
	public final Provider3 tokenStore;
	
	public final Provider3 sessionCache;
	
	public final Provider3 signalsProvider;
	
	public final Provider3 rendererProvider;
	
	/**
	 * A string-keyed map under SignalKeys.SIGNALS and SignalKeys.RENDERER; the map itself is
	 * stored as a Provider3 and is the second input of bridgeFactory.
	 */
	public final Provider3 adRequestRegistry;
	
	public final Provider3 bridgeFactory;
	
	public final Provider3 webViewClient;
	
	public final Provider3 interceptorList;
	
	public final Provider3 bannerLoader;
	
	public final Provider3 rendererList;
	
	public final Provider3 routingHandler;
	
	public final Provider3 interstitialLoader;
	
	public final Provider3 videoLoader;
	
	public final Provider3 cookieJar;
	
	public final Provider3 userIdProvider;
	
	public final Provider3 consentManager;
	
	public final Provider3 privacyFilter;
	
	public final Provider3 mediaProcessor;
	
	public final Provider3 renderCoordinator;
	
	public final Provider3 activityListeners;
	
	public final Provider3 lifecycleObserver;
	
	/**
	 * Built from lifecycleObserver and the request timer; it is an input to adStateMachine,
	 * adapterRegistry, several renderers, adLifecycle, connectionStarter, clientSettings and
	 * adRendererHolder, so it must be assigned before all of them.
	 */
	public final Provider3 bannerState;
	
	/**
	 * Built from mediaStreamModule and the context; appSettings, refreshPolicy, adStateMachine,
	 * most renderers, stateHolder and several components in componentList read it, which is why it
	 * sits early in the constructor.
	 */
	public final Provider3 launchConfig;
	
	public final Provider3 appSettings;
	
	public final Provider3 refreshPolicy;
	
	public final Provider3 adStateMachine;
	
	public final Provider3 delayedTask;
	
	public final Provider3 backoffPolicy;
	
	public final Provider3 cacheResolver;
	
	public final Provider3 modelLoader;
	
	public final Provider3 fileSystemProvider;
	
	public final Provider3 mediaSession;
	
	public final Provider3 reportBuilder;
	
	public final Provider3 pixelSender;
	
	public final Provider3 rendererFactories;
	
	public final Provider3 timingCollector;
	
	public final Provider3 trackingHandler;
	
	public final Provider3 analyticsSink;
	
	public final Provider3 diagnosticsProvider;
	
	public final Provider3 pathResolver;
	
	public final Provider3 hashProvider;
	
	public final Provider3 deferredSetup;
	
	public final Provider3 headerLoader;
	
	public final Provider3 scriptBridge;
	
	public final Provider3 bidCalculator;
	
	public final Provider3 throttleGate;
	
	public final Provider3 pathProvider;
	
	public final Provider3 slotManager;
	
	public final Provider3 responseCache;
	
	public final Provider3 timeoutPolicy;
	
	public final Provider3 cryptoProvider;
	
	public final Provider3 loadTracker;
	
	public final Provider3 retryPolicy;
	
	public final Provider3 flagProvider;
	
	public final Provider3 sanitizer;
	
	public final Provider3 sessionFactory;
	
	public final Provider3 payloadBuilder;
	
	public final Provider3 idleDetector;
	
	public final Provider3 contextHolder;
	
	public final Provider3 focusTracker;
	
	public final Provider3 imageLoader;
	
	public final Provider3 scrollTracker;
	
	public final Provider3 gestureTracker;
	
	public final Provider3 visibilityChecker;
	
	public final Provider3 clickHandler;
	
	public final Provider3 heartbeatSender;
	
	public final Provider3 urlBuilder;
	
	public final Provider3 errorReporter;
	
	public final Provider3 interstitialGate;
	
	public final Provider3 sessionTimer;
	
	public final Provider3 componentList;
	
	/**
	 * Built only from the AppModule flags reader; getGatewayClientHandle returns the object this
	 * provider yields, and adSettings, renderState, autoRefresher, adLifecycle, networkRequestor
	 * and clientSettings take it as an input.
	 */
	public final Provider3 gatewayClient;
	
	public final Provider3 adSettings;
	
	public final Provider3 adapterRegistry;
	
	public final Provider3 viewManager;
	
	public final Provider3 renderBridge;
	
	public final Provider3 mediaPlayer;
	
	public final Provider3 optionsList;
	
	public final Provider3 responseParser;
	
	public final Provider3 renderState;
	
	public final Provider3 measurementBridge;
	
	public final Provider3 inspectorBridge;
	
	public final Provider3 bridgeMethods;
	
	public final Provider3 cookieBridge;
	
	public final Provider3 renderInBrowserBridge;
	
	public final Provider3 optOutBridge;
	
	public final Provider3 verticalOptOutBridge;
	
	public final Provider3 consentBridge;
	
	public final Provider3 gestureBridge;
	
	public final Provider3 testModeBridge;
	
	public final Provider3 jsBridgeMethods;
	
	public final Provider3 bridgeRegistry;
	
	public final Provider3 sessionManager;
	
	public final Provider3 dispatcherProvider;
	
	public final Provider3 rendererHost;
	
	public final Provider3 clockFactory;
	
	public final Provider3 backgroundTaskRunner;
	
	public final Provider3 renderPipeline;
	
	/**
	 * Wraps this component itself, letting the renderer factories depend on it; it is filled in
	 * while the constructor is still running.
	 */
	public final Provider3 appComponentRef;
	
	public final Provider3 interstitialRenderer;
	
	public final Provider3 overlayRenderer;
	
	public final Provider3 rtbInterstitialRenderer;
	
	public final Provider3 requestRenderer;
	
	public final Provider3 thirdPartyRenderer;
	
	public final Provider3 autoRefresher;
	
	public final Provider3 adSizeProvider;
	
	public final Provider3 logger;
	
	public final Provider3 firstPartyRenderer;
	
	public final Provider3 tabsLauncher;
	
	public final Provider3 recursiveLoader;
	
	public final Provider3 customRenderer;
	
	public final Provider3 customTabsRenderer;
	
	public final Provider3 assetProvider;
	
	public final Provider3 fileRenderer;
	
	public final Provider3 resourceLoader;
	
	public final Provider3 recursiveRenderer;
	
	public final Provider3 rendererMap;
	
	public final Provider3 rendererRegistry;
	
	public final Provider3 adLifecycle;
	
	public final Provider3 clientInfoProvider;
	
	public final Provider3 serviceBinder;
	
	public final Provider3 serviceList;
	
	public final Provider3 serviceLocator;
	
	/**
	 * Filled by Instances.wrap(null) and consumed only by adRendererHolder.
	 */
	public final Provider3 nullableSlot;
	
	public final Provider3 tokenProvider;
	
	public final Provider3 signalProcessor;
	
	public final Provider3 networkStack;
	
	public final Provider3 connectionPool;
	
	public final Provider3 stateHolder;
	
	public final Provider3 dataCollector;
	
	public final Provider3 networkRequestor;
	
	public final Provider3 networkMap;
	
	public final Provider3 sdkInfoProvider;
	
	public final Provider3 uiEventRouter;
	
	public final Provider3 signalCollector;
	
	public final Provider3 clientHandler;
	
	public final Provider3 sessionStarter;
	
	public final Provider3 fullscreenLoader;
	
	public final Provider3 headerSupplier;
	
	public final Provider3 cachePolicy;
	
	public final Provider3 timeoutProvider;
	
	public final Provider3 sessionDataProvider;
	
	public final Provider3 interceptorChain;
	
	public final Provider3 chainBuilder;
	
	public final Provider3 pipelineRunner;
	
	public final Provider3 handshakeClient;
	
	public final Provider3 connectionPlanner;
	
	public final Provider3 connectionStarter;
	
	public final Provider3 keyStore;
	
	public final Provider3 sessionRecorder;
	
	public final Provider3 activityTracker;
	
	public final Provider3 clientSettings;
	
	/**
	 * The widest join in the graph, read by getAdRenderer; its factory takes fourteen inputs
	 * gathered from the rendering, bridge, service, network and settings subgraphs.
	 */
	public final Provider3 adRendererHolder;
	
	public final Provider3 toolbarLoader;
	
	public final Provider3 dialogState;
	
	public final Provider3 dialogProvider;
	
	public final Provider3 frameLoader;
	
	public final Provider3 storageProvider;
	
	public final Provider3 rawLogger;
	
	public final Provider3 logFormatter;
	
	public final Provider3 prefsProvider;
	
	public final Provider3 sslProvider;
	
	public final Provider3 contextMenuHandler;
	
	public final Provider3 splashLoader;
	
	public final Provider3 lifecycleHooks;
	
	public final Provider3 orientationProvider;
	
	public final Provider3 locationProvider;
	
	public final Provider3 gestureRouter;
	
	public final Provider3 nativeLoader;
	
	public final Provider3 dimensionProvider;
	
	public final Provider3 deviceMotion;
	
	public final Provider3 batteryMonitor;
	
	public final Provider3 networkMonitor;
	
	public final Provider3 keyboardHandler;
	
	public final Provider3 cacheRegistry;
	
	public final Provider3 pageLoader;
	
	public final Provider3 vibrationProvider;
	
	public final Provider3 sensorProvider;
	
	public final Provider3 settingsManager;
	
	public final Provider3 bannerFactory;
	
	public final Provider3 volumeProvider;
	
	public final Provider3 fallbackList;
	
	public final Provider3 fallbackChain;
	
	public final Provider3 pointerProvider;
	
	public final Provider3 keyProvider;
	
	public final Provider3 pixelProvider;
	
	public final Provider3 urlOpener;
	
	public final Provider3 linkList;
	
	public final Provider3 linkRegistry;
	
	public final Provider3 tabProvider;
	
	public final Provider3 intentProvider;
	
	/**
	 * Each assignment reads earlier fields by simple name, and Java rejects reading a blank final
	 * field before it is definitely assigned, so the order here has to follow dependencies: moving
	 * a line above any field it uses stops compilation. Some results are wrapped with Providers.of
	 * while others store the factory itself; keep a field's form when moving it, since anything
	 * Providers.of adds applies only to the wrapped ones. Several parameter names do not match
	 * their types (appModule is a ContextModule, microphoneModule a JsonModule); go by the types.
	 */
	public AppComponent3(AppModule dependencies, ContextModule appModule, ViewModule contextModule, OkModule javaNetModule, AdModule networkModule, SessionState gmsSdkLoggerModule, NetworkModule mediaStreamModule, ComponentProvider applicationModule, FontModule okHttpModule, HostModule jankStatsModule, JsonModule microphoneModule, FrameModule videoCaptureModule, AppComponentMarker googleModulesModule) {
		this.dependencies = dependencies;
		this.application = gmsSdkLoggerModule;
		// Assigned first because sourceDelegate on the next line and mediaSession later both take
		// this provider as an input.
		this.gatewayClientHandle = Providers.of(new GatewayClientHandleFactory(AppModule.getContext(dependencies), AppModule.getClock(dependencies)));
		this.sourceDelegate = new SourceDelegateFactory(contextModule, gatewayClientHandle);
		this.timeSource = new TimeSourceFactory(AppModule.getContext(dependencies));
		// clockProvider comes from a no-argument create() and feeds requestExecutor, timeProvider,
		// imageLoader and adapterRegistry.
		this.clockProvider = Providers.of(ClockProviderFactory.create());
		this.requestExecutor = Providers.of(new RequestExecutorFactory(AppModule.getContext(dependencies), timeSource, AppModule.getVersionInfo(dependencies), ConfigSpec.create(), clockProvider));
		// Exposes the constructor argument microphoneModule as a provider so eventRouter and
		// scriptBridge can take it like any other dependency.
		this.configProvider = Instances.wrap(microphoneModule);
		this.eventRouter = Providers.of(new EventRouterFactory(requestExecutor, configProvider));
		this.eventDispatcher = Providers.of(new EventDispatcherFactory(eventRouter, NoArgFactory.create()));
		this.storageFactory = new StorageFactory(mediaStreamModule);
		this.threadPoolProvider = Providers.of(ThreadPoolProviderFactory.create());
		// schedulerProvider needs storageFactory and threadPoolProvider, which is why those two
		// are assigned on the lines above; networkClient, bannerLoader, mediaSession and
		// renderState build on it.
		this.schedulerProvider = Providers.of(new SchedulerProviderFactory(AppModule.getScheduledExecutor(dependencies), AppModule.getClock(dependencies), storageFactory, threadPoolProvider, TimeoutTask.create()));
		this.networkClient = Providers.of(new NetworkClientFactory(schedulerProvider, AppModule.getScheduledExecutor(dependencies)));
		this.timeProvider = Providers.of(new TimeProviderFactory(clockProvider));
		this.sessionTracker = Providers.of(new SessionTrackerFactory(timeProvider, AppModule.getEventLogger(dependencies), AppModule.getClock(dependencies)));
		this.optionsProvider = Providers.of(new OptionsProviderFactory(networkClient, NoArgFactory.create(), sessionTracker));
		// parserProvider is read by every loader built from networkModule, parserProvider and a
		// NoArgFactory: logProvider, videoLoader, fullscreenLoader and the loaders near the end of
		// the constructor.
		this.parserProvider = Providers.of(new ParserProviderFactory(AppModule.getPackageInfo(dependencies), AppModule.getSharedPreferences(dependencies)));
		this.logProvider = new LogProviderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.contextProvider = new ContextProviderFactory(gmsSdkLoggerModule);
		// tokenStore runs on the AppModule background executor and is shared by sessionCache,
		// cachePolicy and createTokenStoreHandle.
		this.tokenStore = Providers.of(new TokenStoreFactory(AppModule.getBackgroundExecutor(dependencies), storageFactory, threadPoolProvider));
		this.sessionCache = new SessionCacheFactory(tokenStore, NoArgFactory.create());
		this.signalsProvider = Providers.of(SignalsProviderFactory.create());
		this.rendererProvider = Providers.of(RendererProviderFactory.create());
		// Map builders in this constructor are sized with the number of put calls that follow (two
		// here, and two, seven, six and one further down); a change to the entries goes with a
		// change to that size.
		MapBuilder signalSources = MapBuilders.builder(2);
		signalSources.put(SignalKeys.SIGNALS, signalsProvider);
		signalSources.put(SignalKeys.RENDERER, rendererProvider);
		this.adRequestRegistry = signalSources.build();
		this.bridgeFactory = new BridgeFactory(requestExecutor, adRequestRegistry);
		this.webViewClient = Providers.of(new WebViewClientFactory(NoArgFactory.create(), bridgeFactory));
		// List builders here take two sizes, the count of add calls and then the count of append
		// calls that follow; this one has two adds and no appends. Which call a provider goes
		// through is kept per entry below, so copy that choice when moving an entry.
		ListBuilder2 interceptorBuilder = ListBuilders.builder(2, 0);
		interceptorBuilder.add(InterceptorOne.create());
		interceptorBuilder.add(InterceptorTwo.create());
		this.interceptorList = interceptorBuilder.build();
		this.bannerLoader = Providers.of(new BannerLoaderFactory(schedulerProvider, interceptorList, AppModule.getUiExecutor(dependencies)));
		// A one-entry list whose only reader is routingHandler; interstitialLoader then takes
		// routingHandler together with bannerLoader.
		ListBuilder2 rendererListBuilder = ListBuilders.builder(1, 0);
		rendererListBuilder.add(RendererAdd.create());
		this.rendererList = rendererListBuilder.build();
		this.routingHandler = Providers.of(new RoutingHandlerFactory(rendererList, timeProvider));
		this.interstitialLoader = Providers.of(new InterstitialLoaderFactory(bannerLoader, NoArgFactory.create(), routingHandler));
		this.videoLoader = new VideoLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.cookieJar = Providers.of(CookieJarStub.create());
		// A chain of bare factories: userIdProvider feeds consentManager, which feeds
		// privacyFilter, which, with cookieJar, feeds mediaProcessor; consentManager and cookieJar
		// are reused later by viewManager.
		this.userIdProvider = new UserIdProviderFactory(AppModule.getContext(dependencies));
		this.consentManager = new ConsentManagerFactory(userIdProvider, AppModule.getDeviceInfo(dependencies));
		this.privacyFilter = new PrivacyFilterFactory(consentManager, AppModule.getSignalStore(dependencies));
		this.mediaProcessor = new MediaProcessorFactory(cookieJar, privacyFilter);
		this.renderCoordinator = Providers.of(new RenderCoordinatorFactory(mediaProcessor, NoArgFactory.create()));
		// Sized (2, 2): webViewClient and videoLoader go in through append, interstitialLoader and
		// renderCoordinator through add; the list reaches bannerState only through
		// lifecycleObserver.
		ListBuilder2 listenerBuilder = ListBuilders.builder(2, 2);
		listenerBuilder.append(webViewClient);
		listenerBuilder.add(interstitialLoader);
		listenerBuilder.append(videoLoader);
		listenerBuilder.add(renderCoordinator);
		this.activityListeners = listenerBuilder.build();
		this.lifecycleObserver = new LifecycleObserverFactory(activityListeners);
		this.bannerState = Providers.of(new BannerStateFactory(NoArgFactory.create(), AppModule.getRequestTimer(dependencies), lifecycleObserver));
		// launchConfig must exist before appSettings, and refreshPolicy needs both, so these three
		// lines keep this order.
		this.launchConfig = Providers.of(new LaunchConfigFactory(mediaStreamModule, AppModule.getContext(dependencies)));
		this.appSettings = new AppSettingsFactory(launchConfig);
		this.refreshPolicy = Providers.of(new RefreshPolicyFactory(launchConfig, appSettings));
		this.adStateMachine = Providers.of(new AdStateMachineFactory(bannerState, launchConfig));
		this.delayedTask = new DelayedTaskFactory(NoArgFactory.create());
		this.backoffPolicy = new BackoffPolicyFactory(delayedTask, AppModule.getRequestTimer(dependencies));
		// Chain cacheResolver to modelLoader to fileSystemProvider to mediaSession; modelLoader is
		// also the second input of clientInfoProvider, sdkInfoProvider, dialogProvider,
		// sslProvider, locationProvider and networkMonitor.
		this.cacheResolver = Providers.of(new CacheResolverFactory(AppModule.getUiExecutor(dependencies), AppModule.getClock(dependencies), storageFactory));
		this.modelLoader = Providers.of(new ModelLoaderFactory(AppModule.getUiExecutor(dependencies), cacheResolver));
		this.fileSystemProvider = new FileSystemProviderFactory(mediaStreamModule, modelLoader);
		this.mediaSession = new MediaSessionFactory(fileSystemProvider, AppModule.getThreadPool(dependencies), modelLoader, gatewayClientHandle, storageFactory, schedulerProvider);
		this.reportBuilder = new ReportBuilderFactory(AppModule.getClientSignals(dependencies), storageFactory, AppModule.getContext(dependencies), AppModule.getAdIdProvider(dependencies));
		this.pixelSender = new PixelSenderFactory(AppModule.getUiExecutor(dependencies), storageFactory);
		// A one-entry list holding a TimeoutTask; timingCollector and diagnosticsProvider share
		// this list, while other factories get their own TimeoutTask.create() results.
		ListBuilder2 rendererFactoryBuilder = ListBuilders.builder(1, 0);
		rendererFactoryBuilder.add(TimeoutTask.create());
		this.rendererFactories = rendererFactoryBuilder.build();
		this.timingCollector = new TimingCollectorFactory(NoArgFactory.create(), AppModule.getContext(dependencies), rendererFactories);
		this.trackingHandler = new TrackingHandlerFactory(NoArgFactory.create(), AppModule.getLocationInfo(dependencies), AppModule.getNetworkInfo(dependencies), AppModule.getBatteryInfo(dependencies));
		this.analyticsSink = new AnalyticsSinkFactory(launchConfig, NoArgFactory.create());
		this.diagnosticsProvider = new DiagnosticsProviderFactory(rendererFactories);
		this.pathResolver = new PathResolverFactory(mediaStreamModule);
		this.hashProvider = new HashProviderFactory(pathResolver);
		this.deferredSetup = new DeferredSetupFactory(AppModule.getContext(dependencies), NoArgFactory.create());
		this.headerLoader = new HeaderLoaderFactory(appSettings, refreshPolicy);
		this.scriptBridge = new ScriptBridgeFactory(configProvider);
		this.bidCalculator = new BidCalculatorFactory(NoArgFactory.create(), storageFactory, AppModule.getVersionInfo(dependencies), AppModule.getClock(dependencies));
		this.throttleGate = new ThrottleGateFactory(NoArgFactory.create(), AppModule.getContext(dependencies));
		this.pathProvider = Providers.of(new PathProviderFactory(AppModule.getWebViewFactory(dependencies), AppModule.getContext(dependencies), NoArgFactory.create()));
		this.slotManager = new SlotManagerFactory(pathProvider, NoArgFactory.create());
		this.responseCache = new ResponseCacheFactory(NoArgFactory.create(), AppModule.getContext(dependencies), AppModule.getVersionInfo(dependencies), AppModule.getAppInfo(dependencies));
		this.timeoutPolicy = new TimeoutPolicyFactory(NoArgFactory.create(), AppModule.getContext(dependencies));
		this.cryptoProvider = new CryptoProviderFactory(NoArgFactory.create());
		this.loadTracker = new LoadTrackerFactory(AppModule.getAudioInfo(dependencies), NoArgFactory.create(), AppModule.getContext(dependencies));
		this.retryPolicy = new RetryPolicyFactory(NoArgFactory.create());
		this.flagProvider = new FlagProviderFactory(AppModule.getBrowserInfo(dependencies));
		this.sanitizer = new SanitizerFactory(NoArgFactory.create(), AppModule.getAdIdProvider(dependencies));
		this.sessionFactory = Providers.of(new SessionFactoryFactory(AppModule.getLocationInfo(dependencies)));
		// payloadBuilder needs sessionFactory from the line above, along with launchConfig and
		// storageFactory from earlier.
		this.payloadBuilder = new PayloadBuilderFactory(NoArgFactory.create(), AppModule.getRequestTimer(dependencies), TimeoutTask.create(), AppModule.getCacheManager(dependencies), launchConfig, storageFactory, sessionFactory, AppModule.getLocationInfo(dependencies), AppModule.getStorageInfo(dependencies));
		this.idleDetector = new IdleDetectorFactory(NoArgFactory.create(), AppModule.getContext(dependencies));
		// Exposes the constructor argument videoCaptureModule as a provider; focusTracker, on the
		// next line, is its only reader.
		this.contextHolder = Instances.wrap(videoCaptureModule);
		this.focusTracker = new FocusTrackerFactory(contextHolder);
		this.imageLoader = new ImageLoaderFactory(clockProvider, threadPoolProvider);
		this.scrollTracker = new ScrollTrackerFactory(NoArgFactory.create(), AppModule.getConsentInfo(dependencies), storageFactory, TimeoutTask.create());
		this.gestureTracker = new GestureTrackerFactory(NoArgFactory.create(), AppModule.getBackgroundExecutor(dependencies));
		this.visibilityChecker = new VisibilityCheckerFactory(NoArgFactory.create(), AppModule.getRequestTimer(dependencies), TimeoutTask.create(), launchConfig, storageFactory, AppModule.getSharedPreferences(dependencies));
		this.clickHandler = new ClickHandlerFactory(NoArgFactory.create(), storageFactory);
		this.heartbeatSender = new HeartbeatSenderFactory(AppModule.getContext(dependencies), AppModule.getAdIdProvider(dependencies), AppModule.getRequestTimer(dependencies), NoArgFactory.create());
		this.urlBuilder = new UrlBuilderFactory(NoArgFactory.create(), storageFactory, AppModule.getMemoryInfo(dependencies));
		this.errorReporter = new ErrorReporterFactory(AppModule.getContext(dependencies));
		this.interstitialGate = new InterstitialGateFactory(AppModule.getContext(dependencies), NoArgFactory.create(), storageFactory, AppModule.getVersionInfo(dependencies));
		this.sessionTimer = new SessionTimerFactory(NoArgFactory.create());
		// Sized (36, 1): backoffPolicy is the single append and the 36 add calls that follow fill
		// the rest, in call order. Two entries, the client signals and the display info, are read
		// straight from AppModule instead of being factories built here.
		ListBuilder2 componentBuilder = ListBuilders.builder(36, 1);
		componentBuilder.append(backoffPolicy);
		componentBuilder.add(mediaSession);
		componentBuilder.add(reportBuilder);
		componentBuilder.add(pixelSender);
		componentBuilder.add(timingCollector);
		componentBuilder.add(trackingHandler);
		componentBuilder.add(analyticsSink);
		componentBuilder.add(diagnosticsProvider);
		componentBuilder.add(hashProvider);
		componentBuilder.add(deferredSetup);
		componentBuilder.add(headerLoader);
		componentBuilder.add(scriptBridge);
		componentBuilder.add(bidCalculator);
		componentBuilder.add(throttleGate);
		componentBuilder.add(slotManager);
		componentBuilder.add(responseCache);
		componentBuilder.add(AppModule.getClientSignals(dependencies));
		componentBuilder.add(timeoutPolicy);
		componentBuilder.add(AppModule.getDisplayInfo(dependencies));
		componentBuilder.add(cryptoProvider);
		componentBuilder.add(loadTracker);
		componentBuilder.add(retryPolicy);
		componentBuilder.add(flagProvider);
		componentBuilder.add(sanitizer);
		componentBuilder.add(payloadBuilder);
		componentBuilder.add(idleDetector);
		componentBuilder.add(focusTracker);
		componentBuilder.add(imageLoader);
		componentBuilder.add(scrollTracker);
		componentBuilder.add(gestureTracker);
		componentBuilder.add(visibilityChecker);
		componentBuilder.add(clickHandler);
		componentBuilder.add(heartbeatSender);
		componentBuilder.add(urlBuilder);
		componentBuilder.add(errorReporter);
		componentBuilder.add(interstitialGate);
		componentBuilder.add(sessionTimer);
		this.componentList = componentBuilder.build();
		this.gatewayClient = Providers.of(new GatewayClientFactory(AppModule.getFlagsReader(dependencies)));
		// adSettings is built from the whole componentList, which is why every member of that list
		// is assigned above it.
		this.adSettings = new AdSettingsFactory(AppModule.getContext(dependencies), NoArgFactory.create(), componentList, gatewayClient, AppModule.getErrorReporter(dependencies));
		// adapterRegistry needs eleven inputs, including bannerState, appSettings, refreshPolicy,
		// adStateMachine and adSettings; viewManager and adRendererHolder both take it.
		this.adapterRegistry = new AdapterRegistryFactory(bannerState, AppModule.getVersionInfo(dependencies), appSettings, timeSource, MapStub.create(), refreshPolicy, adStateMachine, AppModule.getSignalStore(dependencies), clockProvider, adSettings, storageFactory);
		this.viewManager = new ViewManagerFactory(AppModule.getContext(dependencies), adapterRegistry, cookieJar, consentManager, AppModule.getSignalStore(dependencies));
		// renderBridge depends on viewManager and is shared by mediaPlayer and, later,
		// settingsManager.
		this.renderBridge = Providers.of(new RenderBridgeFactory(viewManager, AppModule.getSignalStore(dependencies)));
		this.mediaPlayer = Providers.of(new MediaPlayerFactory(renderBridge, NoArgFactory.create()));
		// Sized (5, 2): logProvider and contextProvider go in through append and the other five
		// through add; responseParser takes this list together with gmsSdkLoggerModule.
		ListBuilder2 optionsBuilder = ListBuilders.builder(5, 2);
		optionsBuilder.add(sourceDelegate);
		optionsBuilder.add(eventDispatcher);
		optionsBuilder.add(optionsProvider);
		optionsBuilder.append(logProvider);
		optionsBuilder.append(contextProvider);
		optionsBuilder.add(sessionCache);
		optionsBuilder.add(mediaPlayer);
		this.optionsList = optionsBuilder.build();
		this.responseParser = Providers.of(new ResponseParserFactory(gmsSdkLoggerModule, optionsList));
		this.renderState = new RenderStateFactory(AppModule.getSharedPreferences(dependencies), AppModule.getContext(dependencies), AppModule.getVersionInfo(dependencies), storageFactory, NoArgFactory.create(), TimeoutTask.create(), gatewayClient, schedulerProvider);
		this.measurementBridge = new MeasurementBridgeFactory(AppModule.getMeasurementInfo(dependencies));
		this.inspectorBridge = new InspectorBridgeFactory(AppModule.getBackgroundExecutor(dependencies));
		// Both maps are keyed by exact string names; a lookup under any other spelling misses the
		// entry. The two maps stay separate and are joined only inside bridgeRegistry.
		MapBuilder bridgeMethodBuilder = MapBuilders.builder(2);
		bridgeMethodBuilder.put("setAppMeasurementNPA", measurementBridge);
		bridgeMethodBuilder.put("setInspectorServerData", inspectorBridge);
		this.bridgeMethods = bridgeMethodBuilder.build();
		this.cookieBridge = new CookieBridgeFactory(launchConfig);
		this.renderInBrowserBridge = new RenderInBrowserBridgeFactory(AppModule.getBrowserInfo(dependencies));
		this.optOutBridge = Providers.of(new OptOutBridgeFactory(AppModule.getSignalStore(dependencies)));
		this.verticalOptOutBridge = new VerticalOptOutBridgeFactory(AppModule.getSignalStore(dependencies));
		this.consentBridge = new ConsentBridgeFactory(AppModule.getContext(dependencies));
		this.gestureBridge = new GestureBridgeFactory(AppModule.getBackgroundExecutor(dependencies));
		this.testModeBridge = new TestModeBridgeFactory(AppModule.getBackgroundExecutor(dependencies));
		// Seven entries, matching the builder size; optOutBridge is the only one wrapped with
		// Providers.of, and the others are bare factories.
		MapBuilder jsBridgeBuilder = MapBuilders.builder(7);
		jsBridgeBuilder.put("setCookie", cookieBridge);
		jsBridgeBuilder.put("setRenderInBrowser", renderInBrowserBridge);
		jsBridgeBuilder.put("contentUrlOptedOutSetting", optOutBridge);
		jsBridgeBuilder.put("contentVerticalOptedOutSetting", verticalOptOutBridge);
		jsBridgeBuilder.put("setAppMeasurementConsentConfig", consentBridge);
		jsBridgeBuilder.put("setInspectorGesture", gestureBridge);
		jsBridgeBuilder.put("setTestMode", testModeBridge);
		this.jsBridgeMethods = jsBridgeBuilder.build();
		this.bridgeRegistry = new BridgeRegistryFactory(bridgeMethods, jsBridgeMethods);
		// Chain sessionManager to rendererHost to renderPipeline; dispatcherProvider is built from
		// mediaStreamModule and threadPoolProvider and later reused by recursiveRenderer,
		// adLifecycle and adRendererHolder.
		this.sessionManager = new SessionManagerFactory(AppModule.getSdkManager(dependencies), AppModule.getRequestQueue(dependencies), AppModule.getErrorReporter(dependencies), AppModule.getEventLogger(dependencies));
		this.dispatcherProvider = Providers.of(new DispatcherProviderFactory(mediaStreamModule, threadPoolProvider));
		this.rendererHost = Providers.of(new RendererHostFactory(applicationModule, AppModule.getUiExecutor(dependencies), sessionManager, dispatcherProvider, AppModule.getEventTracker(dependencies)));
		this.clockFactory = new ClockFactoryFactory(mediaStreamModule);
		this.backgroundTaskRunner = Providers.of(BackgroundTaskRunnerFactory.create());
		this.renderPipeline = Providers.of(new RenderPipelineFactory(rendererHost, AppModule.getVersionInfo(dependencies), fileSystemProvider, AppModule.getThreadPool(dependencies), launchConfig, clockFactory, backgroundTaskRunner, AppModule.getUiExecutor(dependencies), AppModule.getWebViewFactory(dependencies)));
		// this escapes here before the constructor returns, so any field assigned after this line
		// is still null if something reaches it through this provider before construction
		// finishes.
		this.appComponentRef = Instances.create(this);
		this.interstitialRenderer = new InterstitialRendererFactory(launchConfig, appComponentRef);
		this.overlayRenderer = new OverlayRendererFactory(sessionFactory);
		// The six renderers below share their inputs: most take bannerState or launchConfig, and
		// four read this component through appComponentRef, directly or via recursiveLoader.
		this.rtbInterstitialRenderer = new RtbInterstitialRendererFactory(bannerState, AppModule.getActivityTracker(dependencies), interstitialRenderer, overlayRenderer);
		this.requestRenderer = new RequestRendererFactory(launchConfig, AppModule.getVersionInfo(dependencies), appComponentRef, NoArgFactory.create());
		this.thirdPartyRenderer = new ThirdPartyRendererFactory(bannerState, AppModule.getActivityTracker(dependencies), AppModule.getCustomTabsHelper(dependencies), requestRenderer);
		this.autoRefresher = Providers.of(new AutoRefresherFactory(AppModule.getContext(dependencies), AppModule.getRequestTimer(dependencies), AppModule.getViewabilityTracker(dependencies), gatewayClient));
		this.adSizeProvider = new AdSizeProviderFactory(AppModule.getHttpClient(dependencies));
		// logger needs autoRefresher, adSizeProvider and requestExecutor, so it comes after them;
		// firstPartyRenderer is its only reader here.
		this.logger = Providers.of(new AdLoggerFactory(ServiceMarkerFactory.create(), launchConfig, AppModule.getWebViewFactory(dependencies), autoRefresher, AppModule.getVersionInfo(dependencies), AppModule.getWebViewCache(dependencies), requestExecutor, adSizeProvider, AppModule.getAdLoadTracker(dependencies)));
		this.firstPartyRenderer = new FirstPartyRendererFactory(launchConfig, AppModule.getVersionInfo(dependencies), storageFactory, AppModule.getRenderingSettings(dependencies), appComponentRef, logger, FirstPartyHelperFactory.create(), AppModule.getAdLoadTracker(dependencies));
		this.tabsLauncher = new TabsLauncherFactory(okHttpModule);
		this.recursiveLoader = new RecursiveLoaderFactory(appComponentRef);
		this.customRenderer = new CustomRendererFactory(bannerState, AppModule.getActivityTracker(dependencies), tabsLauncher, recursiveLoader);
		this.customTabsRenderer = new CustomTabsRendererFactory(launchConfig, AppModule.getRenderingSettings(dependencies), appComponentRef, AppModule.getBrowserInfo(dependencies));
		this.assetProvider = new AssetProviderFactory(mediaStreamModule);
		this.fileRenderer = new FileRendererFactory(okHttpModule);
		this.resourceLoader = new ResourceLoaderFactory(gmsSdkLoggerModule);
		this.recursiveRenderer = new RecursiveRendererFactory(AppModule.getSharedPreferences(dependencies), assetProvider, fileRenderer, resourceLoader, rendererHost, dispatcherProvider);
		// Six names, each mapped to the renderer built above; rendererRegistry wraps this map and
		// adLifecycle receives that registry.
		MapBuilder rendererMapBuilder = MapBuilders.builder(6);
		rendererMapBuilder.put("RtbRendererInterstitial", rtbInterstitialRenderer);
		rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
		rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
		rendererMapBuilder.put("CustomRenderer", customRenderer);
		rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
		rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
		this.rendererMap = rendererMapBuilder.build();
		this.rendererRegistry = Providers.of(new RendererRegistryFactory(rendererMap));
		// adLifecycle joins the rendering side: bannerState, rendererHost, responseParser,
		// renderPipeline, rendererRegistry, dispatcherProvider and gatewayClient.
		this.adLifecycle = new AdLifecycleFactory(AppModule.getContext(dependencies), bannerState, rendererHost, responseParser, renderPipeline, AppModule.getEventTracker(dependencies), rendererRegistry, NoArgFactory.create(), AppModule.getRequestTimer(dependencies), dispatcherProvider, gatewayClient);
		this.clientInfoProvider = new ClientInfoProviderFactory(appModule, modelLoader);
		this.serviceBinder = Providers.of(new ServiceBinderFactory(eventRouter, NoArgFactory.create()));
		// Two adds and no appends; serviceLocator wraps this list and is later an input of
		// adRendererHolder.
		ListBuilder2 serviceBuilder = ListBuilders.builder(2, 0);
		serviceBuilder.add(clientInfoProvider);
		serviceBuilder.add(serviceBinder);
		this.serviceList = serviceBuilder.build();
		this.serviceLocator = Providers.of(new ServiceLocatorFactory(serviceList));
		// Bound without an instance.
		this.nullableSlot = Instances.wrap(null);
		this.tokenProvider = new TokenProviderFactory(AppModule.getContext(dependencies));
		this.signalProcessor = new SignalProcessorFactory(AppModule.getSignalCache(dependencies));
		// networkStack needs signalProcessor from the line above; connectionPool and dataCollector
		// both build on it.
		this.networkStack = new NetworkStackFactory(AppModule.getContext(dependencies), NoArgFactory.create(), RequestSpecFactory.create(), AppModule.getDebugSettings(dependencies), signalProcessor, AppModule.getSessionInfo(dependencies), ResponseSpecFactory.create(), AppModule.getFlagsReader(dependencies));
		this.connectionPool = new ConnectionPoolFactory(NoArgFactory.create(), tokenProvider, networkStack, AppModule.getFlagsReader(dependencies), AppModule.getContext(dependencies), AppModule.getVersionInfo(dependencies));
		this.stateHolder = new StateHolderFactory(launchConfig);
		this.dataCollector = new DataCollectorFactory(TimerFactory.create(), NoArgFactory.create(), stateHolder, networkStack);
		this.networkRequestor = new NetworkRequestorFactory(AppModule.getContext(dependencies), storageFactory, dataCollector, NoArgFactory.create(), AppModule.getRequestTimer(dependencies), cookieJar, gatewayClient);
		// A one-entry map under "Network", built through TabSpecs instead of MapBuilders;
		// pipelineRunner takes it together with chainBuilder.
		TabSpec networkMapBuilder = TabSpecs.builder(1);
		networkMapBuilder.put("Network", networkRequestor);
		this.networkMap = networkMapBuilder.build();
		this.sdkInfoProvider = new SdkInfoProviderFactory(appModule, modelLoader);
		this.uiEventRouter = Providers.of(new UiEventRouterFactory(eventRouter, NoArgFactory.create()));
		this.signalCollector = Providers.of(new SignalCollectorFactory(AppModule.getContext(dependencies), storageFactory, AppModule.getVersionInfo(dependencies), AppModule.getSignalStore(dependencies), AppModule.getNetworkInfo(dependencies), AppModule.getFlagsReader(dependencies)));
		this.clientHandler = Providers.of(new ClientHandlerFactory(javaNetModule, signalCollector));
		this.sessionStarter = Providers.of(new SessionStarterFactory(networkClient, NoArgFactory.create(), sessionTracker));
		this.fullscreenLoader = new FullscreenLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.headerSupplier = new HeaderSupplierFactory(gmsSdkLoggerModule);
		this.cachePolicy = new CachePolicyFactory(tokenStore, NoArgFactory.create());
		this.timeoutProvider = new TimeoutProviderFactory(AppModule.getContext(dependencies), AppModule.getAudioInfo(dependencies));
		this.sessionDataProvider = Providers.of(new SessionDataProviderFactory(timeoutProvider, NoArgFactory.create()));
		// Sized (6, 2): fullscreenLoader and headerSupplier are the appends and the other six are
		// adds; chainBuilder wraps the list and feeds pipelineRunner and clientSettings.
		ListBuilder2 interceptorChainBuilder = ListBuilders.builder(6, 2);
		interceptorChainBuilder.add(sdkInfoProvider);
		interceptorChainBuilder.add(uiEventRouter);
		interceptorChainBuilder.add(clientHandler);
		interceptorChainBuilder.add(sessionStarter);
		interceptorChainBuilder.append(fullscreenLoader);
		interceptorChainBuilder.append(headerSupplier);
		interceptorChainBuilder.add(cachePolicy);
		interceptorChainBuilder.add(sessionDataProvider);
		this.interceptorChain = interceptorChainBuilder.build();
		this.chainBuilder = new ChainBuilderFactory(interceptorChain);
		this.pipelineRunner = new PipelineRunnerFactory(networkMap, NoArgFactory.create(), chainBuilder);
		// Two short chains: handshakeClient to connectionPlanner to connectionStarter, and
		// keyStore plus sessionRecorder to activityTracker; clientSettings then takes
		// activityTracker, and adRendererHolder takes connectionStarter and clientSettings.
		this.handshakeClient = new HandshakeClientFactory(AppModule.getContext(dependencies), AppModule.getRequestTimer(dependencies));
		this.connectionPlanner = new ConnectionPlannerFactory(TimerFactory.create(), NoArgFactory.create(), handshakeClient);
		this.connectionStarter = new ConnectionStarterFactory(NoArgFactory.create(), connectionPlanner, bannerState);
		this.keyStore = new KeyStoreFactory(AppModule.getContext(dependencies), AppModule.getRequestTimer(dependencies));
		this.sessionRecorder = new SessionRecorderFactory(AppModule.getContext(dependencies), AppModule.getUserAgent(dependencies), AppModule.getInspectorSettings(dependencies), ResponseSpecFactory.create(), signalProcessor, NoArgFactory.create(), RequestSpecFactory.create());
		this.activityTracker = new ActivityTrackerFactory(TimerFactory.create(), NoArgFactory.create(), keyStore, sessionRecorder);
		this.clientSettings = new ClientSettingsFactory(chainBuilder, activityTracker, bannerState, storageFactory, AppModule.getVersionInfo(dependencies), AppModule.getFlagsReader(dependencies), gatewayClient, AppModule.getContext(dependencies), NoArgFactory.create());
		// Placed after every one of its fourteen inputs; moving it higher breaks compilation
		// because of the definite-assignment rule.
		this.adRendererHolder = Providers.of(new AdRendererHolderFactory(renderState, storageFactory, bannerState, bridgeRegistry, adLifecycle, serviceLocator, nullableSlot, connectionPool, adapterRegistry, NoArgFactory.create(), pipelineRunner, dispatcherProvider, connectionStarter, clientSettings));
		// From here on the providers are leaves not used by any other field; each is read only by
		// the static getters below. They fall into groups sharing inputs: networkModule with
		// parserProvider, appModule with modelLoader, eventRouter, or gmsSdkLoggerModule alone.
		this.toolbarLoader = new ToolbarLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.dialogState = new DialogStateFactory(gmsSdkLoggerModule);
		this.dialogProvider = new DialogProviderFactory(appModule, modelLoader);
		this.frameLoader = new FrameLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.storageProvider = new StorageProviderFactory(gmsSdkLoggerModule);
		// rawLogger has no inputs and logFormatter is its only reader.
		this.rawLogger = Providers.of(RawLoggerFactory.create());
		this.logFormatter = new LogFormatterFactory(rawLogger);
		this.prefsProvider = new PrefsProviderFactory(mediaStreamModule);
		this.sslProvider = new SslProviderFactory(appModule, modelLoader);
		this.contextMenuHandler = Providers.of(new ContextMenuHandlerFactory(eventRouter, NoArgFactory.create()));
		this.splashLoader = new SplashLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.lifecycleHooks = new LifecycleHooksFactory(gmsSdkLoggerModule);
		this.orientationProvider = new OrientationProviderFactory(gmsSdkLoggerModule);
		this.locationProvider = new LocationProviderFactory(appModule, modelLoader);
		this.gestureRouter = Providers.of(new GestureRouterFactory(eventRouter, NoArgFactory.create()));
		this.nativeLoader = new NativeLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.dimensionProvider = new DimensionProviderFactory(gmsSdkLoggerModule);
		this.deviceMotion = new DeviceMotionFactory(gmsSdkLoggerModule);
		this.batteryMonitor = new BatteryMonitorFactory(gmsSdkLoggerModule);
		this.networkMonitor = Providers.of(new NetworkMonitorFactory(appModule, modelLoader));
		this.keyboardHandler = Providers.of(new KeyboardHandlerFactory(eventRouter, NoArgFactory.create()));
		this.cacheRegistry = Providers.of(new CacheRegistryFactory(networkClient, NoArgFactory.create(), sessionTracker));
		this.pageLoader = new PageLoaderFactory(networkModule, parserProvider, NoArgFactory.create());
		this.vibrationProvider = new VibrationProviderFactory(gmsSdkLoggerModule);
		this.sensorProvider = new SensorProviderFactory(gmsSdkLoggerModule);
		this.settingsManager = Providers.of(new SettingsManagerFactory(renderBridge, NoArgFactory.create()));
		this.bannerFactory = new BannerFactoryFactory(networkModule, parserProvider, NoArgFactory.create());
		this.volumeProvider = new VolumeProviderFactory(gmsSdkLoggerModule);
		// Sized (0, 2): both entries are appended, and fallbackChain wraps the result.
		ListBuilder2 fallbackBuilder = ListBuilders.builder(0, 2);
		fallbackBuilder.append(bannerFactory);
		fallbackBuilder.append(volumeProvider);
		this.fallbackList = fallbackBuilder.build();
		this.fallbackChain = Providers.of(new FallbackChainFactory(fallbackList));
		this.pointerProvider = new PointerProviderFactory(gmsSdkLoggerModule);
		this.keyProvider = new KeyProviderFactory(gmsSdkLoggerModule);
		this.pixelProvider = new PixelProviderFactory(gmsSdkLoggerModule);
		this.urlOpener = new UrlOpenerFactory(gmsSdkLoggerModule);
		// Sized (0, 1): urlOpener is the single appended entry, and linkRegistry wraps the list.
		ListBuilder2 linkBuilder = ListBuilders.builder(0, 1);
		linkBuilder.append(urlOpener);
		this.linkList = linkBuilder.build();
		this.linkRegistry = Providers.of(new LinkRegistryFactory(linkList));
		this.tabProvider = new TabProviderFactory(gmsSdkLoggerModule);
		this.intentProvider = new IntentProviderFactory(gmsSdkLoggerModule);
	}
	
	/**
	 * Like the other static getters, returns the stored provider itself; callers call get() on it
	 * to obtain the object it supplies.
	 */
	public static Provider3 getDimensionProvider(AppComponent3 component) {
		return component.dimensionProvider;
	}
	
	/**
	 * The provider built from rendererHost, fileSystemProvider, launchConfig, clockFactory,
	 * backgroundTaskRunner and several AppModule values.
	 */
	public static Provider3 getRenderPipeline(AppComponent3 component) {
		return component.renderPipeline;
	}
	
	/**
	 * Built from appModule and modelLoader and wrapped with Providers.of.
	 */
	public static Provider3 getNetworkMonitor(AppComponent3 component) {
		return component.networkMonitor;
	}
	
	public static Provider3 getDialogState(AppComponent3 component) {
		return component.dialogState;
	}
	
	public static Provider3 getSslProvider(AppComponent3 component) {
		return component.sslProvider;
	}
	
	/**
	 * The same provider that schedulerProvider, tokenStore, imageLoader and dispatcherProvider
	 * were built from.
	 */
	public static Provider3 getThreadPoolProvider(AppComponent3 component) {
		return component.threadPoolProvider;
	}
	
	public static Provider3 getTabProvider(AppComponent3 component) {
		return component.tabProvider;
	}
	
	public static Provider3 getContextMenuHandler(AppComponent3 component) {
		return component.contextMenuHandler;
	}
	
	public static Provider3 getToolbarLoader(AppComponent3 component) {
		return component.toolbarLoader;
	}
	
	public static Provider3 getBatteryMonitor(AppComponent3 component) {
		return component.batteryMonitor;
	}
	
	public static Provider3 getLocationProvider(AppComponent3 component) {
		return component.locationProvider;
	}
	
	public static Provider3 getKeyboardHandler(AppComponent3 component) {
		return component.keyboardHandler;
	}
	
	/**
	 * Takes the TokenStore from the shared tokenStore provider and pairs it with the static
	 * SharedExecutors.background executor, checked with NullChecks.checkNotNull before it is
	 * passed in; each call builds a new TokenStoreHandle.
	 */
	public static TokenStoreHandle createTokenStoreHandle(AppComponent3 component) {
		TokenStore store = (TokenStore) component.tokenStore.get();
		BackgroundExecutor executor = SharedExecutors.background;
		NullChecks.checkNotNull(executor);
		return new TokenStoreHandle(store, executor);
	}
	
	public static Provider3 getKeyProvider(AppComponent3 component) {
		return component.keyProvider;
	}
	
	public static Provider3 getClockProvider(AppComponent3 component) {
		return component.clockProvider;
	}
	
	public static Provider3 getIntentProvider(AppComponent3 component) {
		return component.intentProvider;
	}
	
	public static Provider3 getDeviceMotion(AppComponent3 component) {
		return component.deviceMotion;
	}
	
	public static Provider3 getPointerProvider(AppComponent3 component) {
		return component.pointerProvider;
	}
	
	public static Provider3 getDialogProvider(AppComponent3 component) {
		return component.dialogProvider;
	}
	
	public static Provider3 getGestureRouter(AppComponent3 component) {
		return component.gestureRouter;
	}
	
	/**
	 * The same dispatcher provider shared by rendererHost, recursiveRenderer, adLifecycle and
	 * adRendererHolder.
	 */
	public static Provider3 getDispatcherProvider(AppComponent3 component) {
		return component.dispatcherProvider;
	}
	
	/**
	 * The same provider that getGatewayClientHandle calls get() on.
	 */
	public static Provider3 getGatewayClient(AppComponent3 component) {
		return component.gatewayClient;
	}
	
	/**
	 * Returns the one StorageFactory shared across the graph.
	 */
	public static Provider3 getStorageFactory(AppComponent3 component) {
		return component.storageFactory;
	}
	
	public static Provider3 getOrientationProvider(AppComponent3 component) {
		return component.orientationProvider;
	}
	
	/**
	 * Wraps the two-entry fallbackList of bannerFactory and volumeProvider.
	 */
	public static Provider3 getFallbackChain(AppComponent3 component) {
		return component.fallbackChain;
	}
	
	public static Provider3 getVibrationProvider(AppComponent3 component) {
		return component.vibrationProvider;
	}
	
	/**
	 * Built from the same three kinds of inputs as optionsProvider and sessionStarter:
	 * networkClient, a NoArgFactory and sessionTracker.
	 */
	public static Provider3 getCacheRegistry(AppComponent3 component) {
		return component.cacheRegistry;
	}
	
	public static Provider3 getNativeLoader(AppComponent3 component) {
		return component.nativeLoader;
	}
	
	public static Provider3 getPixelProvider(AppComponent3 component) {
		return component.pixelProvider;
	}
	
	/**
	 * Wraps the one-entry linkList holding urlOpener.
	 */
	public static Provider3 getLinkRegistry(AppComponent3 component) {
		return component.linkRegistry;
	}
	
	/**
	 * The launchConfig provider many factories in the constructor read.
	 */
	public static Provider3 getLaunchConfig(AppComponent3 component) {
		return component.launchConfig;
	}
	
	public static Provider3 getFrameLoader(AppComponent3 component) {
		return component.frameLoader;
	}
	
	/**
	 * The same autoRefresher provider that logger was built with.
	 */
	public static Provider3 getAutoRefresher(AppComponent3 component) {
		return component.autoRefresher;
	}
	
	public static Provider3 getStorageProvider(AppComponent3 component) {
		return component.storageProvider;
	}
	
	public static Provider3 getLogFormatter(AppComponent3 component) {
		return component.logFormatter;
	}
	
	/**
	 * Built from renderBridge, the same input mediaPlayer uses.
	 */
	public static Provider3 getSettingsManager(AppComponent3 component) {
		return component.settingsManager;
	}
	
	public static Provider3 getPrefsProvider(AppComponent3 component) {
		return component.prefsProvider;
	}
	
	public static Provider3 getSplashLoader(AppComponent3 component) {
		return component.splashLoader;
	}
	
	public static Provider3 getLifecycleHooks(AppComponent3 component) {
		return component.lifecycleHooks;
	}
	
	public static Provider3 getPageLoader(AppComponent3 component) {
		return component.pageLoader;
	}
	
	public static Provider3 getSensorProvider(AppComponent3 component) {
		return component.sensorProvider;
	}
	
	/**
	 * Returns the object passed to the constructor as gmsSdkLoggerModule.
	 */
	public static SessionState getApplication(AppComponent3 component) {
		return component.application;
	}
	
	/**
	 * Calls get() on adRendererHolder and casts the result to AdRenderer.
	 */
	@Override
	public final AdRenderer getAdRenderer() {
		return (AdRenderer) adRendererHolder.get();
	}
	
	/**
	 * Calls get() on responseParser and casts the result to ResponseParser.
	 */
	@Override
	public final ResponseParser get() {
		return (ResponseParser) responseParser.get();
	}
	
	/**
	 * Reads gatewayClient, the provider built from the flags reader, not the gatewayClientHandle
	 * field, and casts its result to GatewayClientHandle.
	 */
	@Override
	public final GatewayClientHandle getGatewayClientHandle() {
		return (GatewayClientHandle) gatewayClient.get();
	}
	
	/**
	 * Builds a new DaggerSessionComponent on each call, passing the stored AppModule, this
	 * component, the caller's source and options, and null as the last argument.
	 */
	@Override
	public final SessionComponent createSession(ClientSource source, SettingsHolder options) {
		return new DaggerSessionComponent(dependencies, self, source, options, null);
	}
}
