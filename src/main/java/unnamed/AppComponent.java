/*
 * Builds the application's whole object graph inside one constructor. Each field holds a Provider3
 * made from the module arguments and from fields assigned above it, so the order of assignments
 * follows the dependencies. Some providers are wrapped through Providers.provide and others are
 * created directly. Several are grouped into lists or a keyed map (handlers, stages, pipelineMap,
 * interceptors, dispatchMap) that later providers take as one argument. The three overridden entry
 * points read mainComponentProvider, stateProvider and rootProvider and cast what they return.
 */
package unnamed;

/**
 * Application component; builds the provider graph and exposes its entry points.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Refers to this same instance and is assigned by the field initializer, which runs before the
     * constructor body starts.
     */
    public final AppComponent selfRef = this;
    /**
     * The AppModule passed in. The constructor does not read sources through this field; it calls
     * static AppModule accessors and passes the module to them.
     */
    public final AppModule component;
    /**
     * These fields are blank finals, so each is assigned exactly once in the constructor. Java
     * rejects reading one by simple name before it is assigned, and that rule keeps the
     * construction order below in line with the dependencies.
     */
    public final Provider3 syncGate;
    public final Provider3 clockProvider;
    public final Provider3 executorProvider;
    public final Provider3 eventRouter;
    public final Provider3 signalsProvider;
    public final Provider3 rendererProvider;
    public final Provider3 dispatchMap;
    public final Provider3 eventDispatcher;
    public final Provider3 sessionPipeline;
    public final Provider3 settingsStore;
    public final Provider3 threadPool;
    public final Provider3 storageProvider;
    public final Provider3 mainComponentProvider;
    public final Provider3 handlers;
    public final Provider3 requestBus;
    public final Provider3 stages;
    public final Provider3 clockAdapter;
    public final Provider3 handlerChain;
    public final Provider3 updateQueue;
    public final Provider3 networkLayer;
    public final Provider3 imageLoader;
    public final Provider3 cacheRegistry;
    public final Provider3 diskCache;
    public final Provider3 memoryCache;
    public final Provider3 tieredCache;
    public final Provider3 cacheFacade;
    public final Provider3 responseHandler;
    public final Provider3 pipelineMap;
    public final Provider3 pipelineAdapter;
    public final Provider3 uiBus;
    public final Provider3 appContext;
    public final Provider3 lifecycleTracker;
    public final Provider3 scheduler;
    public final Provider3 sessionController;
    public final Provider3 jobProvider;
    public final Provider3 contextProvider;
    public final Provider3 resourcesProvider;
    public final Provider3 prefsProvider;
    public final Provider3 presenterProvider;
    public final Provider3 authSource;
    public final Provider3 authGate;
    public final Provider3 accountProvider;
    public final Provider3 accountManager;
    public final Provider3 tokenStore;
    public final Provider3 sessionProvider;
    public final Provider3 loginController;
    public final Provider3 routeProvider;
    public final Provider3 navigator;
    public final Provider3 clipboardProvider;
    public final Provider3 dialogProvider;
    public final Provider3 toastProvider;
    public final Provider3 alarmProvider;
    public final Provider3 notifierProvider;
    public final Provider3 fileSystemProvider;
    public final Provider3 fileReader;
    public final Provider3 imageDecoder;
    public final Provider3 viewModelFactory;
    public final Provider3 lateBinding;
    public final Provider3 lazyProvider;
    public final Provider3 sensorProvider;
    public final Provider3 locationProvider;
    public final Provider3 mediaProvider;
    public final Provider3 mediaPlayer;
    public final Provider3 playbackController;
    public final Provider3 downloadProvider;
    public final Provider3 connectivityProvider;
    public final Provider3 cameraProvider;
    public final Provider3 audioProvider;
    public final Provider3 shareProvider;
    public final Provider3 vibrationProvider;
    public final Provider3 cryptoProvider;
    public final Provider3 bluetoothProvider;
    public final Provider3 wifiProvider;
    public final Provider3 logDelegate;
    public final Provider3 logProvider;
    public final Provider3 timeProvider;
    public final Provider3 preferenceProvider;
    public final Provider3 batteryProvider;
    public final Provider3 powerProvider;
    public final Provider3 pushProvider;
    public final Provider3 mailProvider;
    public final Provider3 contactsProvider;
    public final Provider3 calendarProvider;
    public final Provider3 storageAccess;
    public final Provider3 permissionProvider;
    public final Provider3 interceptors;
    public final Provider3 stateProvider;
    public final Provider3 stateMachine;
    public final Provider3 mainPresenter;
    public final Provider3 rootProvider;

    /**
     * Builds each field in dependency order. A field can be passed to a constructor only on a line
     * after its own assignment, so moving a line upward can stop the class from compiling.
     */
    public AppComponent(
            AppModule appModule,
            AppContextHolder appContextHolder,
            ConfigModule configModule,
            ImageLoaderModule imageLoaderModule,
            NetworkModule networkModule,
            JobModule jobModule,
            SecurityModule securityModule,
            ComponentOptions options
    ) {

        this.component = appModule;
        // SyncGate is created directly, without Providers.provide. Both eventRouter and
        // mainPresenter take it.
        this.syncGate = new SyncGate(AppModule.context(appModule));
        this.clockProvider = Providers.provide(new ClockSource(appContextHolder));
        this.executorProvider = Providers.provide(ExecutorFactory.create());
        // eventRouter takes syncGate, clockProvider and executorProvider, so those three must be
        // assigned first.
        this.eventRouter = Providers.provide(new EventRouter(AppModule.context(appModule), this.syncGate, AppModule.settings(appModule), clockProvider, executorProvider));
        this.signalsProvider = Providers.provide(ConfigProvider.create());
        this.rendererProvider = Providers.provide(ProfileConfigProvider.getInstance());
        // The keyed map has two entries, SIGNALS and RENDERER, and the 2 passed to ProviderMaps.of
        // matches the number of put calls that follow.
        ProviderMapBuilder mapProvider = ProviderMaps.of(2);
        mapProvider.put(ProviderKey.SIGNALS, signalsProvider);
        mapProvider.put(ProviderKey.RENDERER, rendererProvider);
        this.dispatchMap = mapProvider.build();
        // DispatchRouter joins eventRouter with that map into eventDispatcher, and sessionPipeline
        // then takes eventDispatcher.
        this.eventDispatcher = new DispatchRouter(eventRouter, dispatchMap);
        this.sessionPipeline = Providers.provide(new SessionPipelineProvider(NoArgFactory.create(), eventDispatcher));
        // settingsStore is a NetworkClient built from networkModule. It is assigned early because
        // many later providers take it, including mainComponentProvider, accountProvider,
        // loginController, navigator and most of the interceptor entries.
        this.settingsStore = new NetworkClient(networkModule);
        this.threadPool = Providers.provide(ThreadPoolProvider.create());
        this.storageProvider = Providers.provide(new StorageProvider(appContextHolder));
        // mainComponentProvider backs mainComponent() and also feeds requestBus and
        // loginController.
        this.mainComponentProvider = Providers.provide(new MainComponentProvider(AppModule.accountManagerSource(appModule), AppModule.lateBindingSource(appModule), settingsStore, threadPool, storageProvider));
        // In every ListBuilder2.create call here, the first argument equals the number of add
        // calls that follow and the second equals the number of addCollection calls. The pairs are
        // 2 and 0 here, 1 and 0 for stages, 2 and 2 for pipelineMap, and 36 and 1 for
        // interceptors. When you edit a list, change its pair to match.
        ListBuilder listProvider = ListBuilder2.create(2, 0);
        listProvider.add(PushHandler.create());
        listProvider.add(SyncHandler.create());
        this.handlers = listProvider.build();
        // requestBus combines mainComponentProvider with the two-entry handlers list and the
        // module's audio source.
        this.requestBus = Providers.provide(new ProviderFactory2(mainComponentProvider, handlers, AppModule.audioSource(appModule)));
        ListBuilder listProvider1 = ListBuilder2.create(1, 0);
        listProvider1.add(CacheHandler.create());
        this.stages = listProvider1.build();
        // handlerChain wraps the one-stage list together with a ClockAdapter over
        // executorProvider. updateQueue is then built on requestBus and handlerChain.
        this.clockAdapter = Providers.provide(new ClockAdapter(executorProvider));
        this.handlerChain = Providers.provide(new HandlerChain(stages, clockAdapter));
        this.updateQueue = Providers.provide(new UpdateQueue(requestBus, NoArgFactory.create(), handlerChain));
        this.networkLayer = Providers.provide(new NetworkLayer(AppModule.tokenSource(appModule), AppModule.schedulerSource(appModule)));
        this.imageLoader = new ImageLoader(imageLoaderModule, networkLayer, NoArgFactory.create());
        this.cacheRegistry = Providers.provide(CacheRegistry.create());
        // The cache chain runs as follows: diskCache feeds memoryCache, and memoryCache feeds
        // tieredCache. cacheFacade joins tieredCache with cacheRegistry, and responseHandler sits
        // on top of cacheFacade. The three middle links are created directly, not through
        // Providers.provide.
        this.diskCache = new DiskCache(AppModule.context(appModule));
        this.memoryCache = new MemoryCache(diskCache, AppModule.locationSource(appModule));
        this.tieredCache = new TieredCache(memoryCache, AppModule.uiBusSource(appModule));
        this.cacheFacade = new CacheFacade(cacheRegistry, tieredCache);
        this.responseHandler = Providers.provide(new ResponseHandler(cacheFacade, NoArgFactory.create()));
        // pipelineMap mixes two collection contributions (sessionPipeline and imageLoader) with
        // two single entries (updateQueue and responseHandler). They are added in that interleaved
        // order.
        ListBuilder listProvider2 = ListBuilder2.create(2, 2);
        listProvider2.addCollection(sessionPipeline);
        listProvider2.add(updateQueue);
        listProvider2.addCollection(imageLoader);
        listProvider2.add(responseHandler);
        this.pipelineMap = listProvider2.build();
        this.pipelineAdapter = new PipelineAdapter(pipelineMap);
        // uiBus takes pipelineAdapter, so the request, update, image and cache chains above must
        // already exist. uiBus is later passed to presenterProvider, mainPresenter and
        // rootProvider.
        this.uiBus = Providers.provide(new UiBus(NoArgFactory.create(), AppModule.storageAccessSource(appModule), pipelineAdapter));
        this.appContext = new AppContextProvider(AppModule.context(appModule));
        this.lifecycleTracker = new LifecycleTracker(AppModule.logSource(appModule));
        // scheduler takes lifecycleTracker and several module sources. sessionController builds on
        // scheduler, and jobProvider builds on sessionController. Only rootProvider takes
        // jobProvider.
        this.scheduler = new Scheduler(AppModule.context(appModule), NoArgFactory.create(), LogSinkFactory.create(), AppModule.notifierSource(appModule), lifecycleTracker, AppModule.cameraSource(appModule), FlusherFactory.create(), AppModule.vibrationSource(appModule));
        this.sessionController = new SessionController(AppModule.storageAccessSource(appModule), NoArgFactory.create(), ClockProvider.create(), appContext, scheduler);
        this.jobProvider = new JobProvider(NoArgFactory.create(), sessionController);
        // contextProvider is wrapped once and reused by resourcesProvider, prefsProvider,
        // presenterProvider, alarmProvider, bluetoothProvider and powerProvider.
        this.contextProvider = Providers.provide(new ContextProvider(networkModule, AppModule.context(appModule)));
        this.resourcesProvider = new ResourcesProvider(contextProvider);
        this.prefsProvider = Providers.provide(new PrefsProvider(contextProvider, resourcesProvider));
        this.presenterProvider = Providers.provide(new PresenterProvider(uiBus, contextProvider));
        this.authSource = new AuthSource(NoArgFactory.create());
        this.authGate = new AuthGate(authSource, AppModule.storageAccessSource(appModule));
        // accountProvider feeds accountManager, and accountManager feeds tokenStore.
        // loginController takes both tokenStore and accountManager.
        this.accountProvider = Providers.provide(new AccountProvider(AppModule.audioSource(appModule), AppModule.lateBindingSource(appModule), settingsStore));
        this.accountManager = Providers.provide(new AccountManager(AppModule.audioSource(appModule), accountProvider));
        this.tokenStore = new TokenStore(networkModule, accountManager);
        this.sessionProvider = Providers.provide(new SessionFactory(AppModule.context(appModule), AppModule.lateBindingSource(appModule)));
        this.loginController = new LoginController(tokenStore, AppModule.fileSystemSource(appModule), accountManager, sessionProvider, settingsStore, mainComponentProvider);
        this.routeProvider = new RouteProvider(AppModule.contextProviderSource(appModule), settingsStore, AppModule.context(appModule), AppModule.connectivitySource(appModule));
        this.navigator = new Navigator(AppModule.audioSource(appModule), settingsStore);
        this.clipboardProvider = Providers.provide(new ClipboardProvider(appContextHolder));
        this.dialogProvider = new DialogProvider(NoArgFactory.create(), AppModule.context(appModule), clipboardProvider);
        this.toastProvider = new ToastProvider(NoArgFactory.create(), AppModule.sessionSource(appModule), AppModule.appContextSource(appModule), AppModule.lifecycleSource(appModule));
        this.alarmProvider = new AlarmProvider(contextProvider, NoArgFactory.create());
        this.notifierProvider = new NotifierProvider(clipboardProvider);
        this.fileSystemProvider = new FileSystemProvider(networkModule);
        this.fileReader = new FileReader(fileSystemProvider);
        this.imageDecoder = new ImageDecoder(AppModule.context(appModule), NoArgFactory.create());
        this.viewModelFactory = new ViewModelFactory(resourcesProvider, prefsProvider);
        // DelegateFactory.of receives null here, and lazyProvider is given the holder it returns
        // rather than a built dependency. logDelegate and logProvider below have the same shape.
        this.lateBinding = DelegateFactory.of(null);
        this.lazyProvider = new LazyProvider(lateBinding);
        this.sensorProvider = new SensorProvider(NoArgFactory.create(), settingsStore, AppModule.settings(appModule), AppModule.lateBindingSource(appModule));
        this.locationProvider = new LocationProvider(NoArgFactory.create(), AppModule.context(appModule));
        this.mediaProvider = Providers.provide(new MediaProvider(AppModule.bluetoothSource(appModule), AppModule.context(appModule), NoArgFactory.create()));
        this.mediaPlayer = new MediaPlayer(mediaProvider, NoArgFactory.create());
        this.playbackController = new PlaybackController(NoArgFactory.create(), AppModule.context(appModule), AppModule.settings(appModule), AppModule.wifiSource(appModule));
        this.downloadProvider = new DownloadProvider(NoArgFactory.create(), AppModule.context(appModule));
        this.connectivityProvider = new ConnectivityProvider(NoArgFactory.create());
        this.cameraProvider = new CameraProvider(AppModule.permissionSource(appModule), NoArgFactory.create(), AppModule.context(appModule));
        this.audioProvider = new AudioProvider(NoArgFactory.create());
        this.shareProvider = new ShareProvider(AppModule.pushSource(appModule));
        this.vibrationProvider = new VibrationProvider(NoArgFactory.create(), AppModule.connectivitySource(appModule));
        // cryptoProvider is wrapped through Providers.provide, and bluetoothProvider is the only
        // provider that takes it.
        this.cryptoProvider = Providers.provide(new CryptoProvider(AppModule.sessionSource(appModule)));
        this.bluetoothProvider = new BluetoothProvider(NoArgFactory.create(), AppModule.storageAccessSource(appModule), storageProvider, AppModule.viewModelSource(appModule), contextProvider, settingsStore, cryptoProvider, AppModule.sessionSource(appModule), AppModule.navigatorSource(appModule));
        this.wifiProvider = new WifiProvider(NoArgFactory.create(), AppModule.context(appModule));
        this.logDelegate = DelegateFactory.of(null);
        this.logProvider = new LogProvider(logDelegate);
        this.timeProvider = new TimeProvider(executorProvider, threadPool);
        this.preferenceProvider = new PreferenceProvider(NoArgFactory.create(), AppModule.presenterSource(appModule), settingsStore, storageProvider);
        this.batteryProvider = new BatteryProvider(NoArgFactory.create(), AppModule.batterySource(appModule));
        this.powerProvider = new PowerProvider(NoArgFactory.create(), AppModule.storageAccessSource(appModule), storageProvider, contextProvider, settingsStore, AppModule.schedulerSource(appModule));
        this.pushProvider = new PushProvider(NoArgFactory.create(), settingsStore);
        this.mailProvider = new MailProvider(AppModule.context(appModule), AppModule.connectivitySource(appModule), AppModule.storageAccessSource(appModule), NoArgFactory.create());
        this.contactsProvider = new ContactsProvider(NoArgFactory.create(), settingsStore, AppModule.authSource(appModule));
        this.calendarProvider = new CalendarProvider(AppModule.context(appModule));
        this.storageAccess = new StorageAccess(AppModule.context(appModule), NoArgFactory.create(), settingsStore, AppModule.settings(appModule));
        this.permissionProvider = new PermissionProvider(NoArgFactory.create());
        // interceptors gathers 37 contributions: authGate as a collection, then 36 single
        // providers added in the order written. Two of those singles, contextProviderSource and
        // jobSource, come straight from AppModule instead of from a field.
        ListBuilder listProvider3 = ListBuilder2.create(36, 1);
        listProvider3.addCollection(authGate);
        listProvider3.add(loginController);
        listProvider3.add(routeProvider);
        listProvider3.add(navigator);
        listProvider3.add(dialogProvider);
        listProvider3.add(toastProvider);
        listProvider3.add(alarmProvider);
        listProvider3.add(notifierProvider);
        listProvider3.add(fileReader);
        listProvider3.add(imageDecoder);
        listProvider3.add(viewModelFactory);
        listProvider3.add(lazyProvider);
        listProvider3.add(sensorProvider);
        listProvider3.add(locationProvider);
        listProvider3.add(mediaPlayer);
        listProvider3.add(playbackController);
        listProvider3.add(AppModule.contextProviderSource(appModule));
        listProvider3.add(downloadProvider);
        listProvider3.add(AppModule.jobSource(appModule));
        listProvider3.add(connectivityProvider);
        listProvider3.add(cameraProvider);
        listProvider3.add(audioProvider);
        listProvider3.add(shareProvider);
        listProvider3.add(vibrationProvider);
        listProvider3.add(bluetoothProvider);
        listProvider3.add(wifiProvider);
        listProvider3.add(logProvider);
        listProvider3.add(timeProvider);
        listProvider3.add(preferenceProvider);
        listProvider3.add(batteryProvider);
        listProvider3.add(powerProvider);
        listProvider3.add(pushProvider);
        listProvider3.add(mailProvider);
        listProvider3.add(contactsProvider);
        listProvider3.add(calendarProvider);
        listProvider3.add(storageAccess);
        listProvider3.add(permissionProvider);
        this.interceptors = listProvider3.build();
        // stateProvider backs appState() and is also passed to stateMachine.
        this.stateProvider = Providers.provide(new StateProvider(AppModule.vibrationSource(appModule)));
        this.stateMachine = new StateMachine(AppModule.context(appModule), NoArgFactory.create(), interceptors, stateProvider, AppModule.accountSource(appModule));
        // mainPresenter takes eleven arguments, including stateMachine, so it has to come after
        // stateMachine.
        this.mainPresenter = new MainPresenter(uiBus, AppModule.settings(appModule), resourcesProvider, syncGate, ConfigSource.create(), prefsProvider, presenterProvider, AppModule.uiBusSource(appModule), executorProvider, stateMachine, settingsStore);
        // rootProvider is assigned last because it needs uiBus, jobProvider and mainPresenter.
        // rootNode() reads it.
        this.rootProvider = Providers.provide(new RootProvider(uiBus, jobProvider, mainPresenter));
    }

    @Override
    public final MainComponent mainComponent() {
        // The result of get() is cast. If the provider returns anything other than a
        // MainComponent, this throws ClassCastException.
        return (MainComponent) mainComponentProvider.get();
    }

    @Override
    public final AppState appState() {
        // Same cast rule as mainComponent(): a value that is not an AppState throws
        // ClassCastException.
        return (AppState) stateProvider.get();
    }

    @Override
    public final RootNode rootNode() {
        // A value that is not a RootNode throws ClassCastException here.
        return (RootNode) rootProvider.get();
    }
}
