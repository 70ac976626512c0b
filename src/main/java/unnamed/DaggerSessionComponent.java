/*
 * Wires a session object graph. The constructor turns an AppModule, an AppComponent3, a
 * ClientSource and a SettingsHolder into a chain of zx6 providers and stores them in final fields,
 * building each provider from ones created earlier in the same constructor. Several roots gather
 * their contributions through wx6 set builders, which mix single providers made here with
 * collections taken from AppComponent3 before a factory such as MenuModelFactory or
 * ToolbarModelFactory consumes the finished set. The overridden methods resolve providers with
 * LbBO and cast the result. buildSession also reads values straight from settings and
 * requestFactory to assemble a Session.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Implements SessionComponent with one public final field per provider, so the graph is fixed once
 * the constructor returns and later calls only resolve it.
 */
public final class DaggerSessionComponent extends SessionComponent {
    public final DaggerSessionComponent self = this;
    /**
     * Source of the platform providers (time, executors, file system, HTTP client, user agent,
     * account, sync, tracker), read through static AppModule getters.
     */
    public final AppModule platformModule;
    /**
     * Source of app-level providers and collections that seed the set builders, read through
     * static AppComponent3 getters here and again in buildSession.
     */
    public final AppComponent3 dataModule;
    /**
     * Created in the constructor and shared by DeviceEntryFactory, DeviceListenerFactory and
     * ToolbarEntryFactory, the last two through the listModule and deviceListModule aliases.
     */
    public final ListHolder dispatcher;
    /**
     * Created in the constructor; SessionEntryFactory is the only factory that receives it.
     */
    public final MapHolder stateHolder;
    /**
     * Read while wiring by the client info, id, version and locale factories, and again on each
     * buildSession call for client info, identity, version name and environment.
     */
    public final ClientSource settings;
    /**
     * Passed to many entry factories below and called directly in buildSession for session
     * settings, menu handlers and options.
     */
    public final SettingsHolder requestFactory;
    /**
     * Created in the constructor and reaches CacheFactory through the cacheModule alias.
     */
    public final CacheHolder cacheHolder;
    /**
     * Created in the constructor and reaches StateStoreFactory through the stateStoreModule alias.
     */
    public final StateModule stateModule;
    /**
     * The zx6 fields below hold providers, not values; the methods call LbBO on them and cast the
     * result to the expected type.
     */
    public final zx6 clientInfo;
    public final zx6 deviceInfo;
    public final zx6 deviceEntry;
    public final zx6 clock;
    public final zx6 clientPrefs;
    public final zx6 storage;
    public final zx6 storageReader;
    public final zx6 storageWriter;
    public final zx6 repository;
    public final zx6 repositoryObserver;
    public final zx6 settingsSource;
    public final zx6 sessionSettings;
    public final zx6 sessionEntry;
    /**
     * Each field ending in Entries holds a finished set, and the field after it holds the factory
     * built from that set; the same pairing recurs for the menu model, toolbar, menu state,
     * preferences, documents, feature flags, rule set, licenses, playback, history and theme.
     */
    public final zx6 sharedPrefsEntries;
    public final zx6 sharedPrefs;
    public final zx6 registrar;
    public final zx6 registrarEntry;
    public final zx6 clientId;
    public final zx6 clientVersion;
    public final zx6 requestHeaders;
    public final zx6 networkSettings;
    public final zx6 networkClient;
    public final zx6 networkEntry;
    public final zx6 syncService;
    public final zx6 syncClient;
    public final zx6 syncEntry;
    public final zx6 registrarListener;
    public final zx6 registrarObserver;
    public final zx6 observers;
    public final zx6 observerRegistry;
    public final zx6 observerEntry;
    public final zx6 networkListener;
    public final zx6 repositoryListeners;
    public final zx6 settingsStore;
    public final zx6 settingsEntry;
    public final zx6 menuModelEntries;
    public final zx6 menuModel;
    public final zx6 clientLocale;
    public final zx6 menuController;
    public final zx6 menuControllerEntry;
    public final zx6 exportConfig;
    public final zx6 exportSettings;
    public final zx6 exporter;
    public final zx6 exporterEntry;
    public final zx6 toolbarEntries;
    public final zx6 toolbarModel;
    public final zx6 syncObserver;
    public final zx6 registrarHandler;
    public final zx6 networkObserver;
    public final zx6 menuStateEntries;
    public final zx6 menuState;
    public final zx6 navigator;
    public final zx6 navigatorEntry;
    public final zx6 navigationEntries;
    public final zx6 navigation;
    public final zx6 registrarState;
    public final zx6 statePresenterEntries;
    public final zx6 statePresenter;
    public final zx6 deviceListener;
    public final zx6 networkMonitor;
    public final zx6 settingsObserver;
    public final zx6 settingsSync;
    public final zx6 preferencesEntries;
    public final zx6 preferences;
    public final zx6 toolbarController;
    public final zx6 toolbarEntry;
    public final zx6 registrarDocument;
    public final zx6 repositoryDocuments;
    public final zx6 settingsDocument;
    public final zx6 documentStoreEntries;
    public final zx6 documentStore;
    public final zx6 featureFlagEntries;
    public final zx6 featureFlags;
    public final zx6 syncRule;
    public final zx6 menuRules;
    public final zx6 ruleSetEntries;
    public final zx6 ruleSet;
    public final zx6 registrarLicense;
    public final zx6 networkLicense;
    public final zx6 menuLicense;
    public final zx6 mediaStore;
    public final zx6 mediaLicense;
    public final zx6 licenseEntries;
    public final zx6 licenseChecker;
    public final zx6 syncLicense;
    public final zx6 licenseListeners;
    public final zx6 licenseStore;
    public final zx6 playbackPrefs;
    public final zx6 playbackPrefsEntry;
    public final zx6 mediaPlayback;
    public final zx6 playbackEntries;
    public final zx6 playbackSource;
    public final zx6 playbackModel;
    public final zx6 repositoryHistory;
    public final zx6 menuHistory;
    public final zx6 historyEntries;
    public final zx6 historyStore;
    public final zx6 stateStore;
    public final zx6 cache;
    public final zx6 themeEntry;
    public final zx6 themeEntries;
    public final zx6 theme;
    /**
     * Root built last, from the menu, toolbar, document, history, repository, cache, state, theme
     * and presenter providers plus platform providers; getAppState resolves it.
     */
    public final zx6 appState;

    /**
     * Builds providers in dependency order: each factory takes providers made on earlier lines,
     * and the aliasing locals must be declared before use, so moving a step above its inputs no
     * longer compiles.
     */
    public DaggerSessionComponent(AppModule platformModule, AppComponent3 dataModule, ClientSource settings, SettingsHolder requestFactory, SessionArgs args) {
        this.platformModule = platformModule;
        this.dataModule = dataModule;
        dispatcher = new ListHolder();
        stateHolder = new MapHolder();
        this.settings = settings;
        this.requestFactory = requestFactory;
        cacheHolder = new CacheHolder();
        stateModule = new StateModule();
        // clientInfo is stored without lx6.wuot and is passed on to many factories, from
        // DeviceInfoFactory down to StateStoreFactory.
        clientInfo = new ClientInfoFactory(settings);
        // The same context getter is called again later for settings sync, history, state and
        // cache, and once more in buildSession.
        zx6 context = AppComponent3.getDataProvider(dataModule);
        zx6 deviceId = AppModule.getDeviceIdProvider(platformModule);
        this.deviceInfo = lx6.wuot(new DeviceInfoFactory(context, clientInfo, deviceId));
        deviceEntry = lx6.wuot(new DeviceEntryFactory(dispatcher, this.deviceInfo));
        zx6 clockSource = AppModule.getClockSourceProvider(platformModule);
        clock = lx6.wuot(new ClockFactory(clockSource));
        this.clientPrefs = lx6.wuot(new ClientPrefsFactory(clientInfo));
        zx6 fileSystem = AppModule.getFileSystemProvider(platformModule);
        // KeyCodecFactory and TimeSourceFactory are created through create() with no inputs and
        // passed in directly, without lx6.wuot.
        KeyCodecFactory keyCodec = KeyCodecFactory.create();
        storage = lx6.wuot(new StorageFactory(fileSystem, this.clientPrefs, keyCodec));
        zx6 executor = AppModule.getExecutorProvider(platformModule);
        storageReader = lx6.wuot(new StorageReaderFactory(executor, storage));
        TimeSourceFactory timeSource = TimeSourceFactory.create();
        storageWriter = lx6.wuot(new StorageWriterFactory(storage, clock, timeSource));
        zx6 time = AppModule.getTimeProvider(platformModule);
        zx6 logger = AppModule.getLoggerProvider(platformModule);
        zx6 repo;
        // repository needs both the reader and the writer built over storage, plus clock, so
        // storage must come first; the repo alias keeps it for AppStateFactory at the end.
        repository = repo = lx6.wuot(new RepositoryFactory(clock, storageReader, time, storageWriter, logger));
        MainThreadFactory repositoryObserverThread = MainThreadFactory.create();
        // RepositoryObserverFactory, RepositoryListenersFactory, RepositoryDocumentsFactory and
        // RepositoryHistoryFactory each take the repository, a fresh MainThreadFactory and
        // clientPrefs.
        repositoryObserver = lx6.wuot(new RepositoryObserverFactory(repository, repositoryObserverThread, this.clientPrefs));
        // settingsSource is also passed to NetworkClientFactory and SettingsStoreFactory;
        // sessionSettings wraps it, and sessionEntry pairs that with stateHolder.
        settingsSource = new SettingsSourceFactory(requestFactory);
        sessionSettings = new SessionSettingsFactory(settingsSource);
        sessionEntry = new SessionEntryFactory(stateHolder, sessionSettings);
        CacheHolder cacheModule = cacheHolder;
        // Set builders take the count of single entries (LbBO) first and of collection entries (Jh) second.
        wx6 sharedPrefsBuilder = xx6.Jh(2, 3);
        // Worked example: two single contributions (deviceEntry, sessionEntry) and three
        // collections (two from dataModule plus repositoryObserver) give xx6.Jh(2, 3); every
        // builder below keeps its counts matched to its calls in the same way.
        sharedPrefsBuilder.Jh(AppComponent3.getToolbarLoader(dataModule));
        sharedPrefsBuilder.Jh(AppComponent3.getWindowManager(dataModule));
        sharedPrefsBuilder.LbBO(deviceEntry);
        sharedPrefsBuilder.Jh(repositoryObserver);
        sharedPrefsBuilder.LbBO(sessionEntry);
        // The set is completed with wuot before SharedPrefsFactory takes it; sharedPrefs is later
        // read by PlaybackPrefsFactory, buildSession and getSharedPrefs.
        sharedPrefsEntries = sharedPrefsBuilder.wuot();
        sharedPrefs = lx6.wuot(new SharedPrefsFactory(sharedPrefsEntries));
        // registrar takes no inputs; the RegistrarEntry, Listener, Observer, Handler, State,
        // Document and License factories each pair it with a separately fetched time provider, and
        // buildSession resolves it for SessionConfig.
        this.registrar = lx6.wuot(RegistrarFactory.create());
        zx6 registrarTime = AppModule.getTimeProvider(platformModule);
        registrarEntry = lx6.wuot(new RegistrarEntryFactory(this.registrar, registrarTime));
        this.clientId = new ClientIdFactory(settings);
        clientVersion = new ClientVersionFactory(settings);
        zx6 httpClient = AppModule.getHttpClientProvider(platformModule);
        zx6 userAgent = AppModule.getUserAgentProvider(platformModule);
        zx6 gatewayClient = AppComponent3.getGatewayClient(dataModule);
        zx6 clientId = this.clientId;
        // RequestHeadersFactory takes clientVersion and clientInfo but not clientId, which goes to
        // NetworkClientFactory instead.
        requestHeaders = lx6.wuot(new RequestHeadersFactory(httpClient, userAgent, clientInfo, clientVersion, gatewayClient));
        networkSettings = new NetworkSettingsFactory(requestFactory);
        zx6 networkExecutor = AppModule.getExecutorProvider(platformModule);
        MainThreadFactory networkThread = MainThreadFactory.create();
        zx6 networkTime = AppModule.getTimeProvider(platformModule);
        zx6 networkMainExecutor = AppModule.getMainExecutorProvider(platformModule);
        zx6 renderPipeline = AppComponent3.getRenderPipeline(dataModule);
        zx6 account = AppModule.getAccountProvider(platformModule);
        zx6 autoRefresher = AppComponent3.getAutoRefresher(dataModule);
        zx6 locale = AppModule.getLocaleProvider(platformModule);
        zx6 networkGateway = AppComponent3.getGatewayClient(dataModule);
        zx6 prefs = AppComponent3.getPrefsProvider(dataModule);
        // Fifteen inputs are passed positionally, executors and time first, then identity,
        // headers, settings, account, refresher, locale, gateway and prefs; a change in the
        // factory's parameter order has to be mirrored here.
        this.networkClient = lx6.wuot(new NetworkClientFactory(networkExecutor, networkThread, networkTime, networkMainExecutor, clientId, clientInfo, renderPipeline, requestHeaders, networkSettings, settingsSource, account, autoRefresher, locale, networkGateway, prefs));
        MainThreadFactory networkEntryThread = MainThreadFactory.create();
        // networkClient feeds networkEntry, networkListener, networkObserver, networkMonitor and
        // networkLicense, each paired with its own MainThreadFactory.
        networkEntry = new NetworkEntryFactory(this.networkClient, networkEntryThread);
        zx6 syncExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 syncConfig = AppModule.getSyncConfigProvider(platformModule);
        zx6 syncScheduler = AppModule.getSyncSchedulerProvider(platformModule);
        zx6 syncHttpClient = AppModule.getHttpClientProvider(platformModule);
        StateModule stateStoreModule = stateModule;
        // From here the simple name networkClient refers to this local copy;
        // NetworkListenerFactory, NetworkObserverFactory and NetworkLicenseFactory read it.
        zx6 networkClient = this.networkClient;
        // The service and the client each receive separately fetched executor, sync config and
        // HTTP client providers; the service also takes the scheduler, and the client the sync
        // storage and app clock.
        this.syncService = lx6.wuot(new SyncServiceFactory(syncExecutor, syncConfig, syncScheduler, clientId, clientInfo, syncHttpClient));
        zx6 clientExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 clientSyncConfig = AppModule.getSyncConfigProvider(platformModule);
        zx6 clientHttpClient = AppModule.getHttpClientProvider(platformModule);
        zx6 syncStorage = AppModule.getSyncStorageProvider(platformModule);
        zx6 appClock = AppComponent3.getClockProvider(dataModule);
        // Holds sharedPrefs until PlaybackPrefsFactory is built near the end of the constructor.
        zx6 prefsForPlayback = sharedPrefs;
        zx6 syncService = this.syncService;
        syncClient = lx6.wuot(new SyncClientFactory(clientExecutor, clientSyncConfig, clientId, clientInfo, clientHttpClient, syncStorage, appClock));
        MainThreadFactory syncEntryThread = MainThreadFactory.create();
        // This local copy is read only by DeviceListenerFactory further down.
        zx6 deviceInfo = this.deviceInfo;
        // syncEntry, syncObserver, syncRule and syncLicense each combine syncService, a fresh
        // MainThreadFactory and syncClient, the later ones reaching it through currentSyncClient
        // or ruleSyncClient.
        syncEntry = lx6.wuot(new SyncEntryFactory(syncService, syncEntryThread, syncClient));
        zx6 listenerTime = AppModule.getTimeProvider(platformModule);
        zx6 currentSyncClient = syncClient;
        registrarListener = lx6.wuot(new RegistrarListenerFactory(this.registrar, listenerTime));
        zx6 observerTime = AppModule.getTimeProvider(platformModule);
        // Keeps registrarListener so it can join the menu-model set as a single entry.
        zx6 listener = registrarListener;
        registrarObserver = lx6.wuot(new RegistrarObserverFactory(this.registrar, observerTime));
        // Aliases dispatcher; it is passed on as deviceListModule to DeviceListenerFactory and
        // ToolbarEntryFactory.
        ListHolder listModule = dispatcher;
        // One collection from dataModule and registrarObserver form the set that
        // ObserverRegistryFactory consumes together with clientInfo.
        wx6 observersBuilder = xx6.Jh(1, 1);
        observersBuilder.Jh(AppComponent3.getExtraObservers(dataModule));
        observersBuilder.LbBO(registrarObserver);
        observers = observersBuilder.wuot();
        observerRegistry = lx6.wuot(new ObserverRegistryFactory(observers, clientInfo));
        MainThreadFactory observerEntryThread = MainThreadFactory.create();
        observerEntry = new ObserverEntryFactory(observerRegistry, observerEntryThread);
        MainThreadFactory networkListenerThread = MainThreadFactory.create();
        networkListener = new NetworkListenerFactory(networkClient, networkListenerThread);
        MainThreadFactory repositoryListenerThread = MainThreadFactory.create();
        repositoryListeners = lx6.wuot(new RepositoryListenersFactory(repository, repositoryListenerThread, this.clientPrefs));
        zx6 settingsExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 settingsFileSystem = AppModule.getFileSystemProvider(platformModule);
        SettingsDefaultsFactory settingsDefaults = SettingsDefaultsFactory.create();
        // These locals copy the clientPrefs and registrar fields under the same names, and alias
        // networkListener and repository, for the steps that follow.
        zx6 clientPrefs = this.clientPrefs;
        zx6 netListener = networkListener;
        zx6 registrar = this.registrar;
        zx6 repositorySource = repository;
        // settingsEntry, settingsObserver and settingsDocument each pair this store with
        // requestFactory.
        this.settingsStore = lx6.wuot(new SettingsStoreFactory(settingsExecutor, settingsSource, clientInfo, settingsFileSystem, settingsDefaults));
        settingsEntry = new SettingsEntryFactory(requestFactory, this.settingsStore);
        zx6 settingsStore = this.settingsStore;
        // Seven singles (two from dataModule, then syncEntry, registrarListener, observerEntry,
        // networkListener, settingsEntry) and three collections (two from dataModule plus
        // repositoryListeners) give xx6.Jh(7, 3).
        wx6 menuModelBuilder = xx6.Jh(7, 3);
        menuModelBuilder.LbBO(AppComponent3.getMenuEntry(dataModule));
        menuModelBuilder.LbBO(AppComponent3.getMenuHeader(dataModule));
        menuModelBuilder.Jh(AppComponent3.getMenuEntries(dataModule));
        menuModelBuilder.Jh(AppComponent3.getMenuExtras(dataModule));
        menuModelBuilder.LbBO(syncEntry);
        menuModelBuilder.LbBO(listener);
        menuModelBuilder.LbBO(observerEntry);
        menuModelBuilder.LbBO(netListener);
        menuModelBuilder.Jh(repositoryListeners);
        menuModelBuilder.LbBO(settingsEntry);
        menuModelEntries = menuModelBuilder.wuot();
        // menuModel must exist before MenuControllerFactory, which takes it as its first input.
        menuModel = lx6.wuot(new MenuModelFactory(menuModelEntries));
        clientLocale = new ClientLocaleFactory(settings);
        zx6 menuMainExecutor = AppModule.getMainExecutorProvider(platformModule);
        MainThreadFactory menuThread = MainThreadFactory.create();
        // Reached by menuControllerEntry here and later, through the menuController and
        // sharedMenuController locals, by menuRules, menuLicense and menuHistory; buildSession
        // resolves it to obtain menu handlers.
        this.menuController = lx6.wuot(new MenuControllerFactory(menuModel, clientInfo, menuMainExecutor, menuThread, clientLocale));
        menuControllerEntry = new MenuControllerEntryFactory(requestFactory, this.menuController);
        zx6 exportExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 exportPath = AppComponent3.getExportPath(dataModule);
        // exportConfig and settingsSync each call AppComponent3.getExportPath separately.
        exportConfig = new ExportConfigFactory(requestFactory, exportExecutor, exportPath);
        exportSettings = new ExportSettingsFactory(requestFactory);
        zx6 exporterExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 exportDirectory = AppModule.getExportDirectoryProvider(platformModule);
        SettingsDefaultsFactory exporterDefaults = SettingsDefaultsFactory.create();
        // exporter is resolved in buildSession to build the exporter menu handler.
        exporter = lx6.wuot(new ExporterFactory(exportConfig, exporterExecutor, exportDirectory, exportSettings, exporterDefaults));
        MainThreadFactory exporterThread = MainThreadFactory.create();
        exporterEntry = new ExporterEntryFactory(requestFactory, exporter, exporterThread);
        // Five singles (two from dataModule, registrarEntry, networkEntry, exporterEntry) and
        // three collections (two from dataModule plus menuControllerEntry) give xx6.Jh(5, 3).
        wx6 toolbarBuilder = xx6.Jh(5, 3);
        toolbarBuilder.LbBO(AppComponent3.getToolbarEntry(dataModule));
        toolbarBuilder.Jh(AppComponent3.getToolbarEntries(dataModule));
        toolbarBuilder.Jh(AppComponent3.getToolbarExtras(dataModule));
        toolbarBuilder.LbBO(AppComponent3.getToolbarAction(dataModule));
        toolbarBuilder.LbBO(registrarEntry);
        toolbarBuilder.LbBO(networkEntry);
        toolbarBuilder.Jh(menuControllerEntry);
        toolbarBuilder.LbBO(exporterEntry);
        toolbarEntries = toolbarBuilder.wuot();
        zx6 toolbar;
        // The toolbar alias carries toolbarModel to AppStateFactory; ToolbarControllerFactory also
        // takes it further down.
        toolbarModel = toolbar = lx6.wuot(new ToolbarModelFactory(toolbarEntries));
        MainThreadFactory syncObserverThread = MainThreadFactory.create();
        syncObserver = lx6.wuot(new SyncObserverFactory(syncService, syncObserverThread, currentSyncClient));
        zx6 handlerTime = AppModule.getTimeProvider(platformModule);
        zx6 sharedRegistrar;
        // sharedRegistrar is assigned inside the argument list and reused by RegistrarStateFactory
        // and, through documentRegistrar, by the document and license factories.
        registrarHandler = lx6.wuot(new RegistrarHandlerFactory(sharedRegistrar = registrar, handlerTime));
        MainThreadFactory networkObserverThread = MainThreadFactory.create();
        zx6 sharedNetworkClient;
        networkObserver = new NetworkObserverFactory(sharedNetworkClient = networkClient, networkObserverThread);
        // Two singles from dataModule plus syncObserver, registrarHandler and networkObserver make
        // five singles, against two dataModule collections, matching xx6.Jh(5, 2).
        wx6 menuStateBuilder = xx6.Jh(5, 2);
        menuStateBuilder.LbBO(AppComponent3.getMenuStateEntry(dataModule));
        menuStateBuilder.LbBO(AppComponent3.getMenuStateAction(dataModule));
        menuStateBuilder.Jh(AppComponent3.getMenuStateEntries(dataModule));
        menuStateBuilder.Jh(AppComponent3.getMenuStateExtras(dataModule));
        menuStateBuilder.LbBO(syncObserver);
        menuStateBuilder.LbBO(registrarHandler);
        menuStateBuilder.LbBO(networkObserver);
        menuStateEntries = menuStateBuilder.wuot();
        zx6 menu;
        // The menu alias keeps menuState for AppStateFactory at the end.
        menuState = menu = lx6.wuot(new MenuStateFactory(menuStateEntries));
        zx6 navigatorUserAgent = AppModule.getUserAgentProvider(platformModule);
        navigator = lx6.wuot(new NavigatorFactory(clientInfo, navigatorUserAgent));
        MainThreadFactory navigatorThread = MainThreadFactory.create();
        navigatorEntry = new NavigatorEntryFactory(navigator, navigatorThread);
        // One dataModule collection plus navigatorEntry gives xx6.Jh(1, 1).
        wx6 navigationBuilder = xx6.Jh(1, 1);
        navigationBuilder.Jh(AppComponent3.getNavigationEntries(dataModule));
        navigationBuilder.LbBO(navigatorEntry);
        navigationEntries = navigationBuilder.wuot();
        navigation = lx6.wuot(new NavigationFactory(navigationEntries));
        zx6 stateTime = AppModule.getTimeProvider(platformModule);
        registrarState = lx6.wuot(new RegistrarStateFactory(sharedRegistrar, stateTime));
        // One dataModule collection plus registrarState gives xx6.Jh(1, 1).
        wx6 presenterBuilder = xx6.Jh(1, 1);
        presenterBuilder.Jh(AppComponent3.getPresenterEntries(dataModule));
        presenterBuilder.LbBO(registrarState);
        statePresenterEntries = presenterBuilder.wuot();
        zx6 presenter;
        statePresenter = presenter = lx6.wuot(new StatePresenterFactory(statePresenterEntries));
        ListHolder deviceListModule;
        // deviceListModule is assigned inside the argument list and read again by
        // ToolbarEntryFactory, so the same dispatcher reaches deviceEntry, deviceListener and
        // toolbarEntry.
        deviceListener = lx6.wuot(new DeviceListenerFactory(deviceListModule = listModule, deviceInfo));
        MainThreadFactory monitorThread = MainThreadFactory.create();
        networkMonitor = new NetworkMonitorFactory(sharedNetworkClient, monitorThread);
        zx6 sharedSettingsStore;
        settingsObserver = new SettingsObserverFactory(requestFactory, sharedSettingsStore = settingsStore);
        zx6 syncContext = AppComponent3.getDataProvider(dataModule);
        zx6 syncFileSystem = AppModule.getFileSystemProvider(platformModule);
        zx6 syncExportPath = AppComponent3.getExportPath(dataModule);
        zx6 menuController = this.menuController;
        settingsSync = new SettingsSyncFactory(requestFactory, syncContext, syncFileSystem, clientInfo, syncExportPath);
        // Four singles from dataModule plus deviceListener, networkMonitor, settingsObserver and
        // settingsSync make eight, against three dataModule collections, matching xx6.Jh(8, 3).
        wx6 preferencesBuilder = xx6.Jh(8, 3);
        preferencesBuilder.LbBO(AppComponent3.getPreferenceEntry(dataModule));
        preferencesBuilder.LbBO(AppComponent3.getPreferenceDefault(dataModule));
        preferencesBuilder.LbBO(AppComponent3.getPreferenceOverride(dataModule));
        preferencesBuilder.Jh(AppComponent3.getPreferenceEntries(dataModule));
        preferencesBuilder.Jh(AppComponent3.getPreferenceDefaults(dataModule));
        preferencesBuilder.Jh(AppComponent3.getPreferenceOverrides(dataModule));
        preferencesBuilder.LbBO(AppComponent3.getPreferenceMigration(dataModule));
        preferencesBuilder.LbBO(deviceListener);
        preferencesBuilder.LbBO(networkMonitor);
        preferencesBuilder.LbBO(settingsObserver);
        preferencesBuilder.LbBO(settingsSync);
        preferencesEntries = preferencesBuilder.wuot();
        preferences = lx6.wuot(new PreferencesFactory(preferencesEntries));
        // toolbarController depends on toolbarModel, and toolbarEntry joins the document set
        // below, so the toolbar graph must be built before documentStore.
        toolbarController = lx6.wuot(new ToolbarControllerFactory(toolbarModel));
        toolbarEntry = new ToolbarEntryFactory(deviceListModule, toolbarController);
        zx6 documentTime = AppModule.getTimeProvider(platformModule);
        zx6 documentRegistrar;
        registrarDocument = lx6.wuot(new RegistrarDocumentFactory(documentRegistrar = sharedRegistrar, documentTime));
        MainThreadFactory documentThread = MainThreadFactory.create();
        zx6 documentRepository;
        zx6 documentPrefs;
        // documentRepository and documentPrefs are assigned inline and reused by
        // RepositoryHistoryFactory.
        repositoryDocuments = lx6.wuot(new RepositoryDocumentsFactory(documentRepository = repositorySource, documentThread, documentPrefs = clientPrefs));
        settingsDocument = new SettingsDocumentFactory(requestFactory, sharedSettingsStore);
        // Singles toolbarEntry, registrarDocument and settingsDocument against collections from
        // dataModule and repositoryDocuments give xx6.Jh(3, 2).
        wx6 documentsBuilder = xx6.Jh(3, 2);
        documentsBuilder.Jh(AppComponent3.getDocumentEntries(dataModule));
        documentsBuilder.LbBO(toolbarEntry);
        documentsBuilder.LbBO(registrarDocument);
        documentsBuilder.Jh(repositoryDocuments);
        documentsBuilder.LbBO(settingsDocument);
        documentStoreEntries = documentsBuilder.wuot();
        zx6 documents;
        // documentStore also feeds PlaybackModelFactory; the documents alias carries it to
        // AppStateFactory.
        documentStore = documents = lx6.wuot(new DocumentStoreFactory(documentStoreEntries));
        // Only a dataModule collection goes in, so the single count is 0 and the collection count
        // is 1.
        wx6 featureFlagsBuilder = xx6.Jh(0, 1);
        featureFlagsBuilder.Jh(AppComponent3.getFeatureFlagEntries(dataModule));
        featureFlagEntries = featureFlagsBuilder.wuot();
        featureFlags = lx6.wuot(new FeatureFlagsFactory(featureFlagEntries));
        MainThreadFactory ruleThread = MainThreadFactory.create();
        zx6 ruleSyncClient;
        // ruleSyncClient is assigned inline and reused by SyncLicenseFactory.
        syncRule = lx6.wuot(new SyncRuleFactory(syncService, ruleThread, ruleSyncClient = currentSyncClient));
        zx6 sharedMenuController;
        menuRules = new MenuRulesFactory(requestFactory, sharedMenuController = menuController);
        // syncRule is the single and menuRules the collection, giving xx6.Jh(1, 1).
        wx6 ruleSetBuilder = xx6.Jh(1, 1);
        ruleSetBuilder.LbBO(syncRule);
        ruleSetBuilder.Jh(menuRules);
        ruleSetEntries = ruleSetBuilder.wuot();
        ruleSet = lx6.wuot(new RuleSetFactory(ruleSetEntries));
        zx6 licenseTime = AppModule.getTimeProvider(platformModule);
        registrarLicense = lx6.wuot(new RegistrarLicenseFactory(documentRegistrar, licenseTime));
        MainThreadFactory licenseThread = MainThreadFactory.create();
        networkLicense = new NetworkLicenseFactory(networkClient, licenseThread);
        menuLicense = new MenuLicenseFactory(requestFactory, sharedMenuController);
        zx6 mediaExecutor = AppModule.getExecutorProvider(platformModule);
        zx6 mediaGateway = AppComponent3.getGatewayClient(dataModule);
        mediaStore = lx6.wuot(new MediaStoreFactory(mediaExecutor, mediaGateway));
        mediaLicense = new MediaLicenseFactory(requestFactory, mediaStore);
        // Singles registrarLicense, networkLicense and mediaLicense against collections from
        // dataModule and menuLicense give xx6.Jh(3, 2).
        wx6 licenseBuilder = xx6.Jh(3, 2);
        licenseBuilder.Jh(AppComponent3.getLicenseEntries(dataModule));
        licenseBuilder.LbBO(registrarLicense);
        licenseBuilder.LbBO(networkLicense);
        licenseBuilder.Jh(menuLicense);
        licenseBuilder.LbBO(mediaLicense);
        licenseEntries = licenseBuilder.wuot();
        // licenseChecker is stored without lx6.wuot and reaches LicenseStoreFactory together with
        // licenseListeners.
        licenseChecker = new LicenseCheckerFactory(licenseEntries);
        MainThreadFactory syncLicenseThread = MainThreadFactory.create();
        syncLicense = lx6.wuot(new SyncLicenseFactory(syncService, syncLicenseThread, ruleSyncClient));
        // syncLicense is the only contribution, so the counts are one single and zero collections.
        wx6 licenseListenersBuilder = xx6.Jh(1, 0);
        licenseListenersBuilder.LbBO(syncLicense);
        licenseListeners = licenseListenersBuilder.wuot();
        MainThreadFactory licenseStoreThread = MainThreadFactory.create();
        zx6 licenseMainExecutor = AppModule.getMainExecutorProvider(platformModule);
        // licenseStore is resolved by buildSession, createState and createResult.
        licenseStore = lx6.wuot(new LicenseStoreFactory(licenseChecker, licenseListeners, licenseStoreThread, licenseMainExecutor));
        // Built from sharedPrefs through the prefsForPlayback alias captured earlier.
        playbackPrefs = lx6.wuot(new PlaybackPrefsFactory(prefsForPlayback));
        playbackPrefsEntry = new PlaybackPrefsEntryFactory(playbackPrefs);
        mediaPlayback = new MediaPlaybackFactory(requestFactory, mediaStore);
        // playbackPrefsEntry goes in as the collection and mediaPlayback as the single; mediaStore
        // also backs mediaLicense and buildSession's media handler.
        wx6 playbackBuilder = xx6.Jh(1, 1);
        playbackBuilder.Jh(playbackPrefsEntry);
        playbackBuilder.LbBO(mediaPlayback);
        playbackEntries = playbackBuilder.wuot();
        playbackSource = lx6.wuot(new PlaybackSourceFactory(playbackEntries));
        // Combines documentStore and playbackSource; getPlaybackModel resolves it.
        playbackModel = lx6.wuot(new PlaybackModelFactory(documentStore, playbackSource));
        MainThreadFactory historyThread = MainThreadFactory.create();
        repositoryHistory = lx6.wuot(new RepositoryHistoryFactory(documentRepository, historyThread, documentPrefs));
        menuHistory = new MenuHistoryFactory(requestFactory, sharedMenuController);
        // Three collections and no singles: one from dataModule, repositoryHistory and
        // menuHistory.
        wx6 historyBuilder = xx6.Jh(0, 3);
        historyBuilder.Jh(AppComponent3.getHistoryEntries(dataModule));
        historyBuilder.Jh(repositoryHistory);
        historyBuilder.Jh(menuHistory);
        historyEntries = historyBuilder.wuot();
        zx6 historyContext = AppComponent3.getDataProvider(dataModule);
        zx6 history;
        historyStore = history = lx6.wuot(new HistoryStoreFactory(historyContext, historyEntries, clientInfo));
        zx6 stateContext = AppComponent3.getDataProvider(dataModule);
        zx6 stateFileSystem = AppModule.getFileSystemProvider(platformModule);
        zx6 stateFile = AppModule.getStateFileProvider(platformModule);
        zx6 states;
        // stateStore must exist before CacheFactory, which takes it as its third input.
        stateStore = states = lx6.wuot(new StateStoreFactory(stateStoreModule, stateContext, stateFileSystem, clientInfo, stateFile));
        zx6 cacheContext = AppComponent3.getDataProvider(dataModule);
        zx6 cached;
        cache = cached = lx6.wuot(new CacheFactory(cacheModule, cacheContext, stateStore));
        zx6 themeTime = AppModule.getTimeProvider(platformModule);
        themeEntry = new ThemeEntryFactory(requestFactory, themeTime);
        // One dataModule collection plus themeEntry gives xx6.Jh(1, 1).
        wx6 themeBuilder = xx6.Jh(1, 1);
        themeBuilder.Jh(AppComponent3.getThemeEntries(dataModule));
        themeBuilder.LbBO(themeEntry);
        themeEntries = themeBuilder.wuot();
        zx6 themes;
        theme = themes = lx6.wuot(new ThemeFactory(themeEntries));
        zx6 startupPages = AppComponent3.getStartupPages(dataModule);
        zx6 fallbackChain = AppComponent3.getFallbackChain(dataModule);
        zx6 appTime = AppModule.getTimeProvider(platformModule);
        zx6 appAccount = AppModule.getAccountProvider(platformModule);
        zx6 appHttpClient = AppModule.getHttpClientProvider(platformModule);
        zx6 appUserAgent = AppModule.getUserAgentProvider(platformModule);
        zx6 appSyncScheduler = AppModule.getSyncSchedulerProvider(platformModule);
        zx6 appSyncStorage = AppModule.getSyncStorageProvider(platformModule);
        // Seventeen inputs, mostly aliases captured above (menu, toolbar, documents, history,
        // repo, cached, states, themes, presenter), so this step has to come after every root it
        // names.
        appState = lx6.wuot(new AppStateFactory(menu, toolbar, startupPages, documents, fallbackChain, appTime, history, repo, cached, states, appAccount, themes, appHttpClient, appUserAgent, appSyncScheduler,
                appSyncStorage, presenter));
    }

    /**
     * Builds a new Session on each call from resolved providers, values read fresh from settings
     * and requestFactory, a SessionConfig, a ClientDescriptor and two handler sets.
     */
    @Override
    public final Session buildSession() {
        // Each value read from settings here goes through ux6.LbBO before use; the identity is
        // read twice, once for SessionConfig and once for the descriptor.
        ClientInfo info = settings.getClientInfo();
        ux6.LbBO(info);
        ClientIdentity identity = settings.getIdentity();
        ux6.LbBO(identity);
        SharedPrefs prefs = (SharedPrefs) sharedPrefs.LbBO();
        Preferences preferenceValues = (Preferences) preferences.LbBO();
        // The application provider is resolved here for AppInstance, and passed unresolved to
        // AppInstanceSets below.
        AppInstance appInstance = (AppInstance) AppComponent3.getApplication(dataModule).LbBO();
        ClientIdentity descriptorIdentity = settings.getIdentity();
        ux6.LbBO(descriptorIdentity);
        String versionName = settings.getVersionName();
        TaskDispatcher taskDispatcher = (TaskDispatcher) AppComponent3.getDispatcherProvider(dataModule).LbBO();
        ClientEnvironment environment = settings.getEnvironment();
        String versionString = (String) AppComponent3.getVersionString(dataModule).LbBO();
        ClientDescriptor descriptor = new ClientDescriptor(descriptorIdentity, versionName, taskDispatcher, environment, versionString);
        Registrar registrarValue = (Registrar) registrar.LbBO();
        // tcKJ(2) matches the two contributions added: one set through kTVwdb and one value
        // through rA.
        g06 handlerSetBuilder = h06.tcKJ(2);
        handlerSetBuilder.kTVwdb(AppInstanceSets.create(AppComponent3.getApplication(dataModule)));
        handlerSetBuilder.rA(AppComponent3.buildAdRequestRegistry(dataModule));
        SessionHandlers handlers = SessionHandlerSets.create(handlerSetBuilder.BHX());
        SessionConfig config = new SessionConfig(info, identity, prefs, preferenceValues, appInstance, descriptor, registrarValue, handlers);
        Context context = (Context) AppComponent3.getDataProvider(dataModule).LbBO();
        SessionSettings currentSettings = requestFactory.getSessionSettings();
        // tcKJ(3) matches one set of menu handlers plus two single handlers for the exporter and
        // the media store.
        g06 menuHandlerBuilder = h06.tcKJ(3);
        // The menu handler set is derived from the MenuController resolved on this call.
        Set set = requestFactory.getMenuHandlers((MenuController) menuController.LbBO());
        ux6.LbBO(set);
        menuHandlerBuilder.kTVwdb(set);
        menuHandlerBuilder.rA(SettingsHolder.exporterHandler((Exporter) exporter.LbBO()));
        menuHandlerBuilder.rA(SettingsHolder.mediaStoreHandler((MediaStore) mediaStore.LbBO()));
        h06 menuHandlers = menuHandlerBuilder.BHX();
        // Sessions.create receives the config, context, current session settings, menu handlers
        // wrapped in a HandlerRegistry, options, toolbar controller, a tracker from platformModule
        // and the license store.
        return Sessions.create(config, context, currentSettings, new HandlerRegistry(menuHandlers), requestFactory.getOptions(), (ToolbarController) toolbarController.LbBO(), (Tracker) AppModule.getTrackerProvider(platformModule).LbBO(), (LicenseStore) licenseStore.LbBO());
    }

    @Override
    public final Navigation getNavigation() {
        return (Navigation) navigation.LbBO();
    }

    @Override
    public final MenuState getMenuState() {
        return (MenuState) menuState.LbBO();
    }

    /**
     * Resolves the same menuModel provider that MenuControllerFactory was built from.
     */
    @Override
    public final MenuModel getMenuModel() {
        return (MenuModel) menuModel.LbBO();
    }

    /**
     * Resolves ten values in a fixed order: menu state, presenter, menu model, toolbar model,
     * preferences, fallback chain, document store, feature flags, rule set and license store.
     */
    @Override
    public final SessionState createState() {
        return new SessionState((MenuState) menuState.LbBO(), (StatePresenter) statePresenter.LbBO(), (MenuModel) menuModel.LbBO(), (ToolbarModel) toolbarModel.LbBO(),
                (Preferences) preferences.LbBO(), (FallbackChain) AppComponent3.getFallbackChain(dataModule).LbBO(), (DocumentStore) documentStore.LbBO(), (FeatureFlags) featureFlags.LbBO(),
                (RuleSet) ruleSet.LbBO(), (LicenseStore) licenseStore.LbBO());
    }

    /**
     * Resolves the same documentStore provider that feeds PlaybackModelFactory.
     */
    @Override
    public final DocumentStore getDocumentStore() {
        return (DocumentStore) documentStore.LbBO();
    }

    @Override
    public final PlaybackModel getPlaybackModel() {
        return (PlaybackModel) playbackModel.LbBO();
    }

    /**
     * Takes the same ten values in the same order as createState; both read the fallback chain
     * straight from dataModule rather than from a stored field.
     */
    @Override
    public final SessionResult createResult() {
        return new SessionResult((MenuState) menuState.LbBO(), (StatePresenter) statePresenter.LbBO(), (MenuModel) menuModel.LbBO(), (ToolbarModel) toolbarModel.LbBO(),
                (Preferences) preferences.LbBO(), (FallbackChain) AppComponent3.getFallbackChain(dataModule).LbBO(), (DocumentStore) documentStore.LbBO(), (FeatureFlags) featureFlags.LbBO(),
                (RuleSet) ruleSet.LbBO(), (LicenseStore) licenseStore.LbBO());
    }

    /**
     * Resolves the same sharedPrefs provider that buildSession passes into SessionConfig.
     */
    @Override
    public final SharedPrefs getSharedPrefs() {
        return (SharedPrefs) sharedPrefs.LbBO();
    }

    /**
     * Resolves appState, the provider built last in the constructor.
     */
    @Override
    public final AppState getAppState() {
        return (AppState) appState.LbBO();
    }
}
