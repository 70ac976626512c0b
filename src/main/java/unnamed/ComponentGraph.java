/*
 * Wires one component's object graph. The constructor takes a set of modules, settings objects, a
 * SessionState and a ContextModule, then builds a long chain of provider objects, each receiving
 * earlier ones as inputs, and stores every result in a public final field. Several groups of
 * providers are first collected into keyed maps (ProviderMaps, LazyProviderMaps) or lists
 * (ListBuilder2), and each built map or list is passed on as one input to a later factory. Static
 * getters hand single fields to code holding a graph reference. The overridden GraphComponent
 * methods read a stored provider (mainController, rendererState, clock), read the session state,
 * or create an AdRequestComponentImpl that receives this graph.
 */
package unnamed;

/**
 * Dependency graph of one component: every provider is built once in the constructor and
 * handed on to subcomponents through the static accessors below.
 */
public final class ComponentGraph extends GraphComponent {
    /**
     * Holds this graph so createRequestComponent can hand it to AdRequestComponentImpl. Field
     * initializers run after the superclass constructor and before the constructor body, so the
     * reference is already set when the first provider is built.
     */
    public final ComponentGraph self = this;
    /**
     * Kept for createRequestComponent, which passes it to each new AdRequestComponentImpl. Inside
     * the constructor the static AppModule accessors are called on the parameter of the same name,
     * which is the same object.
     */
    public final AppModule appModule;
    /**
     * The ContextModule given to the constructor; holder() and dialogInputs read it, while other
     * factories take the ctx parameter directly.
     */
    public final ContextModule contextHolder;
    /**
     * Read by sessionSnapshot() and getSessionState(); the many session-based holder factories
     * below receive the same object through the constructor parameter instead.
     */
    public final SessionState sessionState;
    /**
     * Bare HolderProviderFactory over the context module, not wrapped in Providers.cached. This
     * one object is passed to many factories below, so they all go through a single factory
     * instance.
     */
    public final Provider3 holderProvider;
    public final Provider3 clockProvider;
    public final Provider3 clockSourceProvider;
    public final Provider3 webViewFactoryProvider;
    public final Provider3 eventFlow;
    public final Provider3 adRequestStore;
    public final Provider3 testFlagsProvider;
    public final Provider3 mediaProvider;
    public final Provider3 signalsProvider;
    public final Provider3 rendererProvider;
    /**
     * Two-entry map keyed by ProviderKind constants (SIGNALS and RENDERER); requestFactory takes
     * the whole map as one input.
     */
    public final Provider3 rendererMap;
    public final Provider3 requestFactory;
    public final Provider3 requestProvider;
    public final Provider3 adapterList;
    public final Provider3 adRequestProvider;
    public final Provider3 eventList;
    public final Provider3 stateProvider;
    public final Provider3 cacheProvider;
    public final Provider3 adStorageProvider;
    public final Provider3 notificationProvider;
    public final Provider3 networkConfig;
    public final Provider3 networkMonitorProvider;
    public final Provider3 eventQueueProvider;
    public final Provider3 lifecycleProvider;
    public final Provider3 sessionSourceProvider;
    public final Provider3 queueProvider;
    public final Provider3 viewRegistryProvider;
    /**
     * Combined list of two single providers and two collection providers; privacyStateProvider is
     * its only consumer.
     */
    public final Provider3 observerList;
    public final Provider3 privacyStateProvider;
    public final Provider3 deviceInfoProvider;
    public final Provider3 trackingFlagProvider;
    public final Provider3 inspectorServerProvider;
    /**
     * Two-entry map keyed by method-name strings; userSettingsProvider takes it together with
     * adTimeoutConfigProvider.
     */
    public final Provider3 consentMap;
    public final Provider3 adListenerProvider;
    public final Provider3 cookieConsentProvider;
    public final Provider3 renderInBrowserProvider;
    public final Provider3 optedOutProvider;
    public final Provider3 verticalOptOutProvider;
    public final Provider3 consentConfigProvider;
    public final Provider3 inspectorGestureProvider;
    public final Provider3 cookieStoreProvider;
    /**
     * Holds the seven-entry string-keyed map built from factory3, not a single provider; keys and
     * values are listed where the map is built.
     */
    public final Provider3 adTimeoutConfigProvider;
    public final Provider3 userSettingsProvider;
    public final Provider3 bundleProvider;
    public final Provider3 keyStoreProvider;
    public final Provider3 accountProvider;
    public final Provider3 accountRepoProvider;
    public final Provider3 profileProvider;
    public final Provider3 jobConfig;
    public final Provider3 settingsProvider;
    public final Provider3 settingsRepoProvider;
    public final Provider3 settingsStoreProvider;
    public final Provider3 themeProvider;
    public final Provider3 themeStoreProvider;
    public final Provider3 localeProvider;
    public final Provider3 localeStoreProvider;
    public final Provider3 langProvider;
    public final Provider3 langRepo;
    public final Provider3 prefsProvider;
    public final Provider3 navStore;
    public final Provider3 navProvider;
    public final Provider3 routeProvider;
    public final Provider3 deepLinkProvider;
    public final Provider3 webProvider;
    public final Provider3 webRepoProvider;
    public final Provider3 webRepoInputs;
    public final Provider3 syncProvider;
    public final Provider3 launchProvider;
    public final Provider3 startupProvider;
    public final Provider3 bootList;
    public final Provider3 jobProvider;
    public final Provider3 exportProvider;
    public final Provider3 workProvider;
    public final Provider3 alarmProvider;
    public final Provider3 lockProvider;
    public final Provider3 wakeProvider;
    public final Provider3 broadcastProvider;
    public final Provider3 notifInputs;
    public final Provider3 notifProvider;
    public final Provider3 sharingProvider;
    public final Provider3 shareRepoProvider;
    public final Provider3 linkProvider;
    public final Provider3 billingProvider;
    public final Provider3 billingRepoProvider;
    public final Provider3 paymentInputs;
    public final Provider3 paymentModule;
    public final Provider3 subscriptionProvider;
    public final Provider3 subInputs;
    public final Provider3 hostProvider;
    public final Provider3 accountInputs;
    public final Provider3 hostStoreProvider;
    public final Provider3 eventInputs;
    public final Provider3 eventProvider;
    public final Provider3 eventBusProvider;
    public final Provider3 eventDispatchProvider;
    public final Provider3 errorProvider;
    public final Provider3 retryProvider;
    public final Provider3 errorHandlerProvider;
    public final Provider3 componentRoot;
    public final Provider3 debugProvider;
    public final Provider3 debugModule;
    public final Provider3 debugRepoProvider;
    public final Provider3 diagInputs;
    public final Provider3 diagProvider;
    public final Provider3 rootProvider;
    /**
     * List of 36 single providers plus one collection provider; analyticsProvider is its only
     * consumer, and routerProvider depends on it through analyticsProvider.
     */
    public final Provider3 componentList;
    public final Provider3 analyticsProvider;
    public final Provider3 routerProvider;
    public final Provider3 navigationProvider;
    public final Provider3 sessionProvider;
    public final Provider3 feedProvider;
    public final Provider3 providerList;
    public final Provider3 rendererHolder;
    public final Provider3 dialogInputs;
    public final Provider3 dialogState;
    public final Provider3 adPipeline;
    /**
     * Wraps this graph itself so factories can take the graph as an ordinary provider input.
     */
    public final Provider3 selfProvider;
    public final Provider3 loaderProvider;
    public final Provider3 fileProvider;
    public final Provider3 rtbRenderer;
    public final Provider3 reportProvider;
    public final Provider3 vendorProvider;
    public final Provider3 webViewProvider;
    public final Provider3 firstPartyRenderer;
    public final Provider3 ctxInputs;
    public final Provider3 appOpenInputs;
    public final Provider3 recursiveRenderer;
    public final Provider3 thirdPartyHolder;
    public final Provider3 thirdPartyRenderer;
    public final Provider3 rendererRegistry;
    public final Provider3 rendererFactory;
    public final Provider3 adFlowProvider;
    public final Provider3 adInputs;
    public final Provider3 bootStoreProvider;
    public final Provider3 fractionProvider;
    public final Provider3 fractionHolder;
    /**
     * Built from a null instance; it fills the matching input slot of MainComponentFactory.
     */
    public final Provider3 nullProvider;
    public final Provider3 keyProvider;
    public final Provider3 kvStore;
    public final Provider3 viewInputs;
    public final Provider3 viewProvider;
    public final Provider3 launchHolder;
    public final Provider3 networkInputs;
    public final Provider3 networkProvider;
    public final Provider3 networkMap;
    public final Provider3 cacheInputs;
    public final Provider3 storageProvider;
    public final Provider3 storageInputs;
    public final Provider3 storageHelper;
    public final Provider3 queueInputs;
    public final Provider3 bannerInputs;
    public final Provider3 valueSupplier;
    public final Provider3 inputsProvider;
    public final Provider3 cacheStore;
    public final Provider3 cacheStoreProvider;
    public final Provider3 sharedList;
    public final Provider3 listHolder;
    public final Provider3 feedbackProvider;
    public final Provider3 feedbackStore;
    public final Provider3 nightModeProvider;
    public final Provider3 themeHelper;
    public final Provider3 themeHolder;
    public final Provider3 logStore;
    public final Provider3 logProvider;
    public final Provider3 helpProvider;
    public final Provider3 mainComponent;
    public final Provider3 notifHelper;
    public final Provider3 prefsHolder;
    public final Provider3 activityLauncher;
    public final Provider3 logHolder;
    public final Provider3 dialogHolder;
    public final Provider3 adStorageHolder;
    public final Provider3 cookieConsentHolder;
    public final Provider3 appInfoProvider;
    public final Provider3 envHolder;
    public final Provider3 sharingHolder;
    public final Provider3 shareHolder;
    public final Provider3 consentHolder;
    public final Provider3 remoteConfigProvider;
    public final Provider3 trackingHolder;
    public final Provider3 bootHolder;
    public final Provider3 eventSinkHolder;
    public final Provider3 debugHolder;
    public final Provider3 renderHolder;
    public final Provider3 webFactoryProvider;
    public final Provider3 testFlagsHolder;
    public final Provider3 deviceHolder;
    public final Provider3 lazyHolder;
    public final Provider3 inspectorHolder;
    public final Provider3 readerProvider;
    public final Provider3 reportHolder;
    public final Provider3 readerHolder;
    public final Provider3 optionsList;
    public final Provider3 viewRegistryHolder;
    public final Provider3 cookieStoreHolder;
    public final Provider3 networkHolder;
    public final Provider3 handlerHolder;
    public final Provider3 sessionHolder;
    public final Provider3 fnList;
    public final Provider3 kvProvider;
    public final Provider3 settingsReaderHolder;
    /**
     * Built last from the session state alone; getLastSessionProvider exposes it.
     */
    public final Provider3 lastSessionProvider;

    /**
     * Builds every field in dependency order. Because the fields are blank finals read by simple
     * name, javac rejects any statement that reads a field before it is definitely assigned, so a
     * line cannot be moved above the assignment of one of its inputs without breaking compilation.
     * Each AppModule.xxxProvider(appModule) call supplies an input from the app module, and each
     * NoArgFactory.create() or NoArgFactory3.create() call supplies a factory that needs no
     * inputs.
     */
    public ComponentGraph(AppModule appModule, AdInfoModule adInfo, RequestInfoModule requestInfo, OutboxModule outboxInfo,
                          AppSettingsModule appSettings, SessionState sessions,
                          ContextModule ctx, ComponentProvider componentProvider, HostSettingsModule hostSettings,
                          JobSettings jobSettings, EventBusSettings fbSettings, ExtraConfig extraConfig) {
        this.appModule = appModule;
        contextHolder = ctx;
        sessionState = sessions;
        // Kept bare here, while holder() reaches the same result by calling
        // HolderProviderFactory.provide on contextHolder. Both paths start from the same ctx
        // object.
        holderProvider = new HolderProviderFactory(ctx);
        // clock() reads this field, and clockProvider is also passed to eventFlow,
        // analyticsProvider, reportProvider, adFlowProvider, networkProvider and helpProvider. The
        // ClockProviderFactory is fed by the app module's time source.
        clockProvider = Providers.cached(new ClockProviderFactory(AppModule.timeSourceProvider(appModule)));
        clockSourceProvider = Providers.cached(ClockSourceProviderFactory.create());
        // Depends on holderProvider and clockSourceProvider, so both must be assigned above. Its
        // result is reused by eventFlow, adRequestProvider, settingsStoreProvider and
        // syncProvider.
        webViewFactoryProvider = Providers.cached(new WebViewFactoryProviderFactory(
            AppModule.webViewCacheProvider(appModule),
            AppModule.backgroundExecutorProvider(appModule),
            holderProvider,
            clockSourceProvider,
            NoArgFactory3.create()
        ));
        // Left unwrapped; mainComponent is its only consumer. Its inputs include clockProvider and
        // webViewFactoryProvider, both built above.
        eventFlow = new EventFlowFactory(
            AppModule.uiExecutorProvider(appModule),
            AppModule.contextProvider(appModule),
            AppModule.versionInfoProvider(appModule),
            holderProvider,
            NoArgFactory.create(),
            NoArgFactory3.create(),
            clockProvider,
            webViewFactoryProvider
        );
        // Takes only the app context; mediaProvider and routerProvider both receive this same
        // object.
        adRequestStore = new AdRequestStoreFactory(AppModule.contextProvider(appModule));
        testFlagsProvider = Providers.cached(TestFlagsProviderFactory.create());
        // Combines the request store, version info, media options and test flags. settingsProvider
        // and webViewProvider take its result, so media setup sits upstream of all settings-based
        // providers.
        mediaProvider = Providers.cached(new MediaProviderFactory(
            AppModule.contextProvider(appModule),
            adRequestStore,
            AppModule.versionInfoProvider(appModule),
            MediaOptionsFactory.create(),
            testFlagsProvider
        ));
        signalsProvider = Providers.cached(SignalsProviderFactory.create());
        rendererProvider = Providers.cached(RendererProviderFactory.create());
        // Capacity 2 matches the two put calls that follow. Keys are ProviderKind values rather
        // than strings, unlike the string-keyed maps further down.
        Factory factory = ProviderMaps.builder(2);
        factory.put(ProviderKind.SIGNALS, signalsProvider);
        factory.put(ProviderKind.RENDERER, rendererProvider);
        rendererMap = factory.build();
        // Takes the media provider and the two-entry renderer map; requestProvider is its only
        // consumer.
        requestFactory = new RequestFactoryFactory(mediaProvider, rendererMap);
        requestProvider = Providers.cached(new RequestProviderFactory(NoArgFactory.create(), requestFactory));
        // builder(individual, collection): addProvider adds one element, addCollectionProvider a whole collection
        ListBuilder adapterListBuilder = ListBuilder2.builder(2, 0);
        // The two adapters are added one at a time, matching the count of 2 individual entries and
        // 0 collections passed to builder.
        adapterListBuilder.addProvider(DefaultAdapterFactory.create());
        adapterListBuilder.addProvider(FallbackAdapterFactory.create());
        adapterList = adapterListBuilder.build();
        // Feeds adStorageProvider. Its inputs are the web view factory, the adapter list and the
        // app module's scheduled executor.
        adRequestProvider = Providers.cached(new AdRequestProviderFactory(webViewFactoryProvider, adapterList, AppModule.scheduledExecutorProvider(appModule)));
        // One single entry and no collections; the resulting list feeds cacheProvider.
        ListBuilder eventListBuilder = ListBuilder2.builder(1, 0);
        eventListBuilder.addProvider(EventListEntryFactory.create());
        eventList = eventListBuilder.build();
        // Built from the test flags only; cacheProvider and themeProvider both receive this same
        // object.
        stateProvider = Providers.cached(new StateProviderFactory(testFlagsProvider));
        cacheProvider = Providers.cached(new CacheProviderFactory(eventList, stateProvider));
        // Chains adRequestProvider and cacheProvider. The result is one of the two single entries
        // in observerList.
        adStorageProvider = Providers.cached(new AdStorageProviderFactory(adRequestProvider, NoArgFactory.create(), cacheProvider));
        notificationProvider = Providers.cached(new NotificationProviderFactory(AppModule.notificationSourceProvider(appModule), AppModule.uiExecutorProvider(appModule)));
        // Same three-input pattern (appSettings, notificationProvider, a no-arg factory) as
        // localeProvider and several holder factories below. Each call creates a separate object
        // even though the inputs match. This one is added to observerList as a collection
        // provider.
        networkConfig = new NetworkConfigFactory(appSettings, notificationProvider, NoArgFactory.create());
        networkMonitorProvider = Providers.cached(NetworkMonitorProviderFactory.create());
        // Starts the chain eventQueueProvider, lifecycleProvider, sessionSourceProvider,
        // queueProvider, viewRegistryProvider, in which each step takes the previous one.
        // lifecycleProvider is also passed to navigationProvider.
        eventQueueProvider = new EventQueueProviderFactory(AppModule.contextProvider(appModule));
        lifecycleProvider = new LifecycleProviderFactory(eventQueueProvider, AppModule.lifecycleSourceProvider(appModule));
        sessionSourceProvider = new SessionSourceProviderFactory(lifecycleProvider, AppModule.sessionStoreProvider(appModule));
        queueProvider = new QueueProviderFactory(networkMonitorProvider, sessionSourceProvider);
        viewRegistryProvider = Providers.cached(new ViewRegistryProviderFactory(queueProvider, NoArgFactory.create()));
        // The arguments (2, 2) mean two single providers and two collection providers, matching
        // the two addProvider calls and the two addCollectionProvider calls below. Keep both
        // numbers in step with the adds when changing the list.
        ListBuilder observerListBuilder = ListBuilder2.builder(2, 2);
        observerListBuilder.addCollectionProvider(requestProvider);
        observerListBuilder.addProvider(adStorageProvider);
        observerListBuilder.addCollectionProvider(networkConfig);
        observerListBuilder.addProvider(viewRegistryProvider);
        observerList = observerListBuilder.build();
        // Consumes the whole observer list. deviceInfoProvider depends on it, and so do
        // navProvider, routerProvider, rtbRenderer, thirdPartyRenderer, adFlowProvider,
        // themeHelper, helpProvider and mainComponent through deviceInfoProvider.
        privacyStateProvider = new PrivacyStateProviderFactory(observerList);
        deviceInfoProvider = Providers.cached(new DeviceInfoProviderFactory(
            NoArgFactory.create(),
            AppModule.deviceStateProvider(appModule),
            privacyStateProvider
        ));
        trackingFlagProvider = new TrackingFlagProviderFactory(AppModule.measurementNpaProvider(appModule));
        inspectorServerProvider = new InspectorServerProviderFactory(AppModule.inspectorProvider(appModule));
        // Capacity 2 matches the two string keys put below; the keys are the method-name strings
        // the map is looked up by.
        Factory factory2 = ProviderMaps.builder(2);
        factory2.put("setAppMeasurementNPA", trackingFlagProvider);
        factory2.put("setInspectorServerData", inspectorServerProvider);
        consentMap = factory2.build();
        // Built from ctx and the app context. This object is passed to more consumers than most,
        // including cookieConsentProvider, prefsProvider, navStore, navProvider, workProvider,
        // eventInputs, componentRoot, adPipeline, loaderProvider, the renderers, launchHolder and
        // getAdListenerProvider.
        adListenerProvider = Providers.cached(new AdListenerProviderFactory(ctx, AppModule.contextProvider(appModule)));
        cookieConsentProvider = new CookieConsentProviderFactory(adListenerProvider);
        renderInBrowserProvider = new RenderInBrowserProviderFactory(AppModule.renderInBrowserSourceProvider(appModule));
        optedOutProvider = Providers.cached(new OptedOutProviderFactory(AppModule.sessionStoreProvider(appModule)));
        verticalOptOutProvider = new VerticalOptOutProviderFactory(AppModule.sessionStoreProvider(appModule));
        consentConfigProvider = new ConsentConfigProviderFactory(AppModule.contextProvider(appModule));
        inspectorGestureProvider = new InspectorGestureProviderFactory(AppModule.inspectorProvider(appModule));
        cookieStoreProvider = new CookieStoreProviderFactory(AppModule.inspectorProvider(appModule));
        // Capacity 7 matches the seven put calls. Each key is a setting name mapped to one
        // provider; optedOutProvider is the only value wrapped in Providers.cached. The built map
        // is stored in adTimeoutConfigProvider.
        Factory factory3 = ProviderMaps.builder(7);
        factory3.put("setCookie", cookieConsentProvider);
        factory3.put("setRenderInBrowser", renderInBrowserProvider);
        factory3.put("contentUrlOptedOutSetting", optedOutProvider);
        factory3.put("contentVerticalOptedOutSetting", verticalOptOutProvider);
        factory3.put("setAppMeasurementConsentConfig", consentConfigProvider);
        factory3.put("setInspectorGesture", inspectorGestureProvider);
        factory3.put("setTestMode", cookieStoreProvider);
        adTimeoutConfigProvider = factory3.build();
        // Takes both string-keyed maps (two entries and seven entries). mainComponent is its only
        // consumer.
        userSettingsProvider = new UserSettingsProviderFactory(consentMap, adTimeoutConfigProvider);
        bundleProvider = new BundleProviderFactory(
            AppModule.bundleSourceProvider(appModule),
            AppModule.bundleConfigProvider(appModule),
            AppModule.analyticsSourceProvider(appModule),
            AppModule.themeSourceProvider(appModule)
        );
        // Built from ctx and clockSourceProvider. The same object reaches accountProvider,
        // recursiveRenderer, adFlowProvider, mainComponent and getKeyStoreProvider.
        keyStoreProvider = Providers.cached(new KeyStoreProviderFactory(ctx, clockSourceProvider));
        // The only place the componentProvider constructor parameter is used. Its result feeds
        // adPipeline, recursiveRenderer and adFlowProvider.
        accountProvider = Providers.cached(new AccountProviderFactory(
            componentProvider,
            AppModule.scheduledExecutorProvider(appModule),
            bundleProvider,
            keyStoreProvider,
            AppModule.accountSourceProvider(appModule)
        ));
        accountRepoProvider = Providers.cached(new AccountRepoProviderFactory(
            AppModule.contextProvider(appModule),
            AppModule.backgroundExecutorProvider(appModule)
        ));
        // Uses the requestInfo module parameter; the result is one of the single entries in
        // providerList.
        profileProvider = new ProfileProviderFactory(requestInfo, accountRepoProvider);
        // Wraps the jobSettings argument as a provider so settingsProvider and notifProvider can
        // take it like any other input.
        jobConfig = InstanceProviders.of(jobSettings);
        // Fed by mediaProvider and jobConfig. Six cached providers build on it:
        // settingsRepoProvider, bootStoreProvider, storageProvider, appInfoProvider,
        // remoteConfigProvider and webFactoryProvider.
        settingsProvider = Providers.cached(new SettingsProviderFactory(mediaProvider, jobConfig));
        settingsRepoProvider = Providers.cached(new SettingsRepoProviderFactory(settingsProvider, NoArgFactory.create()));
        settingsStoreProvider = Providers.cached(new SettingsStoreProviderFactory(webViewFactoryProvider, AppModule.webViewCacheProvider(appModule)));
        themeProvider = Providers.cached(new ThemeProviderFactory(
            stateProvider,
            AppModule.themeSourceProvider(appModule),
            AppModule.backgroundExecutorProvider(appModule)
        ));
        // Combines settingsStoreProvider, a no-arg factory and themeProvider. queueInputs and
        // testFlagsHolder take the same three inputs, but each is wrapped in its own
        // Providers.cached, so the three fields are distinct objects.
        themeStoreProvider = Providers.cached(new ThemeStoreProviderFactory(
            settingsStoreProvider,
            NoArgFactory.create(),
            themeProvider
        ));
        // Added to providerList as a collection provider. localeStoreProvider below is built from
        // the session state alone.
        localeProvider = new LocaleProviderFactory(appSettings, notificationProvider, NoArgFactory.create());
        localeStoreProvider = new LocaleStoreProviderFactory(sessions);
        langProvider = Providers.cached(new LangProviderFactory(
            AppModule.inspectorProvider(appModule),
            holderProvider,
            clockSourceProvider
        ));
        // Takes langProvider, which createLanguageBinding also reads directly.
        langRepo = new LangRepoFactory(langProvider, NoArgFactory.create());
        prefsProvider = new PrefsProviderFactory(adListenerProvider);
        // Takes prefsProvider, which is built on adListenerProvider, so both must precede this
        // line. notifInputs and routerProvider reuse this navStore.
        navStore = Providers.cached(new NavStoreFactory(adListenerProvider, prefsProvider));
        navProvider = Providers.cached(new NavProviderFactory(deviceInfoProvider, adListenerProvider));
        routeProvider = new RouteProviderFactory(NoArgFactory.create());
        deepLinkProvider = new DeepLinkProviderFactory(routeProvider, AppModule.deviceStateProvider(appModule));
        // webRepoProvider wraps this provider with the scheduled executor. webRepoProvider then
        // feeds webRepoInputs, syncProvider, adInputs, cacheInputs and the adInfo-based holders.
        webProvider = Providers.cached(new WebProviderFactory(
            AppModule.scheduledExecutorProvider(appModule),
            AppModule.backgroundExecutorProvider(appModule),
            holderProvider
        ));
        webRepoProvider = Providers.cached(new WebRepoProviderFactory(AppModule.scheduledExecutorProvider(appModule), webProvider));
        webRepoInputs = new WebRepoInputsFactory(ctx, webRepoProvider);
        // Six inputs, including webRepoInputs and accountRepoProvider. The result is the first
        // single entry in componentList.
        syncProvider = new SyncProviderFactory(
            webRepoInputs,
            AppModule.syncSourceProvider(appModule),
            webRepoProvider,
            accountRepoProvider,
            holderProvider,
            webViewFactoryProvider
        );
        launchProvider = new LaunchProviderFactory(
            AppModule.launchSourceProvider(appModule),
            holderProvider,
            AppModule.contextProvider(appModule),
            AppModule.launchConfigProvider(appModule)
        );
        startupProvider = new StartupProviderFactory(AppModule.scheduledExecutorProvider(appModule), holderProvider);
        // One single entry and no collections. jobProvider and alarmProvider both receive the
        // resulting list object.
        ListBuilder bootListBuilder = ListBuilder2.builder(1, 0);
        bootListBuilder.addProvider(NoArgFactory3.create());
        bootList = bootListBuilder.build();
        jobProvider = new JobProviderFactory(NoArgFactory.create(), AppModule.contextProvider(appModule), bootList);
        exportProvider = new ExportProviderFactory(
            NoArgFactory.create(),
            AppModule.exportSourceProvider(appModule),
            AppModule.exportConfigProvider(appModule),
            AppModule.exportTargetProvider(appModule)
        );
        workProvider = new WorkProviderFactory(adListenerProvider, NoArgFactory.create());
        alarmProvider = new AlarmProviderFactory(bootList);
        lockProvider = new LockProviderFactory(ctx);
        // wakeProvider depends on lockProvider, which is built from ctx alone.
        wakeProvider = new WakeProviderFactory(lockProvider);
        broadcastProvider = new BroadcastProviderFactory(AppModule.contextProvider(appModule), NoArgFactory.create());
        notifInputs = new NotifInputsFactory(prefsProvider, navStore);
        notifProvider = new NotifProviderFactory(jobConfig);
        sharingProvider = new SharingProviderFactory(
            NoArgFactory.create(),
            holderProvider,
            AppModule.versionInfoProvider(appModule),
            AppModule.backgroundExecutorProvider(appModule)
        );
        shareRepoProvider = new ShareRepoProviderFactory(NoArgFactory.create(), AppModule.contextProvider(appModule));
        linkProvider = Providers.cached(new LinkProviderFactory(
            AppModule.linkSourceProvider(appModule),
            AppModule.contextProvider(appModule),
            NoArgFactory.create()
        ));
        billingProvider = new BillingProviderFactory(linkProvider, NoArgFactory.create());
        billingRepoProvider = new BillingRepoProviderFactory(
            NoArgFactory.create(),
            AppModule.contextProvider(appModule),
            AppModule.versionInfoProvider(appModule),
            AppModule.billingSourceProvider(appModule)
        );
        paymentInputs = new PaymentInputsFactory(NoArgFactory.create(), AppModule.contextProvider(appModule));
        paymentModule = new PaymentModuleFactory(NoArgFactory.create());
        subscriptionProvider = new SubscriptionProviderFactory(
            AppModule.subscriptionSourceProvider(appModule),
            NoArgFactory.create(),
            AppModule.contextProvider(appModule)
        );
        subInputs = new SubInputsFactory(NoArgFactory.create());
        hostProvider = new HostProviderFactory(AppModule.renderInBrowserSourceProvider(appModule));
        accountInputs = new AccountInputsFactory(NoArgFactory.create(), AppModule.launchConfigProvider(appModule));
        // Built from the export source. It feeds eventInputs and fileProvider, and fileProvider is
        // passed to rtbRenderer.
        hostStoreProvider = Providers.cached(new HostStoreProviderFactory(AppModule.exportSourceProvider(appModule)));
        eventInputs = new EventInputsFactory(
            NoArgFactory.create(),
            AppModule.deviceStateProvider(appModule),
            NoArgFactory3.create(),
            AppModule.eventSourceProvider(appModule),
            adListenerProvider,
            holderProvider,
            hostStoreProvider,
            AppModule.exportSourceProvider(appModule),
            AppModule.eventConfigProvider(appModule)
        );
        eventProvider = new EventProviderFactory(NoArgFactory.create(), AppModule.contextProvider(appModule));
        // Wraps the EventBusSettings argument; eventDispatchProvider is its only consumer.
        eventBusProvider = InstanceProviders.of(fbSettings);
        eventDispatchProvider = new EventDispatchProviderFactory(eventBusProvider);
        errorProvider = new ErrorProviderFactory(testFlagsProvider, clockSourceProvider);
        retryProvider = new RetryProviderFactory(
            NoArgFactory.create(),
            AppModule.retrySourceProvider(appModule),
            holderProvider,
            NoArgFactory3.create()
        );
        errorHandlerProvider = new ErrorHandlerProviderFactory(NoArgFactory.create(), AppModule.inspectorProvider(appModule));
        componentRoot = new ComponentRootFactory(
            NoArgFactory.create(),
            AppModule.deviceStateProvider(appModule),
            NoArgFactory3.create(),
            adListenerProvider,
            holderProvider,
            AppModule.uiExecutorProvider(appModule)
        );
        debugProvider = new DebugProviderFactory(NoArgFactory.create(), holderProvider);
        debugModule = new DebugModuleFactory(
            AppModule.contextProvider(appModule),
            AppModule.launchConfigProvider(appModule),
            AppModule.deviceStateProvider(appModule),
            NoArgFactory.create()
        );
        debugRepoProvider = new DebugRepoProviderFactory(NoArgFactory.create(), holderProvider, AppModule.debugSourceProvider(appModule));
        diagInputs = new DiagInputsFactory(AppModule.contextProvider(appModule));
        diagProvider = new DiagProviderFactory(
            AppModule.contextProvider(appModule),
            NoArgFactory.create(),
            holderProvider,
            AppModule.versionInfoProvider(appModule)
        );
        rootProvider = new RootProviderFactory(NoArgFactory.create());
        // The arguments (36, 1) match the 36 addProvider calls and the one addCollectionProvider
        // call below. Two entries come straight from the app module (launchSourceProvider and
        // componentSourceProvider) rather than from fields.
        ListBuilder componentListBuilder = ListBuilder2.builder(36, 1);
        componentListBuilder.addCollectionProvider(deepLinkProvider);
        componentListBuilder.addProvider(syncProvider);
        componentListBuilder.addProvider(launchProvider);
        componentListBuilder.addProvider(startupProvider);
        componentListBuilder.addProvider(jobProvider);
        componentListBuilder.addProvider(exportProvider);
        componentListBuilder.addProvider(workProvider);
        componentListBuilder.addProvider(alarmProvider);
        componentListBuilder.addProvider(wakeProvider);
        componentListBuilder.addProvider(broadcastProvider);
        componentListBuilder.addProvider(notifInputs);
        componentListBuilder.addProvider(notifProvider);
        componentListBuilder.addProvider(sharingProvider);
        componentListBuilder.addProvider(shareRepoProvider);
        componentListBuilder.addProvider(billingProvider);
        componentListBuilder.addProvider(billingRepoProvider);
        componentListBuilder.addProvider(AppModule.launchSourceProvider(appModule));
        componentListBuilder.addProvider(paymentInputs);
        componentListBuilder.addProvider(AppModule.componentSourceProvider(appModule));
        componentListBuilder.addProvider(paymentModule);
        componentListBuilder.addProvider(subscriptionProvider);
        componentListBuilder.addProvider(subInputs);
        componentListBuilder.addProvider(hostProvider);
        componentListBuilder.addProvider(accountInputs);
        componentListBuilder.addProvider(eventInputs);
        componentListBuilder.addProvider(eventProvider);
        componentListBuilder.addProvider(eventDispatchProvider);
        componentListBuilder.addProvider(errorProvider);
        componentListBuilder.addProvider(retryProvider);
        componentListBuilder.addProvider(errorHandlerProvider);
        componentListBuilder.addProvider(componentRoot);
        componentListBuilder.addProvider(debugProvider);
        componentListBuilder.addProvider(debugModule);
        componentListBuilder.addProvider(debugRepoProvider);
        componentListBuilder.addProvider(diagInputs);
        componentListBuilder.addProvider(diagProvider);
        componentListBuilder.addProvider(rootProvider);
        componentList = componentListBuilder.build();
        // Takes the component list, clockProvider and the analytics source. routerProvider
        // receives it, so everything downstream of routerProvider depends on all 37 list entries.
        analyticsProvider = new AnalyticsProviderFactory(
            AppModule.contextProvider(appModule),
            NoArgFactory.create(),
            componentList,
            clockProvider,
            AppModule.analyticsSourceProvider(appModule)
        );
        // Eleven inputs gathered from earlier fields and the app module. navigationProvider and
        // mainComponent both take this object.
        routerProvider = new RouterProviderFactory(
            deviceInfoProvider,
            AppModule.versionInfoProvider(appModule),
            prefsProvider,
            adRequestStore,
            RouterOptionsFactory.create(),
            navStore,
            navProvider,
            AppModule.sessionStoreProvider(appModule),
            testFlagsProvider,
            analyticsProvider,
            holderProvider
        );
        navigationProvider = new NavigationProviderFactory(
            AppModule.contextProvider(appModule),
            routerProvider,
            networkMonitorProvider,
            lifecycleProvider,
            AppModule.sessionStoreProvider(appModule)
        );
        // Wraps navigationProvider with the session store. feedProvider and readerProvider both
        // build on it.
        sessionProvider = Providers.cached(new SessionProviderFactory(navigationProvider, AppModule.sessionStoreProvider(appModule)));
        feedProvider = Providers.cached(new FeedProviderFactory(sessionProvider, NoArgFactory.create()));
        // The arguments (5, 2) match the five addProvider calls (profile, settingsRepo,
        // themeStore, langRepo, feed) and the two addCollectionProvider calls (locale,
        // localeStore).
        ListBuilder providerListBuilder = ListBuilder2.builder(5, 2);
        providerListBuilder.addProvider(profileProvider);
        providerListBuilder.addProvider(settingsRepoProvider);
        providerListBuilder.addProvider(themeStoreProvider);
        providerListBuilder.addCollectionProvider(localeProvider);
        providerListBuilder.addCollectionProvider(localeStoreProvider);
        providerListBuilder.addProvider(langRepo);
        providerListBuilder.addProvider(feedProvider);
        providerList = providerListBuilder.build();
        // Built from the session state and providerList. rendererState() reads it, and
        // adFlowProvider receives it as an input.
        rendererHolder = Providers.cached(new RendererHolderFactory(sessions, providerList));
        // Reads the stored contextHolder field, which holds the same object as the ctx parameter.
        dialogInputs = new DialogInputsFactory(contextHolder);
        dialogState = Providers.cached(DialogStateFactory.create());
        // Nine inputs, including accountProvider, dialogInputs and dialogState. It is exposed
        // through getAdPipeline and consumed by adFlowProvider.
        adPipeline = Providers.cached(new AdPipelineFactory(
            accountProvider,
            AppModule.versionInfoProvider(appModule),
            webRepoInputs,
            AppModule.syncSourceProvider(appModule),
            adListenerProvider,
            dialogInputs,
            dialogState,
            AppModule.scheduledExecutorProvider(appModule),
            AppModule.linkSourceProvider(appModule)
        ));
        // Wraps the graph before the constructor has finished. Any read made through it before the
        // constructor returns finds every field assigned below this line still null.
        // loaderProvider, firstPartyRenderer and thirdPartyHolder receive it.
        selfProvider = InstanceProviders.wrap(this);
        loaderProvider = new LoaderProviderFactory(adListenerProvider, selfProvider);
        fileProvider = new FileProviderFactory(hostStoreProvider);
        rtbRenderer = new RtbRendererFactory(deviceInfoProvider, AppModule.rendererSourceProvider(appModule), loaderProvider, fileProvider);
        reportProvider = Providers.cached(new ReportProviderFactory(
            AppModule.contextProvider(appModule),
            AppModule.deviceStateProvider(appModule),
            AppModule.reportSourceProvider(appModule),
            clockProvider
        ));
        vendorProvider = new VendorProviderFactory(AppModule.vendorSourceProvider(appModule));
        // Nine inputs, including reportProvider, mediaProvider and vendorProvider.
        // firstPartyRenderer is its only consumer.
        webViewProvider = Providers.cached(new WebViewProviderFactory(
            WebViewDefaultsFactory.create(),
            adListenerProvider,
            AppModule.linkSourceProvider(appModule),
            reportProvider,
            AppModule.versionInfoProvider(appModule),
            AppModule.webViewSourceProvider(appModule),
            mediaProvider,
            vendorProvider,
            AppModule.rendererConfigProvider(appModule)
        ));
        firstPartyRenderer = new FirstPartyRendererFactory(
            selfProvider,
            adListenerProvider,
            AppModule.firstPartySourceProvider(appModule),
            webViewProvider,
            holderProvider,
            AppModule.versionInfoProvider(appModule),
            FirstPartyOptions.create(),
            AppModule.rendererConfigProvider(appModule)
        );
        ctxInputs = new CtxInputsFactory(ctx);
        appOpenInputs = new AppOpenInputsFactory(sessions);
        // Combines ctxInputs and appOpenInputs (built from ctx and the session state) with the UI
        // executor, accountProvider and keyStoreProvider.
        recursiveRenderer = new RecursiveRendererFactory(
            AppModule.uiExecutorProvider(appModule),
            ctxInputs,
            appOpenInputs,
            accountProvider,
            keyStoreProvider
        );
        thirdPartyHolder = new ThirdPartyHolderFactory(
            adListenerProvider,
            selfProvider,
            NoArgFactory.create()
        );
        thirdPartyRenderer = new ThirdPartyRendererFactory(
            deviceInfoProvider,
            AppModule.rendererSourceProvider(appModule),
            AppModule.thirdPartySourceProvider(appModule),
            thirdPartyHolder
        );
        // Capacity 4 matches the four puts. Each string key names one renderer provider, and
        // rendererFactory takes the whole map.
        Factory factory4 = ProviderMaps.builder(4);
        factory4.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        factory4.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        factory4.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        factory4.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        rendererRegistry = factory4.build();
        rendererFactory = Providers.cached(new RendererFactoryProviderFactory(rendererRegistry));
        // Eleven inputs, among them rendererHolder, adPipeline and rendererFactory. mainComponent
        // is its only consumer.
        adFlowProvider = new AdFlowProviderFactory(
            AppModule.contextProvider(appModule),
            deviceInfoProvider,
            accountProvider,
            rendererHolder,
            adPipeline,
            AppModule.accountSourceProvider(appModule),
            rendererFactory,
            NoArgFactory.create(),
            AppModule.deviceStateProvider(appModule),
            keyStoreProvider,
            clockProvider
        );
        adInputs = new AdInputsFactory(adInfo, webRepoProvider);
        bootStoreProvider = Providers.cached(new BootStoreProviderFactory(settingsProvider, NoArgFactory.create()));
        // Two single entries (adInputs and bootStoreProvider) and no collections; fractionHolder
        // wraps the built list.
        ListBuilder fractionListBuilder = ListBuilder2.builder(2, 0);
        fractionListBuilder.addProvider(adInputs);
        fractionListBuilder.addProvider(bootStoreProvider);
        fractionProvider = fractionListBuilder.build();
        fractionHolder = Providers.cached(new FractionHolderFactory(fractionProvider));
        // Supplies null for the matching input slot of MainComponentFactory.
        nullProvider = InstanceProviders.of(null);
        keyProvider = new KeyProviderFactory(AppModule.contextProvider(appModule));
        kvStore = new KvStoreFactory(AppModule.keyValueSourceProvider(appModule));
        // Eight inputs, including kvStore and the view timing and view scale factories.
        // viewProvider and networkInputs both take this object.
        viewInputs = new ViewInputsFactory(
            AppModule.contextProvider(appModule),
            NoArgFactory.create(),
            ViewTimingFactory.create(),
            AppModule.viewSourceProvider(appModule),
            kvStore,
            AppModule.viewConfigProvider(appModule),
            ViewScaleFactory.create(),
            AppModule.timeSourceProvider(appModule)
        );
        viewProvider = new ViewProviderFactory(
            NoArgFactory.create(),
            keyProvider,
            viewInputs,
            AppModule.timeSourceProvider(appModule),
            AppModule.contextProvider(appModule),
            AppModule.versionInfoProvider(appModule)
        );
        launchHolder = new LaunchHolderFactory(adListenerProvider);
        networkInputs = new NetworkInputsFactory(
            DefaultScheduler.create(),
            NoArgFactory.create(),
            launchHolder,
            viewInputs
        );
        networkProvider = new NetworkProviderFactory(
            AppModule.contextProvider(appModule),
            holderProvider,
            networkInputs,
            NoArgFactory.create(),
            AppModule.deviceStateProvider(appModule),
            networkMonitorProvider,
            clockProvider
        );
        // Lazy map with one entry, "Network" mapped to networkProvider. feedbackProvider takes the
        // map.
        LazyProviderMapBuilder networkMapBuilder = LazyProviderMaps.builder(1);
        networkMapBuilder.put("Network", networkProvider);
        networkMap = networkMapBuilder.build();
        cacheInputs = new CacheInputsFactory(adInfo, webRepoProvider);
        storageProvider = Providers.cached(new StorageProviderFactory(settingsProvider, NoArgFactory.create()));
        storageInputs = Providers.cached(new StorageInputsFactory(
            AppModule.contextProvider(appModule),
            holderProvider,
            AppModule.versionInfoProvider(appModule),
            AppModule.sessionStoreProvider(appModule),
            AppModule.exportConfigProvider(appModule),
            AppModule.timeSourceProvider(appModule)
        ));
        storageHelper = Providers.cached(new StorageHelperFactory(outboxInfo, storageInputs));
        queueInputs = Providers.cached(new QueueInputsFactory(
            settingsStoreProvider,
            NoArgFactory.create(),
            themeProvider
        ));
        bannerInputs = new BannerInputsFactory(appSettings, notificationProvider, NoArgFactory.create());
        valueSupplier = new ValueSupplierFactory(sessions);
        inputsProvider = new InputsProviderFactory(langProvider, NoArgFactory.create());
        cacheStore = new CacheStoreFactory(
            AppModule.contextProvider(appModule),
            AppModule.subscriptionSourceProvider(appModule)
        );
        cacheStoreProvider = Providers.cached(new CacheStoreProviderFactory(cacheStore, NoArgFactory.create()));
        // The arguments (6, 2) match the six addProvider calls and the two addCollectionProvider
        // calls (bannerInputs and valueSupplier). listHolder wraps the result.
        ListBuilder sharedListBuilder = ListBuilder2.builder(6, 2);
        sharedListBuilder.addProvider(cacheInputs);
        sharedListBuilder.addProvider(storageProvider);
        sharedListBuilder.addProvider(storageHelper);
        sharedListBuilder.addProvider(queueInputs);
        sharedListBuilder.addCollectionProvider(bannerInputs);
        sharedListBuilder.addCollectionProvider(valueSupplier);
        sharedListBuilder.addProvider(inputsProvider);
        sharedListBuilder.addProvider(cacheStoreProvider);
        sharedList = sharedListBuilder.build();
        // feedbackProvider and helpProvider both receive this same listHolder.
        listHolder = new ListHolderFactory(sharedList);
        feedbackProvider = new FeedbackProviderFactory(
            networkMap,
            NoArgFactory.create(),
            listHolder
        );
        feedbackStore = new FeedbackStoreFactory(
            AppModule.contextProvider(appModule),
            AppModule.deviceStateProvider(appModule)
        );
        nightModeProvider = new NightModeProviderFactory(
            DefaultScheduler.create(),
            NoArgFactory.create(),
            feedbackStore
        );
        themeHelper = new ThemeHelperFactory(
            NoArgFactory.create(),
            nightModeProvider,
            deviceInfoProvider
        );
        themeHolder = new ThemeHolderFactory(
            AppModule.contextProvider(appModule),
            AppModule.deviceStateProvider(appModule)
        );
        // Seven inputs. It reuses kvStore and fresh ViewScaleFactory and ViewTimingFactory
        // instances, and logProvider takes the result.
        logStore = new LogStoreFactory(
            AppModule.contextProvider(appModule),
            AppModule.logSourceProvider(appModule),
            AppModule.logConfigProvider(appModule),
            ViewScaleFactory.create(),
            kvStore,
            NoArgFactory.create(),
            ViewTimingFactory.create()
        );
        logProvider = new LogProviderFactory(
            DefaultScheduler.create(),
            NoArgFactory.create(),
            themeHolder,
            logStore
        );
        // Nine inputs, including listHolder and logProvider. mainComponent is its only consumer.
        helpProvider = new HelpProviderFactory(
            listHolder,
            logProvider,
            deviceInfoProvider,
            holderProvider,
            AppModule.versionInfoProvider(appModule),
            AppModule.timeSourceProvider(appModule),
            clockProvider,
            AppModule.contextProvider(appModule),
            NoArgFactory.create()
        );
        // Fourteen inputs, which makes it the widest node in the graph; mainController() reads it.
        // Every input is assigned above this line.
        mainComponent = Providers.cached(new MainComponentFactory(
            eventFlow,
            holderProvider,
            deviceInfoProvider,
            userSettingsProvider,
            adFlowProvider,
            fractionHolder,
            nullProvider,
            viewProvider,
            routerProvider,
            NoArgFactory.create(),
            feedbackProvider,
            keyStoreProvider,
            themeHelper,
            helpProvider
        ));
        // The holders from here on follow three recurring input patterns: appSettings with
        // notificationProvider and a no-arg factory, the session state alone, or adInfo with
        // webRepoProvider. Each call still yields its own object. Most of them are returned by a
        // static getter.
        notifHelper = new NotifHelperFactory(appSettings, notificationProvider, NoArgFactory.create());
        prefsHolder = new PrefsHolderFactory(sessions);
        activityLauncher = new ActivityLauncherFactory(adInfo, webRepoProvider);
        logHolder = new LogHolderFactory(appSettings, notificationProvider, NoArgFactory.create());
        dialogHolder = new DialogHolderFactory(sessions);
        adStorageHolder = new AdStorageHolderFactory(ctx);
        cookieConsentHolder = new CookieConsentHolderFactory(adInfo, webRepoProvider);
        appInfoProvider = Providers.cached(new AppInfoProviderFactory(settingsProvider, NoArgFactory.create()));
        envHolder = new EnvHolderFactory(appSettings, notificationProvider, NoArgFactory.create());
        sharingHolder = new SharingHolderFactory(sessions);
        shareHolder = new ShareHolderFactory(sessions);
        consentHolder = new ConsentHolderFactory(adInfo, webRepoProvider);
        remoteConfigProvider = Providers.cached(new RemoteConfigProviderFactory(settingsProvider, NoArgFactory.create()));
        trackingHolder = new TrackingHolderFactory(appSettings, notificationProvider, NoArgFactory.create());
        bootHolder = new BootHolderFactory(sessions);
        eventSinkHolder = new EventSinkHolderFactory(sessions);
        debugHolder = new DebugHolderFactory(sessions);
        renderHolder = Providers.cached(new RenderHolderFactory(adInfo, webRepoProvider));
        webFactoryProvider = Providers.cached(new WebFactoryProviderFactory(settingsProvider, NoArgFactory.create()));
        testFlagsHolder = Providers.cached(new TestFlagsHolderFactory(settingsStoreProvider, NoArgFactory.create(), themeProvider));
        deviceHolder = new DeviceHolderFactory(appSettings, notificationProvider, NoArgFactory.create());
        lazyHolder = new LazyHolderFactory(sessions);
        inspectorHolder = new InspectorHolderFactory(sessions);
        readerProvider = Providers.cached(new ReaderProviderFactory(sessionProvider, NoArgFactory.create()));
        reportHolder = new ReportHolderFactory(appSettings, notificationProvider, NoArgFactory.create());
        readerHolder = new ReaderHolderFactory(sessions);
        // No single entries and two collection providers, matching the arguments (0, 2).
        // viewRegistryHolder wraps the list.
        ListBuilder optionsListBuilder = ListBuilder2.builder(0, 2);
        optionsListBuilder.addCollectionProvider(reportHolder);
        optionsListBuilder.addCollectionProvider(readerHolder);
        optionsList = optionsListBuilder.build();
        viewRegistryHolder = Providers.cached(new ViewRegistryHolderFactory(optionsList));
        cookieStoreHolder = new CookieStoreHolderFactory(sessions);
        networkHolder = new NetworkHolderFactory(sessions);
        handlerHolder = new HandlerHolderFactory(sessions);
        sessionHolder = new SessionHolderFactory(sessions);
        // No single entries and one collection provider (sessionHolder); kvProvider wraps the
        // resulting list.
        ListBuilder fnListBuilder = ListBuilder2.builder(0, 1);
        fnListBuilder.addCollectionProvider(sessionHolder);
        fnList = fnListBuilder.build();
        kvProvider = Providers.cached(new KvProviderFactory(fnList));
        settingsReaderHolder = new SettingsReaderHolderFactory(sessions);
        lastSessionProvider = new LastSessionProviderFactory(sessions);
    }

    /**
     * This and the other static getters return the stored field object itself. A caller therefore
     * uses the same provider that was wired into the graph, not a copy. They take the graph as an
     * argument instead of being instance methods.
     */
    public static Provider3 getTestFlagsProvider(ComponentGraph graph) {
        return graph.testFlagsProvider;
    }

    public static Provider3 getConsentHolder(ComponentGraph graph) {
        return graph.consentHolder;
    }

    public static Provider3 getClockProvider(ComponentGraph graph) {
        return graph.clockProvider;
    }

    public static Provider3 getEnvHolder(ComponentGraph graph) {
        return graph.envHolder;
    }

    public static Provider3 getLazyHolder(ComponentGraph graph) {
        return graph.lazyHolder;
    }

    public static Provider3 getDebugHolder(ComponentGraph graph) {
        return graph.debugHolder;
    }

    public static Provider3 getKvProvider(ComponentGraph graph) {
        return graph.kvProvider;
    }

    public static Provider3 getDialogHolder(ComponentGraph graph) {
        return graph.dialogHolder;
    }

    public static Provider3 getDeviceHolder(ComponentGraph graph) {
        return graph.deviceHolder;
    }

    public static Provider3 getAppInfoProvider(ComponentGraph graph) {
        return graph.appInfoProvider;
    }

    public static Provider3 getNetworkHolder(ComponentGraph graph) {
        return graph.networkHolder;
    }

    public static Provider3 getAdStorageHolder(ComponentGraph graph) {
        return graph.adStorageHolder;
    }

    public static Provider3 getSettingsReaderHolder(ComponentGraph graph) {
        return graph.settingsReaderHolder;
    }

    public static Provider3 getInspectorHolder(ComponentGraph graph) {
        return graph.inspectorHolder;
    }

    public static Provider3 getClockSourceProvider(ComponentGraph graph) {
        return graph.clockSourceProvider;
    }

    public static Provider3 getPrefsHolder(ComponentGraph graph) {
        return graph.prefsHolder;
    }

    public static Provider3 getTrackingHolder(ComponentGraph graph) {
        return graph.trackingHolder;
    }

    public static Provider3 getLastSessionProvider(ComponentGraph graph) {
        return graph.lastSessionProvider;
    }

    public static Provider3 getCookieStoreHolder(ComponentGraph graph) {
        return graph.cookieStoreHolder;
    }

    public static Provider3 getKeyStoreProvider(ComponentGraph graph) {
        return graph.keyStoreProvider;
    }

    public static Provider3 getActivityLauncher(ComponentGraph graph) {
        return graph.activityLauncher;
    }

    public static Provider3 getEventSinkHolder(ComponentGraph graph) {
        return graph.eventSinkHolder;
    }

    public static Provider3 getSharingHolder(ComponentGraph graph) {
        return graph.sharingHolder;
    }

    /**
     * Unlike the neighbouring getters, this returns the SessionState object rather than a
     * provider.
     */
    public static SessionState getSessionState(ComponentGraph graph) {
        return graph.sessionState;
    }

    public static Provider3 getHandlerHolder(ComponentGraph graph) {
        return graph.handlerHolder;
    }

    public static Provider3 getWebFactoryProvider(ComponentGraph graph) {
        return graph.webFactoryProvider;
    }

    public static Provider3 getLogHolder(ComponentGraph graph) {
        return graph.logHolder;
    }

    /**
     * Hands out the adListenerProvider that most renderer and navigation factories also received
     * in the constructor.
     */
    public static Provider3 getAdListenerProvider(ComponentGraph graph) {
        return graph.adListenerProvider;
    }

    public static Provider3 getAdPipeline(ComponentGraph graph) {
        return graph.adPipeline;
    }

    /**
     * Calls langProvider.get() on each call and casts the result to LanguageState. It then pairs
     * that state with TaskRunners.DEFAULT in a new LanguageBinding, so every call returns a fresh
     * binding.
     */
    public static LanguageBinding createLanguageBinding(ComponentGraph graph) {
        LanguageState languageState = (LanguageState) graph.langProvider.get();
        TaskRunner runner = TaskRunners.DEFAULT;
        Checks.checkNotNull(runner);
        return new LanguageBinding(languageState, runner);
    }

    public static Provider3 getCookieConsentHolder(ComponentGraph graph) {
        return graph.cookieConsentHolder;
    }

    public static Provider3 getBootHolder(ComponentGraph graph) {
        return graph.bootHolder;
    }

    public static Provider3 getRenderHolder(ComponentGraph graph) {
        return graph.renderHolder;
    }

    public static Provider3 getShareHolder(ComponentGraph graph) {
        return graph.shareHolder;
    }

    public static Provider3 getRemoteConfigProvider(ComponentGraph graph) {
        return graph.remoteConfigProvider;
    }

    public static Provider3 getReaderProvider(ComponentGraph graph) {
        return graph.readerProvider;
    }

    public static Provider3 getNotifHelper(ComponentGraph graph) {
        return graph.notifHelper;
    }

    public static Provider3 getTestFlagsHolder(ComponentGraph graph) {
        return graph.testFlagsHolder;
    }

    public static Provider3 getViewRegistryHolder(ComponentGraph graph) {
        return graph.viewRegistryHolder;
    }

    public static Provider3 getReportProvider(ComponentGraph graph) {
        return graph.reportProvider;
    }

    /**
     * Returns the bare HolderProviderFactory instance; holder() reaches its result through the
     * static provide call instead.
     */
    public static Provider3 getHolderProvider(ComponentGraph graph) {
        return graph.holderProvider;
    }

    /**
     * Calls HolderProviderFactory.provide on contextHolder directly rather than
     * holderProvider.get(). Both start from the same ContextModule.
     */
    @Override
    public final AppHolder holder() {
        return HolderProviderFactory.provide(contextHolder);
    }

    /**
     * Asks the stored SessionState for a snapshot on every call; nothing is kept here between
     * calls.
     */
    @Override
    public final SessionSnapshot sessionSnapshot() {
        return sessionState.snapshot();
    }

    /**
     * Builds a new AdRequestComponentImpl per call. It passes the app module, this graph (through
     * self), the three arguments and null for the final parameter.
     */
    @Override
    public final AdRequestComponent createRequestComponent(AdRequestConfig config, AdEventModule eventModule, AdRequestModule requestModule) {
        return new AdRequestComponentImpl(appModule, self, config, eventModule, requestModule, null);
    }

    /**
     * Casts whatever mainComponent returns to MainController. A different type would raise
     * ClassCastException here.
     */
    @Override
    public final MainController mainController() {
        return (MainController) mainComponent.get();
    }

    /**
     * Reads rendererHolder, the same object adFlowProvider was given, and casts the result to
     * RendererState.
     */
    @Override
    public final RendererState rendererState() {
        return (RendererState) rendererHolder.get();
    }

    /**
     * Reads clockProvider, the same object passed to eventFlow, analyticsProvider and the other
     * clock consumers, and casts the result to AdClock.
     */
    @Override
    public final AdClock clock() {
        return (AdClock) clockProvider.get();
    }
}
