/*
 * Builds a fixed object graph in the constructor and hands out typed objects from it through the
 * overridden getters. The constructor first creates three shared holders (CacheHolder, ListHolder,
 * MapHolder) and an EventBus. It then turns the two modules, the ClientSource and the
 * ServiceModule into provider objects, and each factory takes earlier providers as inputs, so the
 * order of assignment is also the dependency order. ListBuilder2 lists gather providers from
 * AdServiceComponent and from this graph into collection providers that feed later factories. Most
 * getters call get() on one provider and cast the result, while createActivityComponent builds a
 * larger object from many providers and from the ClientSource on every call.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Component implementation that wires the provider graph and exposes its bindings.
 */
public final class AppComponent6 extends AppComponent {
    public final AppComponent6 self = this;
    /**
     * Source of the static AppModule.provideX calls in the constructor; the same accessor is often
     * called again for each consumer (provideContext, provideExecutor and provideCache each appear
     * many times) instead of reusing one result.
     */
    public final AppModule appModule;
    /**
     * Typed AdServiceComponent despite its name; every static AdServiceComponent accessor in this
     * class takes it as its argument, both in the constructor and again on each
     * createActivityComponent call.
     */
    public final AdServiceComponent dataModule;
    /**
     * Created once per component and shared by reference: loginProvider (ProviderFactoryB),
     * wakeLockProvider (ProviderFactoryAw, through the aliases cacheHolder and wakeLockCache) and
     * taskProvider (ProviderFactoryBc) all receive this same CacheHolder, so whatever one of them
     * keeps in it is visible to the others.
     */
    public final CacheHolder sessionStore;
    /**
     * Created here and handed only to CacheFactory behind cacheProvider.
     */
    public final EventBus eventBus;
    /**
     * Feeds httpClientProvider, databaseProvider, prefsProvider and logProvider, and
     * createActivityComponent also reads it directly for the connection, clock, client key and
     * retry policy.
     */
    public final ClientSource appContext;
    /**
     * Passed as first argument to many factories below, and used as a SettingsHolder in
     * createActivityComponent for flags, preferences and listeners; the assignment there compiles
     * only because ServiceModule is a SettingsHolder.
     */
    public final ServiceModule serviceModule;
    /**
     * Shared ListHolder that reaches only helperProvider (ProviderFactoryBv), through the local
     * alias helperScheduler.
     */
    public final ListHolder threadScheduler;
    /**
     * Shared MapHolder that reaches only shutdownProvider (ProviderFactoryBu), through the local
     * alias shutdownTracker.
     */
    public final MapHolder requestTracker;
    /**
     * Each Provider3 field below is final and set once in the constructor; because later factories
     * receive these objects as arguments, a field can only be passed on after the line that
     * assigns it, which Java enforces for final fields read in a constructor.
     */
    public final Provider3 httpClientProvider;
    public final Provider3 accountProvider;
    public final Provider3 loginProvider;
    public final Provider3 settingsProvider;
    public final Provider3 tokenProvider;
    public final Provider3 syncProvider;
    public final Provider3 tokenStoreProvider;
    public final Provider3 sessionProvider;
    public final Provider3 requestBuilderProvider;
    public final Provider3 notificationProvider;
    public final Provider3 retrofitProvider;
    public final Provider3 apiProvider;
    public final Provider3 cacheProvider;
    public final Provider3 interceptorProvider;
    public final Provider3 clientProvider;
    public final Provider3 gsonProvider;
    public final Provider3 photoProvider;
    public final Provider3 databaseProvider;
    public final Provider3 prefsProvider;
    public final Provider3 downloadProvider;
    public final Provider3 okHttpProvider;
    public final Provider3 messageProvider;
    public final Provider3 chatProvider;
    public final Provider3 contactProvider;
    public final Provider3 groupProvider;
    public final Provider3 mediaProvider;
    public final Provider3 locationProvider;
    public final Provider3 cameraProvider;
    public final Provider3 mediaListProvider;
    public final Provider3 authProvider;
    public final Provider3 pushProvider;
    public final Provider3 inboxProvider;
    public final Provider3 searchProvider;
    public final Provider3 adSettingsProvider;
    public final Provider3 videoProvider;
    public final Provider3 routerProvider;
    public final Provider3 cryptoProvider;
    public final Provider3 logProvider;
    public final Provider3 billingProvider;
    public final Provider3 shareProvider;
    public final Provider3 uploadProvider;
    public final Provider3 analyticsProvider;
    public final Provider3 syncQueueProvider;
    public final Provider3 storageProvider;
    public final Provider3 eventsProvider;
    public final Provider3 sessionStoreProvider;
    public final Provider3 reminderProvider;
    public final Provider3 calendarProvider;
    public final Provider3 scheduleProvider;
    public final Provider3 navProvider;
    public final Provider3 uiStateProvider;
    public final Provider3 deviceProvider;
    public final Provider3 keyProvider;
    public final Provider3 fileProvider;
    public final Provider3 imageLoaderProvider;
    public final Provider3 mapProvider;
    public final Provider3 themeProvider;
    public final Provider3 localeProvider;
    public final Provider3 wakeLockProvider;
    public final Provider3 boothProvider;
    public final Provider3 cameraFeedProvider;
    public final Provider3 permissionProvider;
    public final Provider3 pipelineProvider;
    public final Provider3 workerProvider;
    public final Provider3 jobProvider;
    public final Provider3 taskProvider;
    public final Provider3 sessionHandlerProvider;
    public final Provider3 cronProvider;
    public final Provider3 tracerProvider;
    public final Provider3 pluginProvider;
    public final Provider3 pluginHostProvider;
    public final Provider3 hookProvider;
    public final Provider3 listenerProvider;
    public final Provider3 observerProvider;
    public final Provider3 callbackProvider;
    public final Provider3 handlerProvider;
    public final Provider3 settingsStoreProvider;
    public final Provider3 cacheWriterProvider;
    public final Provider3 indexProvider;
    public final Provider3 reportProvider;
    public final Provider3 keychainProvider;
    public final Provider3 vaultProvider;
    public final Provider3 dispatcherProvider;
    public final Provider3 routeProvider;
    public final Provider3 appStateProvider;
    public final Provider3 appResourceProvider;
    public final Provider3 launcherProvider;
    public final Provider3 networkProvider;
    public final Provider3 rendererProvider;
    public final Provider3 pollerProvider;
    public final Provider3 monitorProvider;
    public final Provider3 listenerSetProvider;
    public final Provider3 lifecycleProvider;
    public final Provider3 crashProvider;
    public final Provider3 reporterProvider;
    public final Provider3 appBusProvider;
    public final Provider3 configProvider;
    public final Provider3 navigatorProvider;
    public final Provider3 dialogProvider;
    public final Provider3 toastProvider;
    public final Provider3 startupProvider;
    public final Provider3 shutdownProvider;
    public final Provider3 helperProvider;
    public final Provider3 decoderProvider;
    public final Provider3 encoderProvider;
    public final Provider3 parserProvider;
    public final Provider3 rootProvider;
    public final Provider3 presenterProvider;

    /**
     * Wires every field in dependency order and calls get() on no provider, so only provider
     * objects are built here. Many locals copy a field under a new name or under the field's own
     * name; after such a copy, a bare name like messageProvider or billingProvider refers to the
     * local, which points to the same object as the field.
     */
    public AppComponent6(AppModule appModule, AdServiceComponent dataModule, ClientSource appContext, ServiceModule serviceModule, AppComponentBuilder component) {
        this.appModule = appModule;
        this.dataModule = dataModule;
        sessionStore = new CacheHolder();
        eventBus = new EventBus();
        this.appContext = appContext;
        this.serviceModule = serviceModule;
        threadScheduler = new ListHolder();
        requestTracker = new MapHolder();
        // This one wrapper around appContext is passed to many factories below, so they all draw
        // on the same ClientSource.
        httpClientProvider = new ProviderDelegate(appContext);
        // The account chain combines an adapter from dataModule, the shared HTTP client provider
        // and a URL provider from appModule; loginProvider and, later through the accountProvider
        // alias, wakeLockProvider depend on it.
        Provider3 accountAdapter = AdServiceComponent.getAdapterProvider(dataModule);
        Provider3 accountHttpUrl = AppModule.provideHttpUrl(appModule);
        this.accountProvider = Providers.provider(new ProviderFactoryA(accountAdapter, httpClientProvider, accountHttpUrl));
        loginProvider = Providers.provider(new ProviderFactoryB(sessionStore, this.accountProvider));
        Provider3 settingsGson = AppModule.provideGson(appModule);
        settingsProvider = Providers.provider(new ProviderFactoryC(settingsGson));
        // tokenProvider needs only the HTTP client; notificationProvider, searchProvider,
        // cronProvider and navigatorProvider (via the aliases tokenProvider and cronToken) all
        // receive this same object.
        this.tokenProvider = Providers.provider(new ProviderFactoryD(httpClientProvider));
        Provider3 syncClock = AppModule.provideClock(appModule);
        Provider3 syncContext = AdServiceComponent.getContextWrapper(dataModule);
        syncProvider = Providers.provider(new ProviderFactoryE(syncClock, this.tokenProvider, syncContext));
        Provider3 tokenStoreExecutor = AppModule.provideExecutor(appModule);
        tokenStoreProvider = Providers.provider(new ProviderFactoryF(tokenStoreExecutor, syncProvider));
        // Created once and handed only to sessionProvider.
        DefaultValueFactory sessionDefaults = DefaultValueFactory.create();
        sessionProvider = Providers.provider(new ProviderFactoryG(syncProvider, settingsProvider, sessionDefaults));
        Provider3 requestContext = AppModule.provideContext(appModule);
        Provider3 requestFileStore = AppModule.provideFileStore(appModule);
        Provider3 rootRequestBuilder;
        // The chained assignment keeps a second name, rootRequestBuilder, for the same provider so
        // the ComponentF call at the end can take it; both names refer to one object.
        requestBuilderProvider = rootRequestBuilder = Providers.provider(new ProviderFactoryH(settingsProvider, tokenStoreProvider, requestContext, sessionProvider, requestFileStore));
        // NoArgFactory.create() is called again for each factory that takes such a value, here and
        // below, rather than one result being shared.
        NoArgFactory notificationDefaults = NoArgFactory.create();
        notificationProvider = Providers.provider(new ProviderFactoryI(requestBuilderProvider, notificationDefaults, this.tokenProvider));
        // retrofitProvider, apiProvider and cacheProvider are used as plain factory objects
        // without Providers.provider, unlike most neighbours, so whatever Providers.provider adds
        // does not apply to them.
        retrofitProvider = new ProviderFactoryQ(serviceModule);
        apiProvider = new ApiFactory(retrofitProvider);
        cacheProvider = new CacheFactory(eventBus, apiProvider);
        ListHolder helperScheduler = threadScheduler;
        // The two arguments equal the number of addProvider calls (2) and add calls (3) that
        // follow; every ListBuilder2.builder call in this constructor keeps that pairing, for
        // example builder(7, 3) for the router list, so both numbers should change when an entry
        // is added or removed.
        ListBuilder interceptorBuilder = ListBuilder2.builder(2, 3);
        interceptorBuilder.add(AdServiceComponent.getMediatorProvider(dataModule));
        interceptorBuilder.add(AdServiceComponent.getPageStore(dataModule));
        interceptorBuilder.addProvider(loginProvider);
        interceptorBuilder.add(notificationProvider);
        interceptorBuilder.addProvider(cacheProvider);
        // The built list feeds clientProvider, which getPrimaryHandler and createActivityComponent
        // read and which networkProvider receives through the alias networkClient.
        interceptorProvider = interceptorBuilder.build();
        clientProvider = Providers.provider(new ProviderFactoryJ(interceptorProvider));
        this.gsonProvider = Providers.provider(ProviderFactoryK.create());
        Provider3 photoContext = AppModule.provideContext(appModule);
        photoProvider = Providers.provider(new ProviderFactoryL(this.gsonProvider, photoContext));
        this.databaseProvider = new ProviderFactoryM(appContext);
        prefsProvider = new ProviderFactoryN(appContext);
        Provider3 downloadCache = AppModule.provideCache(appModule);
        Provider3 downloadStorage = AppModule.provideStorage(appModule);
        Provider3 downloadScheduler = AdServiceComponent.getSchedulerProvider(dataModule);
        // Local copy shadowing the field; the bare databaseProvider passed to ProviderFactoryR,
        // ProviderFactoryT and ProviderFactoryU below is this local, the same object as the field.
        Provider3 databaseProvider = this.databaseProvider;
        // downloadProvider takes prefsProvider and the HTTP client from appContext plus cache,
        // storage and scheduler providers; messageProvider is its only consumer here.
        downloadProvider = Providers.provider(new ProviderFactoryO(downloadCache, downloadStorage, httpClientProvider, prefsProvider, downloadScheduler));
        okHttpProvider = new ProviderFactoryP(serviceModule);
        Provider3 messageExecutor = AppModule.provideExecutor(appModule);
        NoArgFactory messageDefaults = NoArgFactory.create();
        Provider3 messageContext = AppModule.provideContext(appModule);
        Provider3 messageSettings = AppModule.provideSettings(appModule);
        Provider3 messageDisplay = AdServiceComponent.getDisplayProvider(dataModule);
        Provider3 messageJson = AppModule.provideJson(appModule);
        Provider3 messageAuction = AdServiceComponent.getAuctionRunner(dataModule);
        Provider3 messageWorker = AppModule.provideWorker(appModule);
        Provider3 messageScheduler = AdServiceComponent.getSchedulerProvider(dataModule);
        Provider3 messageKeyStore = AdServiceComponent.getKeyStore(dataModule);
        // Fifteen inputs in the order ProviderFactoryR's constructor expects; since nearly all are
        // Provider3, swapping two of them still compiles but wires the wrong objects, so the order
        // must be checked by hand.
        this.messageProvider = Providers.provider(new ProviderFactoryR(messageExecutor, messageDefaults, messageContext, messageSettings, databaseProvider, httpClientProvider, messageDisplay, downloadProvider, okHttpProvider, retrofitProvider, messageJson, messageAuction, messageWorker, messageScheduler, messageKeyStore));
        NoArgFactory chatDefaults = NoArgFactory.create();
        chatProvider = new ProviderFactoryS(this.messageProvider, chatDefaults);
        Provider3 contactExecutor = AppModule.provideExecutor(appModule);
        Provider3 contactAuth = AppModule.provideAuth(appModule);
        Provider3 contactDatabase = AppModule.provideDatabase(appModule);
        Provider3 contactCache = AppModule.provideCache(appModule);
        // Aliases for later use: shutdownTracker goes to ProviderFactoryBu and the local
        // messageProvider goes to the inbox, schedule, booth and index factories.
        MapHolder shutdownTracker = requestTracker;
        Provider3 messageProvider = this.messageProvider;
        // contactProvider feeds mediaProvider, reminderProvider, observerProvider and
        // appStateProvider, so those four all share one contact source.
        this.contactProvider = Providers.provider(new ProviderFactoryT(contactExecutor, contactAuth, contactDatabase, databaseProvider, httpClientProvider, contactCache));
        Provider3 groupExecutor = AppModule.provideExecutor(appModule);
        Provider3 groupAuth = AppModule.provideAuth(appModule);
        Provider3 groupCache = AppModule.provideCache(appModule);
        Provider3 groupNetwork = AppModule.provideNetwork(appModule);
        Provider3 groupConfig = AdServiceComponent.getConfigProvider(dataModule);
        // Alias of clientProvider kept for networkProvider (ProviderFactoryBy) much further down.
        Provider3 networkClient = clientProvider;
        Provider3 contactProvider = this.contactProvider;
        groupProvider = Providers.provider(new ProviderFactoryU(groupExecutor, groupAuth, databaseProvider, httpClientProvider, groupCache, groupNetwork, groupConfig));
        NoArgFactory mediaDefaults = NoArgFactory.create();
        Provider3 accountProvider = this.accountProvider;
        mediaProvider = Providers.provider(new ProviderFactoryV(contactProvider, mediaDefaults, groupProvider));
        Provider3 locationContext = AppModule.provideContext(appModule);
        // Alias of groupProvider; reminderProvider, observerProvider (as observerGroup) and
        // appStateProvider all receive this same object.
        Provider3 reminderGroup = groupProvider;
        // Location, camera, calendar, map, session-handler and cache-writer factories each pair
        // the one gsonProvider (later under the aliases calendarGson and sessionHandlerGson) with
        // a fresh provideContext result.
        locationProvider = Providers.provider(new ProviderFactoryW(this.gsonProvider, locationContext));
        Provider3 cameraContext = AppModule.provideContext(appModule);
        Provider3 routerLocation = locationProvider;
        cameraProvider = Providers.provider(new ProviderFactoryX(this.gsonProvider, cameraContext));
        CacheHolder cacheHolder = sessionStore;
        // One add and one addProvider, matching builder(1, 1); the list joins a tracker store from
        // dataModule with cameraProvider and is read only by authProvider.
        ListBuilder mediaListBuilder = ListBuilder2.builder(1, 1);
        mediaListBuilder.add(AdServiceComponent.getTrackerStore(dataModule));
        mediaListBuilder.addProvider(cameraProvider);
        mediaListProvider = mediaListBuilder.build();
        authProvider = Providers.provider(new ProviderFactoryY(mediaListProvider, httpClientProvider));
        NoArgFactory pushDefaults = NoArgFactory.create();
        // pushProvider and inboxProvider are bare factories without Providers.provider; both end
        // up in the router list below.
        pushProvider = new ProviderFactoryZ(authProvider, pushDefaults);
        NoArgFactory inboxDefaults = NoArgFactory.create();
        inboxProvider = new ProviderFactoryAa(messageProvider, inboxDefaults);
        NoArgFactory searchDefaults = NoArgFactory.create();
        searchProvider = Providers.provider(new ProviderFactoryAb(requestBuilderProvider, searchDefaults, this.tokenProvider));
        Provider3 adSettingsExecutor = AppModule.provideExecutor(appModule);
        Provider3 adSettingsClock = AppModule.provideClock(appModule);
        Provider3 adSettingsPrefs = AdServiceComponent.getPrefsProvider(dataModule);
        // Local copies so later lines can pass these providers by short names; requestBuilderRef
        // and tokenProvider reach cronProvider and navigatorProvider.
        Provider3 tokenProvider = this.tokenProvider;
        Provider3 routerInbox = inboxProvider;
        Provider3 gsonProvider = this.gsonProvider;
        Provider3 requestBuilderRef = requestBuilderProvider;
        // adSettingsProvider feeds videoProvider directly and, through the alias
        // cameraFeedAdSettings, cameraFeedProvider and tracerProvider.
        this.adSettingsProvider = Providers.provider(new ProviderFactoryAc(adSettingsExecutor, retrofitProvider, httpClientProvider, adSettingsClock, adSettingsPrefs));
        videoProvider = new ProviderFactory3(serviceModule, this.adSettingsProvider);
        Provider3 adSettingsProvider = this.adSettingsProvider;
        // Ten entries, seven addProvider and three add; the resulting list is the only input of
        // cryptoProvider.
        ListBuilder routerBuilder = ListBuilder2.builder(7, 3);
        routerBuilder.addProvider(AdServiceComponent.getBannerFactory(dataModule));
        routerBuilder.addProvider(AdServiceComponent.getCookieManager(dataModule));
        routerBuilder.add(AdServiceComponent.getVastProvider(dataModule));
        routerBuilder.add(AdServiceComponent.getTokenStore(dataModule));
        routerBuilder.addProvider(mediaProvider);
        routerBuilder.addProvider(routerLocation);
        routerBuilder.addProvider(pushProvider);
        routerBuilder.addProvider(routerInbox);
        routerBuilder.add(searchProvider);
        routerBuilder.addProvider(videoProvider);
        routerProvider = routerBuilder.build();
        // getBillingState and createRuntime cast what this provider returns to BillingState, and
        // billingProvider and presenterProvider also take it.
        this.cryptoProvider = Providers.provider(new ProviderFactoryAe(routerProvider));
        logProvider = new ProviderFactoryAf(appContext);
        Provider3 billingSettings = AppModule.provideSettings(appModule);
        NoArgFactory billingDefaults = NoArgFactory.create();
        // billingProvider feeds shareProvider, and through callbackBilling the callback, report
        // and dialog factories; createActivityComponent also reads it to ask serviceModule for
        // listeners.
        this.billingProvider = Providers.provider(new ProviderFactoryAg(this.cryptoProvider, httpClientProvider, billingSettings, billingDefaults, logProvider));
        shareProvider = new ProviderFactoryAh(serviceModule, this.billingProvider);
        Provider3 uploadExecutor = AppModule.provideExecutor(appModule);
        Provider3 uploadContext = AdServiceComponent.getContextProvider(dataModule);
        uploadProvider = new ProviderFactoryAi(serviceModule, uploadExecutor, uploadContext);
        analyticsProvider = new ProviderFactoryAj(serviceModule);
        Provider3 syncQueueExecutor = AppModule.provideExecutor(appModule);
        Provider3 syncQueueScheduler = AppModule.provideScheduler(appModule);
        Provider3 syncQueuePrefs = AdServiceComponent.getPrefsProvider(dataModule);
        // syncQueueProvider combines uploadProvider and analyticsProvider with executor, scheduler
        // and prefs providers, and createActivityComponent reads it directly for one handler
        // entry.
        syncQueueProvider = Providers.provider(new ProviderFactoryAk(uploadProvider, syncQueueExecutor, syncQueueScheduler, analyticsProvider, syncQueuePrefs));
        NoArgFactory storageDefaults = NoArgFactory.create();
        storageProvider = new ProviderFactoryAl(serviceModule, syncQueueProvider, storageDefaults);
        // Eight entries, five addProvider and three add; the list is the only input of
        // sessionStoreProvider.
        ListBuilder eventsBuilder = ListBuilder2.builder(5, 3);
        eventsBuilder.addProvider(AdServiceComponent.getAdSettings(dataModule));
        eventsBuilder.add(AdServiceComponent.getOverlayFactory(dataModule));
        eventsBuilder.add(AdServiceComponent.getSharedPrefs(dataModule));
        eventsBuilder.addProvider(AdServiceComponent.getHelperAdapter(dataModule));
        eventsBuilder.addProvider(photoProvider);
        eventsBuilder.addProvider(chatProvider);
        eventsBuilder.add(shareProvider);
        eventsBuilder.addProvider(storageProvider);
        eventsProvider = eventsBuilder.build();
        Provider3 rootSessionStore;
        // sessionStoreProvider is shared by jobProvider, crashProvider, rootProvider (as
        // rootSessionStore), presenterProvider (as presenterSessionStore), getSessionStore and
        // createRuntime.
        sessionStoreProvider = rootSessionStore = Providers.provider(new ProviderFactoryAm(eventsProvider));
        NoArgFactory reminderDefaults = NoArgFactory.create();
        reminderProvider = Providers.provider(new ProviderFactoryAn(contactProvider, reminderDefaults, reminderGroup));
        Provider3 calendarContext = AppModule.provideContext(appModule);
        Provider3 calendarGson;
        calendarProvider = Providers.provider(new ProviderFactoryAo(calendarGson = gsonProvider, calendarContext));
        NoArgFactory scheduleDefaults = NoArgFactory.create();
        Provider3 scheduleMessages;
        scheduleProvider = new ProviderFactoryAp(scheduleMessages = messageProvider, scheduleDefaults);
        // Seven entries, five addProvider and two add; the list is the only input of
        // uiStateProvider.
        ListBuilder navBuilder = ListBuilder2.builder(5, 2);
        navBuilder.addProvider(AdServiceComponent.getImageProvider(dataModule));
        navBuilder.addProvider(AdServiceComponent.getFileProvider(dataModule));
        navBuilder.add(AdServiceComponent.getInAppProvider(dataModule));
        navBuilder.add(AdServiceComponent.getLocationStore(dataModule));
        navBuilder.addProvider(reminderProvider);
        navBuilder.addProvider(calendarProvider);
        navBuilder.addProvider(scheduleProvider);
        navProvider = navBuilder.build();
        Provider3 rootUiState;
        // uiStateProvider is read by getUiState and createRuntime and passed to rootProvider and
        // presenterProvider under the aliases rootUiState and presenterUiState.
        uiStateProvider = rootUiState = Providers.provider(new ProviderFactoryAq(navProvider));
        Provider3 deviceStorage = AppModule.provideStorage(appModule);
        deviceProvider = Providers.provider(new ProviderFactoryAr(httpClientProvider, deviceStorage));
        NoArgFactory keyDefaults = NoArgFactory.create();
        keyProvider = new ProviderFactoryAs(deviceProvider, keyDefaults);
        // Joins a locale store from dataModule with keyProvider, which itself depends on
        // deviceProvider; imageLoaderProvider is the only reader of the list.
        ListBuilder fileBuilder = ListBuilder2.builder(1, 1);
        fileBuilder.add(AdServiceComponent.getLocaleStore(dataModule));
        fileBuilder.addProvider(keyProvider);
        fileProvider = fileBuilder.build();
        imageLoaderProvider = Providers.provider(new ProviderFactoryAt(fileProvider));
        Provider3 mapContext = AppModule.provideContext(appModule);
        mapProvider = Providers.provider(new ProviderFactoryAu(calendarGson, mapContext));
        ListBuilder themeBuilder = ListBuilder2.builder(1, 1);
        themeBuilder.add(AdServiceComponent.getAgeStore(dataModule));
        themeBuilder.addProvider(mapProvider);
        themeProvider = themeBuilder.build();
        Provider3 rootLocale;
        // localeProvider reaches rootProvider and presenterProvider through the aliases rootLocale
        // and presenterLocale, and createRuntime reads it directly.
        localeProvider = rootLocale = Providers.provider(new ProviderFactoryAv(themeProvider));
        CacheHolder wakeLockCache;
        // wakeLockCache is the same CacheHolder as sessionStore, so wakeLockProvider and later
        // taskProvider share the holder with loginProvider.
        wakeLockProvider = Providers.provider(new ProviderFactoryAw(wakeLockCache = cacheHolder, accountProvider));
        NoArgFactory boothDefaults = NoArgFactory.create();
        Provider3 presenterUiState = uiStateProvider;
        boothProvider = new ProviderFactoryAx(scheduleMessages, boothDefaults);
        Provider3 cryptoProvider = this.cryptoProvider;
        Provider3 cameraFeedAdSettings;
        cameraFeedProvider = new ProviderFactoryAy(serviceModule, cameraFeedAdSettings = adSettingsProvider);
        Provider3 permissionAdapter = AdServiceComponent.getAdapterProvider(dataModule);
        Provider3 permissionClock = AppModule.provideClock(appModule);
        Provider3 permissionContext = AdServiceComponent.getContextProvider(dataModule);
        Provider3 billingProvider = this.billingProvider;
        Provider3 pipelineCameraFeed = cameraFeedProvider;
        Provider3 presenterLocale = localeProvider;
        permissionProvider = new ProviderFactoryAz(serviceModule, permissionAdapter, permissionClock, httpClientProvider, permissionContext);
        // Eleven entries, eight addProvider and three add; the list is the only input of
        // workerProvider.
        ListBuilder pipelineBuilder = ListBuilder2.builder(8, 3);
        pipelineBuilder.addProvider(AdServiceComponent.getAudioProvider(dataModule));
        pipelineBuilder.addProvider(AdServiceComponent.getJsProvider(dataModule));
        pipelineBuilder.addProvider(AdServiceComponent.getRemoteConfig(dataModule));
        pipelineBuilder.add(AdServiceComponent.getAppStore(dataModule));
        pipelineBuilder.add(AdServiceComponent.getRequestBuilder(dataModule));
        pipelineBuilder.add(AdServiceComponent.getAppFeatures(dataModule));
        pipelineBuilder.addProvider(AdServiceComponent.getOutputProvider(dataModule));
        pipelineBuilder.addProvider(wakeLockProvider);
        pipelineBuilder.addProvider(boothProvider);
        pipelineBuilder.addProvider(pipelineCameraFeed);
        pipelineBuilder.addProvider(permissionProvider);
        pipelineProvider = pipelineBuilder.build();
        this.workerProvider = Providers.provider(new ProviderFactoryBa(pipelineProvider));
        jobProvider = Providers.provider(new ProviderFactoryBb(sessionStoreProvider));
        // taskProvider takes the shared CacheHolder and jobProvider; createActivityComponent reads
        // jobProvider directly as a JobRunner.
        taskProvider = new ProviderFactoryBc(wakeLockCache, jobProvider);
        Provider3 sessionHandlerContext = AppModule.provideContext(appModule);
        Provider3 sessionHandlerGson;
        sessionHandlerProvider = Providers.provider(new SessionHandlerFactory(sessionHandlerGson = calendarGson, sessionHandlerContext));
        NoArgFactory cronDefaults = NoArgFactory.create();
        Provider3 cronRequestBuilder;
        Provider3 cronToken;
        // The aliases cronRequestBuilder and cronToken are reused unchanged by navigatorProvider,
        // so both factories get the same request-builder and token providers.
        cronProvider = Providers.provider(new CronFactory(cronRequestBuilder = requestBuilderRef, cronDefaults, cronToken = tokenProvider));
        tracerProvider = new ProviderFactoryBd(serviceModule, cameraFeedAdSettings);
        // Five entries, three addProvider and two add; the list is the only input of
        // pluginHostProvider.
        ListBuilder pluginBuilder = ListBuilder2.builder(3, 2);
        pluginBuilder.add(AdServiceComponent.getVideoStore(dataModule));
        pluginBuilder.addProvider(taskProvider);
        pluginBuilder.addProvider(sessionHandlerProvider);
        pluginBuilder.add(cronProvider);
        pluginBuilder.addProvider(tracerProvider);
        pluginProvider = pluginBuilder.build();
        Provider3 rootPluginHost;
        // pluginHostProvider is shared by lifecycleProvider, rootProvider (as rootPluginHost),
        // presenterProvider, getPluginHost and createRuntime.
        pluginHostProvider = rootPluginHost = Providers.provider(new ProviderFactoryBe(pluginProvider));
        // builder(0, 1) matches a single add and no addProvider.
        ListBuilder hookBuilder = ListBuilder2.builder(0, 1);
        hookBuilder.add(AdServiceComponent.getBatteryStore(dataModule));
        hookProvider = hookBuilder.build();
        this.listenerProvider = Providers.provider(new ProviderFactoryBf(hookProvider));
        NoArgFactory observerDefaults = NoArgFactory.create();
        Provider3 observerGroup;
        observerProvider = Providers.provider(new ProviderFactoryBg(contactProvider, observerDefaults, observerGroup = reminderGroup));
        Provider3 callbackBilling;
        callbackProvider = new ProviderFactoryBh(serviceModule, callbackBilling = billingProvider);
        Provider3 listenerProvider = this.listenerProvider;
        // One addProvider (observerProvider) and one add (callbackProvider); the list feeds
        // settingsStoreProvider, which presenterProvider gets as presenterSettingsStore.
        ListBuilder handlerBuilder = ListBuilder2.builder(1, 1);
        handlerBuilder.addProvider(observerProvider);
        handlerBuilder.add(callbackProvider);
        handlerProvider = handlerBuilder.build();
        settingsStoreProvider = Providers.provider(new ProviderFactoryBi(handlerProvider));
        Provider3 cacheWriterContext = AppModule.provideContext(appModule);
        cacheWriterProvider = Providers.provider(new ProviderFactoryBj(sessionHandlerGson, cacheWriterContext));
        NoArgFactory indexDefaults = NoArgFactory.create();
        indexProvider = new ProviderFactoryBk(messageProvider, indexDefaults);
        reportProvider = new ProviderFactoryBl(serviceModule, callbackBilling);
        Provider3 keychainExecutor = AppModule.provideExecutor(appModule);
        Provider3 presenterSettingsStore = settingsStoreProvider;
        Provider3 keychainScheduler = AdServiceComponent.getSchedulerProvider(dataModule);
        Provider3 workerProvider = this.workerProvider;
        // keychainProvider feeds vaultProvider and pollerProvider, and createActivityComponent
        // reads it for one handler entry.
        keychainProvider = Providers.provider(new ProviderFactoryBm(keychainExecutor, keychainScheduler));
        vaultProvider = new ProviderFactoryBn(serviceModule, keychainProvider);
        // Five entries, three addProvider and two add; the list is read only by routeProvider,
        // which launcherProvider takes.
        ListBuilder dispatcherBuilder = ListBuilder2.builder(3, 2);
        dispatcherBuilder.add(AdServiceComponent.getNetworkStore(dataModule));
        dispatcherBuilder.addProvider(cacheWriterProvider);
        dispatcherBuilder.addProvider(indexProvider);
        dispatcherBuilder.add(reportProvider);
        dispatcherBuilder.addProvider(vaultProvider);
        dispatcherProvider = dispatcherBuilder.build();
        routeProvider = new ProviderFactoryBo(dispatcherProvider);
        NoArgFactory appStateDefaults = NoArgFactory.create();
        appStateProvider = Providers.provider(new ProviderFactoryBp(contactProvider, appStateDefaults, observerGroup));
        // builder(1, 0) matches the single addProvider for appStateProvider.
        ListBuilder appResourceBuilder = ListBuilder2.builder(1, 0);
        appResourceBuilder.addProvider(appStateProvider);
        appResourceProvider = appResourceBuilder.build();
        NoArgFactory launcherDefaults = NoArgFactory.create();
        Provider3 launcherSettings = AppModule.provideSettings(appModule);
        // launcherProvider is read by createRuntime, presenterProvider and
        // createActivityComponent.
        launcherProvider = Providers.provider(new ProviderFactoryBq(routeProvider, appResourceProvider, launcherDefaults, launcherSettings));
        networkProvider = Providers.provider(new ProviderFactoryBy(networkClient));
        rendererProvider = new RendererFactory(networkProvider);
        pollerProvider = new ProviderFactoryCa(serviceModule, keychainProvider);
        ListBuilder monitorBuilder = ListBuilder2.builder(1, 1);
        monitorBuilder.add(rendererProvider);
        monitorBuilder.addProvider(pollerProvider);
        monitorProvider = monitorBuilder.build();
        // Renderer and poller entries are gathered into a list, and listenerSetProvider over it is
        // paired with pluginHostProvider for the lifecycle object getLifecycle returns.
        listenerSetProvider = Providers.provider(new SetSupplier(monitorProvider));
        lifecycleProvider = Providers.provider(new ProviderFactoryCc(pluginHostProvider, listenerSetProvider));
        // crashProvider uses sessionStoreProvider and the HTTP client; reporterProvider wraps it,
        // and the single-entry list built from that is the only input of configProvider.
        crashProvider = Providers.provider(new CrashFactory(sessionStoreProvider, httpClientProvider));
        reporterProvider = new ReporterFactory(serviceModule, crashProvider);
        ListBuilder appBusBuilder = ListBuilder2.builder(1, 0);
        appBusBuilder.addProvider(reporterProvider);
        appBusProvider = appBusBuilder.build();
        configProvider = Providers.provider(new ConfigFactory(appBusProvider));
        NoArgFactory navigatorDefaults = NoArgFactory.create();
        navigatorProvider = Providers.provider(new ProviderFactoryBr(cronRequestBuilder, navigatorDefaults, cronToken));
        dialogProvider = new ProviderFactoryBs(serviceModule, callbackBilling);
        // builder(0, 3) matches three add calls; the list reaches only startupProvider.
        ListBuilder toastBuilder = ListBuilder2.builder(0, 3);
        toastBuilder.add(AdServiceComponent.getOrientationStore(dataModule));
        toastBuilder.add(navigatorProvider);
        toastBuilder.add(dialogProvider);
        toastProvider = toastBuilder.build();
        Provider3 startupAdapter = AdServiceComponent.getAdapterProvider(dataModule);
        Provider3 rootStartup;
        startupProvider = rootStartup = Providers.provider(new ProviderFactoryBt(startupAdapter, toastProvider, httpClientProvider));
        Provider3 shutdownAdapter = AdServiceComponent.getAdapterProvider(dataModule);
        Provider3 shutdownClock = AppModule.provideClock(appModule);
        Provider3 shutdownHandler = AppModule.provideHandler(appModule);
        Provider3 presenterSessionStore = sessionStoreProvider;
        Provider3 rootShutdown;
        // shutdownProvider is the only consumer of requestTracker, and helperProvider below takes
        // it together with threadScheduler.
        shutdownProvider = rootShutdown = Providers.provider(new ProviderFactoryBu(shutdownTracker, shutdownAdapter, shutdownClock, httpClientProvider, shutdownHandler));
        Provider3 helperAdapter = AdServiceComponent.getAdapterProvider(dataModule);
        Provider3 rootHelper;
        helperProvider = rootHelper = Providers.provider(new ProviderFactoryBv(helperScheduler, helperAdapter, shutdownProvider));
        Provider3 decoderContext = AppModule.provideContext(appModule);
        decoderProvider = new ProviderFactoryBw(serviceModule, decoderContext);
        // Joins a device store from dataModule with decoderProvider; parserProvider is its only
        // reader.
        ListBuilder encoderBuilder = ListBuilder2.builder(1, 1);
        encoderBuilder.add(AdServiceComponent.getDeviceStore(dataModule));
        encoderBuilder.addProvider(decoderProvider);
        encoderProvider = encoderBuilder.build();
        Provider3 rootParser;
        parserProvider = rootParser = Providers.provider(new ProviderFactoryBx(encoderProvider));
        // The root* locals mix aliases of fields built above with fresh accessor calls on both
        // modules, all gathered for ComponentF.
        Provider3 rootStorageFactory = AdServiceComponent.getStorageFactory(dataModule);
        Provider3 rootMediaRegistry = AdServiceComponent.getMediaRegistry(dataModule);
        Provider3 rootContext = AppModule.provideContext(appModule);
        Provider3 rootJson = AppModule.provideJson(appModule);
        Provider3 rootCache = AppModule.provideCache(appModule);
        Provider3 rootStorage = AppModule.provideStorage(appModule);
        Provider3 rootDatabase = AppModule.provideDatabase(appModule);
        Provider3 rootNetwork = AppModule.provideNetwork(appModule);
        // Seventeen Provider3 inputs whose order must match ComponentF's constructor; two swapped
        // arguments of this one type would still compile.
        rootProvider = Providers.provider(new ComponentF(rootUiState, rootSessionStore, rootStorageFactory, rootPluginHost, rootMediaRegistry, rootContext, rootStartup, rootRequestBuilder, rootHelper, rootShutdown, rootJson, rootParser, rootCache, rootStorage, rootDatabase,
                rootNetwork, rootLocale));
        // Eleven inputs in the same order and from the same sources as the AppRuntime built in
        // createRuntime, with a fresh getMediaRegistry call for the media registry.
        Provider3 presenterMediaRegistry = AdServiceComponent.getMediaRegistry(dataModule);
        presenterProvider = Providers.provider(new PresenterFactory(presenterUiState, presenterLocale, cryptoProvider, presenterSessionStore, workerProvider, launcherProvider, presenterMediaRegistry, listenerProvider, pluginHostProvider, configProvider, presenterSettingsStore));
    }

    /**
     * Returns the value of configProvider, built from the reporter list, cast to AppConfig.
     */
    @Override
    public final AppConfig getConfig() {
        return (AppConfig) configProvider.get();
    }

    /**
     * Returns the value of uiStateProvider, built from the nav list, cast to UiState.
     */
    @Override
    public final UiState getUiState() {
        return (UiState) uiStateProvider.get();
    }

    /**
     * Reads cryptoProvider, the factory over the router list, and casts its value to BillingState.
     */
    @Override
    public final BillingState getBillingState() {
        return (BillingState) cryptoProvider.get();
    }

    /**
     * Builds a new AppRuntime on every call from eleven provider values in the order
     * PresenterFactory also receives them; the media registry comes from a fresh getMediaRegistry
     * call on dataModule rather than a stored field.
     */
    @Override
    public final AppRuntime createRuntime() {
        return new AppRuntime((UiState) uiStateProvider.get(), (LocaleState) localeProvider.get(), (BillingState) cryptoProvider.get(), (SessionState) sessionStoreProvider.get(),
                (WorkerState) workerProvider.get(), (Launcher) launcherProvider.get(), (MediaRegistry) AdServiceComponent.getMediaRegistry(dataModule).get(), (ListenerRegistry) listenerProvider.get(), (PluginHost) pluginHostProvider.get(),
                (AppConfig) configProvider.get(), (SettingsStore) settingsStoreProvider.get());
    }

    /**
     * Returns the value of presenterProvider cast to Presenter.
     */
    @Override
    public final Presenter getPresenter() {
        return (Presenter) presenterProvider.get();
    }

    @Override
    public final PluginHost getPluginHost() {
        return (PluginHost) pluginHostProvider.get();
    }

    /**
     * Returns the value of lifecycleProvider, built from pluginHostProvider and
     * listenerSetProvider, cast to AppLifecycle.
     */
    @Override
    public final AppLifecycle getLifecycle() {
        return (AppLifecycle) lifecycleProvider.get();
    }

    @Override
    public final SessionState getSessionStore() {
        return (SessionState) sessionStoreProvider.get();
    }

    /**
     * Returns the value of rootProvider, the ComponentF factory with seventeen inputs, cast to
     * RootComponent.
     */
    @Override
    public final RootComponent getRoot() {
        return (RootComponent) rootProvider.get();
    }

    /**
     * Returns the value of clientProvider, the factory over the interceptor list, cast to
     * ComponentE.
     */
    @Override
    public final ComponentE getPrimaryHandler() {
        return (ComponentE) clientProvider.get();
    }

    /**
     * Assembles a fresh ActivityComponent on each call by reading providers from this graph, the
     * ClientSource and both modules; nothing here is stored on the component. The connection and
     * clock values are checked with Checks.checkNotNull before they are used.
     */
    @Override
    public final ActivityComponent createActivityComponent() {
        ConnectionInfo connection = appContext.getConnection();
        Checks.checkNotNull(connection);
        // appContext.getClock() is read three separate times, for dependencies, clientInfo and the
        // final argument, and each result is checked on its own.
        AppClock clock = appContext.getClock();
        Checks.checkNotNull(clock);
        ComponentE primaryHandler = (ComponentE) clientProvider.get();
        WorkerState worker = (WorkerState) workerProvider.get();
        // getServiceModule(dataModule) is used twice: its get() result becomes serviceConfig, and
        // the provider itself goes to ServiceSets.create for the router set.
        ServiceConfig serviceConfig = AdServiceComponent.getServiceModule(dataModule).get();
        AppClock clientClock = appContext.getClock();
        Checks.checkNotNull(clientClock);
        String clientKey = appContext.getClientKey();
        LaunchConfig launchConfig = (LaunchConfig) AdServiceComponent.getLauncherProvider(dataModule).get();
        RetryPolicy retryPolicy = appContext.getRetryPolicy();
        // The value from getExecutorProvider is cast to String and used as the last ClientInfo
        // argument.
        String clientLabel = (String) AdServiceComponent.getExecutorProvider(dataModule).get();
        ClientInfo clientInfo = new ClientInfo(clientClock, clientKey, launchConfig, retryPolicy, clientLabel);
        GsonStore gsonStore = (GsonStore) gsonProvider.get();
        // Capacity 2 matches the two calls below, one addAll of the ServiceSets result and one add
        // of the event helper.
        SetBuilder routerSets = CompactSet.builder(2);
        routerSets.addAll(ServiceSets.create(AdServiceComponent.getServiceModule(dataModule)));
        routerSets.add(AdServiceComponent.createEventHelper(dataModule));
        EventRouter eventRouter = EventRouters.create(routerSets.build());
        ActivityDependencies dependencies = new ActivityDependencies(connection, clock, primaryHandler, worker, serviceConfig, clientInfo, gsonStore, eventRouter);
        // The same getAdapterProvider accessor that feeds several factories in the constructor is
        // read here and its value cast to Context.
        Context context = (Context) AdServiceComponent.getAdapterProvider(dataModule).get();
        SettingsHolder settingsHolder = this.serviceModule;
        FeatureFlags flags = settingsHolder.getFlags();
        AppPreferences preferences = settingsHolder.getPreferences();
        // Capacity 3 matches the three calls below: the listener set from serviceModule, then one
        // entry derived from syncQueueProvider and one from keychainProvider.
        SetBuilder handlerSets = CompactSet.builder(3);
        // The listener set depends on billingProvider's value and is checked with
        // Checks.checkNotNull before being merged into the handler set.
        Set listeners = this.serviceModule.getListeners((BillingService) billingProvider.get());
        Checks.checkNotNull(listeners);
        handlerSets.addAll(listeners);
        handlerSets.add(SettingsHolder.fromSyncQueue((SyncQueue) syncQueueProvider.get()));
        handlerSets.add(SettingsHolder.fromKeychain((Keychain) keychainProvider.get()));
        CompactSet handlers = handlerSets.build();
        HandlerSet handlerGroup = new HandlerSet(handlers);
        Launcher launcher = (Launcher) launcherProvider.get();
        StorageFactory storageFactory = (StorageFactory) AdServiceComponent.getStorageFactory(dataModule).get();
        JobRunner jobRunner = (JobRunner) jobProvider.get();
        AppClock componentClock = appContext.getClock();
        Checks.checkNotNull(componentClock);
        // The last two arguments are read from a fresh provideSettingsStore call on appModule and
        // getClockService on dataModule, not from providers stored on this component.
        return ActivityComponents.create(dependencies, context, flags, preferences, handlerGroup, launcher, storageFactory, jobRunner, componentClock, (SettingsRepository) AppModule.provideSettingsStore(appModule).get(), (ClockService) AdServiceComponent.getClockService(dataModule).get());
    }
}
