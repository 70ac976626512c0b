/*
 * Dependency-injection component that builds its whole object graph in the constructor from an
 * AppModule, an AppRenderer, a ClientSource, a ScopeHolder and a StoreHost, then serves selected
 * objects through the overridden accessors. Each factory is handed providers built before it, so
 * values flow from module and renderer sources through intermediate factories to the top-level
 * ones. ListBuilder gathers several providers into a list provider, and each list feeds exactly
 * one factory. A single DelegatingFactory breaks a dependency cycle: the ad component factories
 * receive it first, and it is pointed at the session factory only after they exist.
 */
package unnamed;

/**
 * Every field is final and assigned once in the constructor, so the graph is fixed once
 * construction finishes; several locals there are extra names for these same objects.
 */
public final class AppComponent5 extends BaseComponent {
    public final AppComponent5 self;
    public final AppModule module;
    public final AppRenderer sourceModule;
    /**
     * One CacheHolder shared by the session gate, slot and premium factories, so all three see the
     * same holder instance.
     */
    public final CacheHolder lazyHolder;
    public final ScopeHolder scope;
    public final StoreHost provider;
    public final Provider3 contextProvider;
    public final Provider3 dataSourceProvider;
    public final Provider3 repositoryProvider;
    public final Provider3 configProvider;
    public final Provider3 accountProvider;
    public final Provider3 preferencesProvider;
    public final Provider3 adFactoryProvider;
    public final Provider3 cacheProvider;
    public final Provider3 fetchProvider;
    public final Provider3 presenterProvider;
    public final Provider3 dispatchProvider;
    public final Provider3 contextHolderProvider;
    public final Provider3 sessionGateProvider;
    /**
     * Fields named as lists hold the result of a ListBuilder, mixing entries taken from the
     * AppRenderer with providers built in this component.
     */
    public final Provider3 pluginList;
    public final Provider3 eventBusProvider;
    public final Provider3 singletonProvider;
    public final Provider3 queueProvider;
    public final Provider3 clientProvider;
    public final Provider3 handlerProvider;
    public final Provider3 limiterProvider;
    public final Provider3 sourceProvider;
    public final Provider3 requestPoolProvider;
    public final Provider3 serviceProvider;
    public final Provider3 workerProvider;
    public final Provider3 workerList;
    public final Provider3 workersProvider;
    public final Provider3 bindingProvider;
    public final Provider3 engineProvider;
    public final Provider3 windowProvider;
    public final Provider3 coreProvider;
    public final Provider3 measurementProvider;
    public final Provider3 cookieList;
    public final Provider3 clientHubProvider;
    public final Provider3 settingsProvider;
    public final Provider3 storageProvider;
    public final Provider3 bundleProvider;
    public final Provider3 formatProvider;
    public final Provider3 adSourceProvider;
    public final Provider3 credentialProvider;
    public final Provider3 permissionList;
    public final Provider3 dispatchChannelProvider;
    public final Provider3 userSettingsProvider;
    public final Provider3 preferenceProvider;
    public final Provider3 accessibilityProvider;
    public final Provider3 dataProvider;
    public final Provider3 signalProvider;
    public final Provider3 stateList;
    public final Provider3 stateProvider;
    public final Provider3 counterProvider;
    public final Provider3 counterHolder;
    public final Provider3 rendererList;
    public final Provider3 rendererProvider;
    public final Provider3 broadcastProvider;
    public final Provider3 broadcastList;
    public final Provider3 broadcastsProvider;
    public final Provider3 slotProvider;
    public final Provider3 requestProvider;
    public final Provider3 requestList;
    public final Provider3 requestsProvider;
    public final Provider3 actionsProvider;
    public final Provider3 premiumProvider;
    public final Provider3 actionBarProvider;
    public final Provider3 actionList;
    public final Provider3 interstitialProvider;
    public final Provider3 tokenList;
    public final Provider3 tokenProvider;
    public final Provider3 queueSourceProvider;
    public final Provider3 queueList;
    public final Provider3 adListenerProvider;
    public final Provider3 dialogProvider;
    public final Provider3 actionProvider;
    public final Provider3 dialogList;
    public final Provider3 offlineProvider;
    public final Provider3 bannerProvider;
    public final Provider3 bannerList;
    public final Provider3 premiumDialogProvider;
    public final Provider3 loadProvider;
    public final Provider3 loaderProvider;
    public final Provider3 offlineList;
    public final Provider3 interstitialLoader;
    public final Provider3 bannerHolder;
    public final Provider3 timeoutSource;
    public final Provider3 timeoutProvider;
    public final Provider3 adFlowProvider;
    public final Provider3 adList;
    public final Provider3 adProvider;
    public final Provider3 adHostProvider;
    public final Provider3 flowHolder;
    public final Provider3 requestFactory;
    public final Provider3 requestFactoryProvider;
    public final Provider3 navigatorProvider;
    public final Provider3 navProvider;
    public final Provider3 adRequestHolder;
    public final Provider3 adRequestProvider;
    public final Provider3 adGate;
    public final Provider3 flowFactory;
    public final Provider3 adLoadComponentProvider;
    public final Provider3 adShowComponentProvider;
    public final Provider3 adCacheComponentProvider;
    public final Provider3 adEventComponentProvider;
    public final Provider3 adExecutionComponentProvider;
    public final Provider3 scopeComponentFactory;
    public final Provider3 analyticsProvider;
    public final Provider3 dispatcherProvider;
    public final Provider3 statsProvider;
    public final Provider3 counterSourceProvider;

    /**
     * Statement order follows dependencies: each factory reads providers assigned above it. Moving
     * an assignment below a simple-name read of that final field fails to compile, because Java
     * requires a blank final to be definitely assigned before it is read.
     */
    public AppComponent5(AppModule appModule, AppRenderer appRenderer, ClientSource clientSource, ScopeHolder scopeHolder, StoreHost storeHost, ComponentArgs componentArgs) {
        this.self = this;
        this.module = appModule;
        this.sourceModule = appRenderer;
        this.lazyHolder = new CacheHolder();
        this.scope = scopeHolder;
        this.provider = storeHost;
        Provider3 appContext = AppModule.getAppContext(appModule);
        this.contextProvider = Providers.of(new ContextFactory(appContext));
        // Kept as a local as well as in dataSourceProvider, so the same object can be passed
        // straight to AdHostFactory near the end.
        ProviderDelegate delegate = new ProviderDelegate(clientSource);
        this.dataSourceProvider = delegate;
        RepositoryFactory repositoryFactory = new RepositoryFactory(storeHost);
        this.repositoryProvider = repositoryFactory;
        // Chain of three steps: config uses the data source and repository, account uses config,
        // and preferences uses account, so these lines must stay in this order.
        this.configProvider = Providers.of(new ConfigFactory(delegate, repositoryFactory));
        AccountFactory accountFactory = new AccountFactory(storeHost, configProvider);
        this.accountProvider = accountFactory;
        this.preferencesProvider = Providers.of(new PreferencesFactory(storeHost, accountFactory));
        Provider3 requestHandler = AppModule.getRequestHandler(appModule);
        ParamFactory paramFactory = ParamFactory.create();
        this.adFactoryProvider = Providers.of(new AdSetupFactory(requestHandler, preferencesProvider, paramFactory));
        Provider3 executor = AppModule.getExecutor(appModule);
        this.cacheProvider = Providers.of(new CacheFactory(executor, adFactoryProvider));
        NoArgFactory2 noArgFactory2 = NoArgFactory2.create();
        this.fetchProvider = Providers.of(new FetchFactory(adFactoryProvider, contextProvider, noArgFactory2));
        Provider3 clock = AppModule.getClock(appModule);
        Provider3 networkState = AppModule.getNetworkState(appModule);
        // The local presenter is the same object as presenterProvider and is later handed directly
        // to AdHostFactory.
        Provider3 presenter = Providers.of(new PresenterFactory(contextProvider, cacheProvider, clock, fetchProvider, networkState));
        this.presenterProvider = presenter;
        NoArgFactory noArgFactory = NoArgFactory.create();
        this.dispatchProvider = Providers.of(new DispatchFactory(presenter, noArgFactory, preferencesProvider));
        Provider3 clockSource = AppRenderer.getClockSource(appRenderer);
        Provider3 adLoader = AppModule.getAdLoader(appModule);
        this.contextHolderProvider = Providers.of(new ContextHolderFactory(clockSource, dataSourceProvider, adLoader));
        this.sessionGateProvider = Providers.of(new SessionGateFactory(lazyHolder, contextHolderProvider));
        // The first argument equals the number of addProvider calls that follow and the second the
        // number of add calls, here 1 and 3. Every builder in this constructor keeps that pairing,
        // so adding an entry without changing the matching count breaks it.
        ListBuilder builder = ListBuilder2.of(1, 3);
        builder.add(AppRenderer.getTimeSource(appRenderer));
        builder.add(AppRenderer.getCredentialStore(appRenderer));
        builder.add(dispatchProvider);
        builder.addProvider(sessionGateProvider);
        this.pluginList = builder.build();
        this.eventBusProvider = Providers.of(new EventBusFactory(pluginList));
        this.singletonProvider = Providers.of(SingletonFactory.create());
        // The clock is fetched from the module again rather than reusing the earlier local; each
        // getClock result here goes to a single factory.
        Provider3 clock2 = AppModule.getClock(appModule);
        this.queueProvider = Providers.of(new QueueFactory(singletonProvider, clock2));
        this.clientProvider = new ClientFactory(clientSource);
        this.handlerProvider = new HandlerFactory(clientSource);
        Provider3 loggerFactory = AppModule.getLoggerFactory(appModule);
        Provider3 secureStore = AppModule.getSecureStore(appModule);
        Provider3 bindingSource = AppRenderer.getFormatSource(appRenderer);
        // These locals are only aliases for the fields just assigned, used by later factory calls
        // instead of the field names.
        Provider3 clientRef = clientProvider;
        Provider3 eventBusRef = eventBusProvider;
        Provider3 queueRef = queueProvider;
        Provider3 contextHolderRef = contextHolderProvider;
        Provider3 accountRef = accountProvider;
        this.limiterProvider = Providers.of(new LimiterFactory(loggerFactory, secureStore, dataSourceProvider, handlerProvider, bindingSource));
        this.sourceProvider = new SourceProvider(scopeHolder);
        this.requestPoolProvider = new RequestPoolFactory(scopeHolder);
        Provider3 executor2 = AppModule.getExecutor(appModule);
        NoArgFactory noArgFactory3 = NoArgFactory.create();
        Provider3 clock3 = AppModule.getClock(appModule);
        Provider3 requestKey = AppModule.getRequestKey(appModule);
        Provider3 fetchSource = AppRenderer.getFetchSource(appRenderer);
        Provider3 storageSource = AppModule.getStorageSource(appModule);
        Provider3 extraSource = AppRenderer.getExtraSource(appRenderer);
        Provider3 requestSource = AppModule.getRequestSource(appModule);
        Provider3 formatSource = AppRenderer.getFormatSource(appRenderer);
        Provider3 serviceConfig = AppRenderer.getServiceConfig(appRenderer);
        // ServiceFactory takes fifteen inputs. Its provider then feeds the worker, measurement,
        // preference, request and action factories through serviceProviderRef, each paired with
        // its own NoArgFactory.
        this.serviceProvider = Providers.of(new ServiceFactory(executor2, noArgFactory3, clock3, requestKey, clientRef, dataSourceProvider, fetchSource, limiterProvider, sourceProvider, requestPoolProvider, storageSource, extraSource, requestSource, formatSource, serviceConfig));
        NoArgFactory noArgFactory4 = NoArgFactory.create();
        this.workerProvider = new WorkerFactory(serviceProvider, noArgFactory4);
        // Three provider entries (client hub, queue, worker) and two direct entries (broadcast,
        // plugin) make up the list behind workersProvider.
        ListBuilder builder2 = ListBuilder2.of(3, 2);
        builder2.addProvider(AppRenderer.getClientHub(appRenderer));
        builder2.add(AppRenderer.getBroadcastSource(appRenderer));
        builder2.add(AppRenderer.getPluginSource(appRenderer));
        builder2.addProvider(queueRef);
        builder2.addProvider(workerProvider);
        this.workerList = builder2.build();
        this.workersProvider = Providers.of(new WorkersFactory(workerList));
        Provider3 executor3 = AppModule.getExecutor(appModule);
        Provider3 preferenceStore = AppModule.getPreferenceStore(appModule);
        Provider3 cacheStore = AppModule.getCacheStore(appModule);
        Provider3 loggerFactory2 = AppModule.getLoggerFactory(appModule);
        Provider3 serviceProviderRef = serviceProvider;
        // Binding and engine providers both take clientRef and dataSourceProvider. Window,
        // storage, queue-source and banner providers later each combine bindingRef, a fresh
        // NoArgFactory and engineProvider.
        this.bindingProvider = Providers.of(new BindingFactory(executor3, preferenceStore, cacheStore, clientRef, dataSourceProvider, loggerFactory2));
        Provider3 executor4 = AppModule.getExecutor(appModule);
        Provider3 preferenceStore2 = AppModule.getPreferenceStore(appModule);
        Provider3 loggerFactory3 = AppModule.getLoggerFactory(appModule);
        Provider3 alarmManager = AppModule.getAlarmManager(appModule);
        Provider3 windowPolicy = AppRenderer.getWindowPolicy(appRenderer);
        Provider3 handlerRef = handlerProvider;
        Provider3 bindingRef = bindingProvider;
        this.engineProvider = Providers.of(new EngineFactory(executor4, preferenceStore2, clientRef, dataSourceProvider, loggerFactory3, alarmManager, windowPolicy));
        NoArgFactory noArgFactory5 = NoArgFactory.create();
        this.windowProvider = Providers.of(new WindowFactory(bindingRef, noArgFactory5, engineProvider));
        Provider3 clock5 = AppModule.getClock(appModule);
        // singletonProvider is paired with a separately fetched clock here and again for the
        // bundle, format, broadcast, action bar, dialog and queue factories. BannerHolder also
        // receives it.
        this.coreProvider = Providers.of(new CoreFactory(singletonProvider, clock5));
        NoArgFactory noArgFactory6 = NoArgFactory.create();
        this.measurementProvider = new MeasurementFactory(serviceProviderRef, noArgFactory6);
        Provider3 workersRef = workersProvider;
        // Seven entries: four from the renderer and the window, core and measurement providers
        // built just above.
        ListBuilder builder3 = ListBuilder2.of(5, 2);
        builder3.addProvider(AppRenderer.getEngineCookieSource(appRenderer));
        builder3.addProvider(AppRenderer.getSignalHub(appRenderer));
        builder3.add(AppRenderer.getCoreProvider(appRenderer));
        builder3.add(AppRenderer.getSchedulerSource(appRenderer));
        builder3.addProvider(windowProvider);
        builder3.addProvider(coreProvider);
        builder3.addProvider(measurementProvider);
        this.cookieList = builder3.build();
        // Kept in a local so AdHostFactory receives this exact provider; clientHubRef2 is a
        // further alias used by the analytics and counter-source factories.
        Provider3 clientHubRef = Providers.of(new ClientHubFactory(cookieList));
        this.clientHubProvider = clientHubRef;
        NoArgFactory noArgFactory7 = NoArgFactory.create();
        this.settingsProvider = Providers.of(new SettingsFactory(presenterProvider, noArgFactory7, preferencesProvider));
        NoArgFactory noArgFactory8 = NoArgFactory.create();
        this.storageProvider = Providers.of(new StorageFactory(bindingRef, noArgFactory8, engineProvider));
        Provider3 clock6 = AppModule.getClock(appModule);
        this.bundleProvider = Providers.of(new BundleFactory(singletonProvider, clock6));
        Provider3 clock7 = AppModule.getClock(appModule);
        Provider3 clientHubRef2 = clientHubProvider;
        this.formatProvider = Providers.of(new FormatFactory(singletonProvider, clock7));
        Provider3 adSource = Providers.of(AdSourceFactory.create());
        this.adSourceProvider = adSource;
        Provider3 preferencesRef = preferencesProvider;
        NoArgFactory noArgFactory9 = NoArgFactory.create();
        Provider3 presenterRef = presenterProvider;
        // Stored without the Providers.of wrapping that configProvider and most other providers
        // receive.
        this.credentialProvider = new CredentialFactory(adSourceProvider, noArgFactory9);
        // One direct renderer entry plus the format and credential providers; the resulting list
        // goes to DispatchChannelFactory together with the data source.
        ListBuilder builder4 = ListBuilder2.of(2, 1);
        builder4.add(AppRenderer.getPermissionGate(appRenderer));
        builder4.addProvider(formatProvider);
        builder4.addProvider(credentialProvider);
        this.permissionList = builder4.build();
        this.dispatchChannelProvider = Providers.of(new DispatchChannelFactory(permissionList, dataSourceProvider));
        NoArgFactory noArgFactory10 = NoArgFactory.create();
        this.userSettingsProvider = new UserSettingsFactory(dispatchChannelProvider, noArgFactory10);
        NoArgFactory noArgFactory11 = NoArgFactory.create();
        this.preferenceProvider = new PreferenceFactory(serviceProviderRef, noArgFactory11);
        // One AccessibilityFactory instance under three names; AdHostFactory, DataProviderFactory,
        // AdRequestHolder, AdGate, every ad component factory and SessionFactory all receive this
        // same object.
        AccessibilityFactory accessibility = new AccessibilityFactory(scopeHolder);
        AccessibilityFactory accessibilityRef = accessibility;
        this.accessibilityProvider = accessibility;
        this.dataProvider = Providers.of(new DataProviderFactory(accessibilityProvider, accountRef));
        this.signalProvider = new SignalProviderFactory(storeHost, dataProvider);
        // The largest list: ten entries, three direct and seven providers, consumed only by
        // StateFactory.
        ListBuilder builder5 = ListBuilder2.of(7, 3);
        builder5.addProvider(AppRenderer.getSettingsStore(appRenderer));
        builder5.addProvider(AppRenderer.getLoggerBinding(appRenderer));
        builder5.add(AppRenderer.getSignalBus(appRenderer));
        builder5.add(AppRenderer.getEventBus(appRenderer));
        builder5.add(settingsProvider);
        builder5.addProvider(storageProvider);
        builder5.addProvider(bundleProvider);
        builder5.addProvider(userSettingsProvider);
        builder5.addProvider(preferenceProvider);
        builder5.addProvider(signalProvider);
        this.stateList = builder5.build();
        Provider3 stateSource = Providers.of(new StateFactory(stateList));
        this.stateProvider = stateSource;
        Provider3 secureStore2 = AppModule.getSecureStore(appModule);
        this.counterProvider = Providers.of(new CounterFactory(dataSourceProvider, secureStore2));
        NoArgFactory noArgFactory12 = NoArgFactory.create();
        this.counterHolder = new CounterHolderFactory(counterProvider, noArgFactory12);
        // Two-entry lists follow the same pattern: one direct renderer entry plus one provider
        // from this component.
        ListBuilder builder6 = ListBuilder2.of(1, 1);
        builder6.add(AppRenderer.getRendererSource(appRenderer));
        builder6.addProvider(counterHolder);
        this.rendererList = builder6.build();
        this.rendererProvider = Providers.of(new RendererFactory(rendererList));
        Provider3 clock8 = AppModule.getClock(appModule);
        this.broadcastProvider = Providers.of(new BroadcastFactory(singletonProvider, clock8));
        ListBuilder builder7 = ListBuilder2.of(1, 1);
        builder7.add(AppRenderer.getHandlerSource(appRenderer));
        builder7.addProvider(broadcastProvider);
        this.broadcastList = builder7.build();
        Provider3 broadcastsSource = Providers.of(new BroadcastsFactory(broadcastList));
        this.broadcastsProvider = broadcastsSource;
        // Shares lazyHolder and the context holder provider with sessionGateProvider, so both
        // factories work from the same holder.
        this.slotProvider = Providers.of(new SlotFactory(lazyHolder, contextHolderRef));
        NoArgFactory noArgFactory13 = NoArgFactory.create();
        this.requestProvider = new RequestItemFactory(serviceProviderRef, noArgFactory13);
        // Nine entries, six of them providers; slot and request providers are the only ones built
        // in this component.
        ListBuilder builder8 = ListBuilder2.of(6, 3);
        builder8.addProvider(AppRenderer.getStorageKeyStore(appRenderer));
        builder8.addProvider(AppRenderer.getStateSource(appRenderer));
        builder8.addProvider(AppRenderer.getPolicyFlags(appRenderer));
        builder8.add(AppRenderer.getWindowState(appRenderer));
        builder8.add(AppRenderer.getRendererMap(appRenderer));
        builder8.add(AppRenderer.getPermissionSource(appRenderer));
        builder8.addProvider(AppRenderer.getRequestHandlerSource(appRenderer));
        builder8.addProvider(slotProvider);
        builder8.addProvider(requestProvider);
        this.requestList = builder8.build();
        Provider3 requestsSource = Providers.of(new RequestsFactory(requestList));
        this.requestsProvider = requestsSource;
        // Built on workersRef, so workers flow through actions into premiumProvider, then into the
        // action list and the interstitial provider.
        this.actionsProvider = Providers.of(new ActionsFactory(workersRef));
        this.premiumProvider = new PremiumFactory(lazyHolder, actionsProvider);
        Provider3 clock9 = AppModule.getClock(appModule);
        this.actionBarProvider = Providers.of(new ActionBarFactory(singletonProvider, clock9));
        ListBuilder builder9 = ListBuilder2.of(2, 1);
        builder9.add(AppRenderer.getNetworkSource(appRenderer));
        builder9.addProvider(premiumProvider);
        builder9.addProvider(actionBarProvider);
        this.actionList = builder9.build();
        this.interstitialProvider = Providers.of(new InterstitialFactory(actionList));
        // Lists may have a single entry; here of(0, 1) matches the single add call and no
        // addProvider.
        ListBuilder builder10 = ListBuilder2.of(0, 1);
        builder10.add(AppRenderer.getTokenSource(appRenderer));
        this.tokenList = builder10.build();
        this.tokenProvider = Providers.of(new TokenFactory(tokenList));
        NoArgFactory noArgFactory14 = NoArgFactory.create();
        this.queueSourceProvider = Providers.of(new QueueSourceFactory(bindingRef, noArgFactory14, engineProvider));
        ListBuilder builder11 = ListBuilder2.of(1, 0);
        builder11.addProvider(queueSourceProvider);
        this.queueList = builder11.build();
        this.adListenerProvider = Providers.of(new AdListenerFactory(queueList));
        Provider3 clock10 = AppModule.getClock(appModule);
        this.dialogProvider = Providers.of(new DialogFactory(singletonProvider, clock10));
        NoArgFactory noArgFactory15 = NoArgFactory.create();
        this.actionProvider = new ActionFactory(serviceProviderRef, noArgFactory15);
        ListBuilder builder12 = ListBuilder2.of(2, 1);
        builder12.add(AppRenderer.getSignalSource(appRenderer));
        builder12.addProvider(dialogProvider);
        builder12.addProvider(actionProvider);
        this.dialogList = builder12.build();
        // OfflineFactory consumes dialogList directly, and its result is combined with bannerList
        // in PremiumDialogFactory.
        this.offlineProvider = new OfflineFactory(dialogList);
        NoArgFactory noArgFactory16 = NoArgFactory.create();
        this.bannerProvider = Providers.of(new BannerFactory(bindingRef, noArgFactory16, engineProvider));
        ListBuilder builder13 = ListBuilder2.of(1, 0);
        builder13.addProvider(bannerProvider);
        this.bannerList = builder13.build();
        NoArgFactory noArgFactory17 = NoArgFactory.create();
        Provider3 requestKey2 = AppModule.getRequestKey(appModule);
        this.premiumDialogProvider = Providers.of(new PremiumDialogFactory(offlineProvider, bannerList, noArgFactory17, requestKey2));
        this.loadProvider = new LoadFactory(clientSource);
        Provider3 preferenceSource = AppRenderer.getPreferenceSource(appRenderer);
        Provider3 graphSource = AppRenderer.getGraphSource(appRenderer);
        // The loader combines the data source, the raw load factory, two renderer sources and the
        // handler provider, and BannerHolder receives it.
        this.loaderProvider = new LoaderFactory(dataSourceProvider, loadProvider, preferenceSource, handlerRef, graphSource);
        ListBuilder builder14 = ListBuilder2.of(1, 1);
        builder14.add(AppRenderer.getAdFlowSource(appRenderer));
        builder14.addProvider(AppRenderer.getDispatchChannel(appRenderer));
        this.offlineList = builder14.build();
        this.interstitialLoader = new InterstitialLoaderFactory(offlineList);
        Provider3 bundleSource = AppRenderer.getBundleSource(appRenderer);
        Provider3 broadcastsRef = broadcastsProvider;
        // BannerHolder is a concrete object kept in the local banner so it can be passed straight
        // to SessionFactory near the end.
        BannerHolder banner = new BannerHolder(clientRef, dataSourceProvider, eventBusRef, requestsProvider, bundleSource, loaderProvider, singletonProvider, interstitialLoader);
        this.bannerHolder = banner;
        // The same TimeoutSource instance goes to TimeoutFactory, AdHostFactory, NavigatorFactory
        // and NavFactory.
        TimeoutSource timeout = new TimeoutSource(storeHost);
        this.timeoutSource = timeout;
        Provider3 networkState2 = AppModule.getNetworkState(appModule);
        Provider3 timeoutRef = Providers.of(new TimeoutFactory(timeoutSource, networkState2));
        this.timeoutProvider = timeoutRef;
        NoArgFactory noArgFactory18 = NoArgFactory.create();
        this.adFlowProvider = Providers.of(new AdFlowFactory(presenterRef, noArgFactory18, preferencesRef));
        // Both entries are direct adds; adFlowProvider joins the list as a plain entry, not
        // through addProvider.
        ListBuilder builder15 = ListBuilder2.of(0, 2);
        builder15.add(AppRenderer.getFlowSource(appRenderer));
        builder15.add(adFlowProvider);
        this.adList = builder15.build();
        Provider3 clockSource2 = AppRenderer.getClockSource(appRenderer);
        Provider3 ad = Providers.of(new AdFactory(clockSource2, adList, dataSourceProvider));
        this.adProvider = ad;
        Provider3 clockSource3 = AppRenderer.getClockSource(appRenderer);
        Provider3 navigationSource = AppRenderer.getNavigationSource(appRenderer);
        Provider3 storageSource2 = AppModule.getStorageSource(appModule);
        Provider3 requestHandler2 = AppModule.getRequestHandler(appModule);
        Provider3 requestPolicy = AppRenderer.getRequestPolicy(appRenderer);
        Provider3 networkState3 = AppModule.getNetworkState(appModule);
        Provider3 secureStore3 = AppModule.getSecureStore(appModule);
        Provider3 formatSource2 = AppRenderer.getFormatSource(appRenderer);
        // AdHostFactory takes eighteen inputs. Most are locals that alias objects held in fields,
        // such as repositoryFactory, timeout, stateSource, delegate, presenter and ad.
        this.adHostProvider = Providers.of(new AdHostFactory(clockSource3, navigationSource, repositoryFactory, timeout, accessibilityRef, storageSource2, stateSource, clientHubRef, broadcastsSource, delegate, requestHandler2, requestPolicy, presenter, timeoutRef, networkState3, ad, secureStore3, formatSource2));
        // FlowHolder wraps adHostProvider, and navigatorProvider reads it, so the ad host sits
        // beneath navigation.
        FlowHolder flow = new FlowHolder(storeHost, adHostProvider);
        this.flowHolder = flow;
        Provider3 requestHandler3 = AppModule.getRequestHandler(appModule);
        ParamFactory paramFactory2 = ParamFactory.create();
        this.requestFactory = Providers.of(new RequestFactory(requestHandler3, paramFactory2));
        Provider3 clock11 = AppModule.getClock(appModule);
        Provider3 clockSource4 = AppRenderer.getClockSource(appRenderer);
        Provider3 networkState4 = AppModule.getNetworkState(appModule);
        this.requestFactoryProvider = Providers.of(new RequestBuilderFactory(requestFactory, clock11, clockSource4, networkState4));
        Provider3 navigatorSource = AppRenderer.getNavigatorSource(appRenderer);
        // navigatorProvider receives the request builder and flow holder as well, while
        // navProvider below gets only the navigator source and timeout source.
        this.navigatorProvider = new NavigatorFactory(navigatorSource, timeoutSource, requestFactoryProvider, flowHolder);
        Provider3 navigatorSource2 = AppRenderer.getNavigatorSource(appRenderer);
        this.navProvider = new NavFactory(navigatorSource2, timeoutSource);
        this.adRequestHolder = new AdRequestHolder(accessibilityProvider);
        Provider3 adRequest = Providers.of(new AdRequestFactory(adRequestHolder));
        this.adRequestProvider = adRequest;
        Provider3 policySource = AppModule.getPolicySource(appModule);
        Provider3 requestPolicy2 = AppRenderer.getRequestPolicy(appRenderer);
        Provider3 clock12 = AppModule.getClock(appModule);
        NoArgFactory noArgFactory19 = NoArgFactory.create();
        // AdGate draws on nine inputs, including both navigator providers and adRequestProvider;
        // gate is handed to AdExecutionComponentFactory and SessionFactory.
        AdGate gate = new AdGate(policySource, requestPolicy2, accountRef, accessibilityProvider, navigatorProvider, navProvider, clock12, noArgFactory19, adRequestProvider);
        this.adGate = gate;
        // Resolved later through setDelegate, since the session graph depends on itself
        this.flowFactory = new DelegatingFactory();
        // This and the next four component factories all receive flowFactory while it still has no
        // delegate.
        Provider3 adLoadComponent = Providers.of(new AdLoadComponentFactory(loadProvider, flowFactory, accessibilityProvider));
        this.adLoadComponentProvider = adLoadComponent;
        Provider3 adShowComponent = Providers.of(new AdShowComponentFactory(loadProvider, flowFactory, accessibilityProvider));
        this.adShowComponentProvider = adShowComponent;
        Provider3 cacheStore2 = AppModule.getCacheStore(appModule);
        Provider3 adCacheComponent = Providers.of(new AdCacheComponentFactory(loadProvider, flowFactory, accessibilityProvider, cacheStore2));
        this.adCacheComponentProvider = adCacheComponent;
        Provider3 adEventComponent = Providers.of(new AdEventComponentFactory(flowFactory, accessibilityProvider));
        this.adEventComponentProvider = adEventComponent;
        Provider3 executor5 = AppModule.getExecutor(appModule);
        Provider3 adExecutionComponent = Providers.of(new AdExecutionComponentFactory(executor5, accessibilityProvider, adGate, flowFactory));
        this.adExecutionComponentProvider = adExecutionComponent;
        Provider3 executor6 = AppModule.getExecutor(appModule);
        Provider3 requestPolicy3 = AppRenderer.getRequestPolicy(appRenderer);
        // Concrete ScopeComponentFactory kept in a local so SessionFactory receives this instance.
        ScopeComponentFactory scopeComponent = new ScopeComponentFactory(scopeHolder, executor6, requestPolicy3);
        this.scopeComponentFactory = scopeComponent;
        Provider3 clock13 = AppModule.getClock(appModule);
        Provider3 navigationSource2 = AppRenderer.getNavigationSource(appRenderer);
        Provider3 storageSource3 = AppModule.getStorageSource(appModule);
        Provider3 requestHandler4 = AppModule.getRequestHandler(appModule);
        Provider3 executor7 = AppModule.getExecutor(appModule);
        Provider3 serialExecutor = AppModule.getSerialExecutor(appModule);
        // SessionFactory needs all five ad component providers, and each holds flowFactory, so the
        // delegate can only be supplied after they exist. This call therefore has to stay below
        // them and before any code calls get on flowFactory.
        DelegatingFactory.setDelegate(flowFactory,
                Providers.of(new SessionFactory(banner, clock13, accessibility, flow, gate, accountFactory, navigationSource2, adLoadComponent, adShowComponent, adCacheComponent, adEventComponent, adExecutionComponent, scopeComponent, storageSource3, requestHandler4, executor7, adRequest,
                adSource, serialExecutor)));
        Provider3 analyticsSource = AppRenderer.getAnalyticsSource(appRenderer);
        Provider3 counterSource = AppRenderer.getCounterSource(appRenderer);
        // Analytics and counter-source factories share their first five inputs; analytics adds the
        // data source and handler, while counter-source adds the broadcasts provider.
        this.analyticsProvider = Providers.of(new AnalyticsFactory(clientHubRef2, workersRef, analyticsSource, interstitialProvider, counterSource, dataSourceProvider, handlerRef));
        Provider3 clockSource5 = AppRenderer.getClockSource(appRenderer);
        this.dispatcherProvider = Providers.of(new DispatcherFactory(clockSource5, dataSourceProvider));
        Provider3 clock14 = AppModule.getClock(appModule);
        // Stats builds on the request builder provider and the dispatcher provider assigned just
        // above.
        this.statsProvider = Providers.of(new StatsFactory(clock14, requestFactoryProvider, dispatcherProvider));
        Provider3 analyticsSource2 = AppRenderer.getAnalyticsSource(appRenderer);
        Provider3 counterSource2 = AppRenderer.getCounterSource(appRenderer);
        this.counterSourceProvider = Providers.of(new CounterSourceFactory(clientHubRef2, workersRef, analyticsSource2, interstitialProvider, counterSource2, broadcastsRef));
    }

    @Override
    public final Repository getRepository() {
        // Returns whatever analyticsProvider yields, cast to Repository; a different runtime type
        // raises ClassCastException at this cast.
        return (Repository) this.analyticsProvider.get();
    }

    @Override
    public final EnvironmentResult getEnvironment() {
        throw null;
    }

    @Override
    public final Session getSession() {
        // Works only through flowFactory, which by the time an instance is reachable delegates to
        // the SessionFactory provider set in the constructor.
        return (Session) this.flowFactory.get();
    }

    @Override
    public final AppConfig createConfig() {
        // Assembles four parts: config from the renderer's config access, environment from the
        // ScopeHolder and a JavaScript executor from the StoreHost. Each is passed to
        // checkNotNullFromProvides before the next is fetched, and the fourth comes from
        // Providers.getChecked on the ad execution component provider.
        ConfigData configData = AppRenderer.getConfigAccess(this.sourceModule).create();
        Checks.checkNotNullFromProvides(configData);
        EnvironmentData environmentData = this.scope.create();
        Checks.checkNotNullFromProvides(environmentData);
        NativeJavascriptExecutor javascriptExecutor = this.provider.create();
        Checks.checkNotNullFromProvides(javascriptExecutor);
        CheckedValue checkedValue = Providers.getChecked(this.adExecutionComponentProvider);
        return new AppConfig(configData, environmentData, javascriptExecutor, checkedValue);
    }

    @Override
    public final ContextResult getContext() {
        throw null;
    }

    @Override
    public final ComponentDispatcher getPreferences() {
        // Returns the counter-source provider's value cast to ComponentDispatcher.
        return (ComponentDispatcher) this.counterSourceProvider.get();
    }

    @Override
    public final StoreComponent getStore() {
        throw null;
    }

    @Override
    public final Account getAccount() {
        // Returns the stats provider's value cast to Account.
        return (Account) this.statsProvider.get();
    }
}
