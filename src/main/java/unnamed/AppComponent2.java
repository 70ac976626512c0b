/*
 * Builds and holds one dependency graph: the constructor turns an AppModule, a parent
 * AdComponentRegistry, a ClientSource and an ActivityModule into a chain of ValueProvider objects
 * and stores each in a final field. Each provider is built only from providers assigned before it.
 * Listener providers from the parent registry and from this graph are merged by set builders into
 * sets that feed event-source providers for clicks, loads, impressions, leave, app, video, reward,
 * failure and state events. The overridden accessors mostly call get() on the stored providers and
 * cast the result. componentApi and buildRequestHeaders instead assemble their objects step by
 * step from the parent registry, the modules and the shared providers. The one dependency cycle in
 * the graph is closed near the end of the constructor by filling a delegating provider.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Extends ComponentBase and overrides its accessors. Every field is final and assigned exactly
 * once in the constructor, so the provider graph cannot change for the life of an instance.
 */
public final class AppComponent2 extends ComponentBase {
    public final AppComponent2 self = this;
    public final AppModule appModule;
    public final AdComponentRegistry parentComponent;
    /**
     * Created in the constructor and handed to ProviderFactoryB, CacheListenerBindingFactory and
     * CacheLoadListenerFactory (the last two through the local aliases cache and listenerCache).
     * All three factories therefore share one cache object per component instance.
     */
    public final CacheHolder pageRegistry;
    /**
     * Created in the constructor and passed only to EventBusListenerFactory, whose provider joins
     * the listener set behind componentE.
     */
    public final EventBusHolder eventBus;
    public final ActivityModule activityModule;
    public final ClientSource serviceProvider;
    /**
     * Created in the constructor and passed, through the local alias views, to ProviderFactoryBv.
     */
    public final ListHolder viewRegistry;
    /**
     * Created in the constructor and passed, through the local alias stateStore, to
     * ProviderFactoryBu.
     */
    public final MapHolder lifecycleRegistry;
    /**
     * Wraps the ClientSource as a ValueProvider so factories can take it through the same
     * interface as every other dependency. Most factories below receive it.
     */
    public final ValueProvider providerDelegate;
    public final ValueProvider providerFactoryA;
    public final ValueProvider providerFactoryB;
    public final ValueProvider providerFactoryC;
    public final ValueProvider providerFactoryD;
    public final ValueProvider providerFactoryE;
    public final ValueProvider providerFactoryF;
    public final ValueProvider providerFactoryG;
    public final ValueProvider providerFactoryH;
    public final ValueProvider providerFactoryI;
    public final ValueProvider activityContextProvider;
    public final ValueProvider contextBusAdapterProvider;
    public final ValueProvider eventBusListenerProvider;
    /**
     * The merged componentE listener set (two single and three collection contributions) that
     * ProviderFactoryJ wraps. componentE() and componentApi read its wrapper.
     */
    public final ValueProvider listA;
    public final ValueProvider providerFactoryJ;
    public final ValueProvider providerFactoryK;
    public final ValueProvider providerFactoryL;
    public final ValueProvider providerFactoryM;
    public final ValueProvider providerFactoryN;
    public final ValueProvider providerFactoryO;
    public final ValueProvider activityOptionsProvider;
    public final ValueProvider providerFactoryR;
    public final ValueProvider providerFactoryS;
    /**
     * Load listeners from the parent registry plus providerFactoryL and providerFactoryS, merged
     * for LoadEventSourceFactory.
     */
    public final ValueProvider loadListeners;
    public final ValueProvider loadEventSourceProvider;
    public final ValueProvider providerFactoryT;
    public final ValueProvider providerFactoryU;
    public final ValueProvider providerFactoryAn;
    public final ValueProvider providerFactoryAo;
    public final ValueProvider providerFactoryAp;
    public final ValueProvider listC;
    public final ValueProvider providerFactoryAq;
    public final ValueProvider headerValuesProvider;
    public final ValueProvider headerValuesListenerProvider;
    public final ValueProvider providerFactoryV;
    public final ValueProvider providerFactoryW;
    public final ValueProvider providerFactoryX;
    public final ValueProvider listD;
    public final ValueProvider providerFactoryY;
    public final ValueProvider providerFactoryZ;
    public final ValueProvider providerFactoryAa;
    public final ValueProvider providerFactoryAb;
    /**
     * Ten contributions merged for ComponentBFactory: four from the parent registry and six built
     * here.
     */
    public final ValueProvider componentBListeners;
    public final ValueProvider componentBProvider;
    public final ValueProvider providerFactoryAr;
    public final ValueProvider providerFactoryAs;
    public final ValueProvider listF;
    public final ValueProvider providerFactoryAt;
    public final ValueProvider providerFactoryAu;
    public final ValueProvider listG;
    public final ValueProvider providerFactoryAv;
    public final ValueProvider threadedCallbackProvider;
    public final ValueProvider forwardingListenerProvider;
    public final ValueProvider listH;
    public final ValueProvider listenerSetEmitterProvider;
    public final ValueProvider headerSourceProvider;
    public final ValueProvider cacheListenerBindingProvider;
    public final ValueProvider loadEventBridgeProvider;
    public final ValueProvider cacheLoadListenerProvider;
    public final ValueProvider appEventCallbackProvider;
    public final ValueProvider appEventListeners;
    public final ValueProvider appEventSourceProvider;
    public final ValueProvider videoListeners;
    public final ValueProvider videoEventSourceProvider;
    public final ValueProvider rewardListenerProvider;
    public final ValueProvider rewardListeners;
    public final ValueProvider rewardEventSourceProvider;
    public final ValueProvider failureCallbackProvider;
    public final ValueProvider failureHandlerProvider;
    public final ValueProvider failureCallbacks;
    public final ValueProvider failureCallbackSetProvider;
    public final ValueProvider failureListenerProvider;
    public final ValueProvider failureListeners;
    public final ValueProvider failureEventSourceProvider;
    public final ValueProvider headerSourceSetProvider;
    public final ValueProvider headerValuesBindingProvider;
    public final ValueProvider activityRequestBindingProvider;
    public final ValueProvider headerListenerProvider;
    public final ValueProvider listP;
    public final ValueProvider headerSetProvider;
    public final ValueProvider providerFactoryAf;
    public final ValueProvider requestParamsProvider;
    public final ValueProvider listQ;
    public final ValueProvider paramSetProvider;
    public final ValueProvider requestControllerProvider;
    public final ValueProvider activityWindowProvider;
    public final ValueProvider activityHostProvider;
    public final ValueProvider deferredApiProvider;
    public final ValueProvider componentApiFactoryProvider;
    public final ValueProvider componentApiBindingProvider;
    public final ValueProvider headerSourceListenerProvider;
    public final ValueProvider activityTrackerProvider;
    public final ValueProvider trackerHolderProvider;
    public final ValueProvider trackerListenerProvider;
    public final ValueProvider providerFactoryBr;
    public final ValueProvider listM;
    public final ValueProvider providerFactoryBt;
    public final ValueProvider providerFactoryBu;
    public final ValueProvider providerFactoryBv;
    public final ValueProvider activityEventListenerProvider;
    public final ValueProvider listL;
    public final ValueProvider providerFactoryBx;
    /**
     * Wraps InternalComponent, the widest consumer in the graph, and is what componentD() returns.
     */
    public final ValueProvider componentF;

    /**
     * Statements run strictly in dependency order: a factory can only receive providers already
     * assigned above it. Moving a statement above one of its inputs would either fail to compile
     * (for a bare field name) or pass null (for a this.field read). The moduleHolder parameter is
     * not read here.
     */
    public AppComponent2(AppModule appModule, AdComponentRegistry parentComponent, ClientSource serviceProvider, ActivityModule activityModule, ModuleHolder moduleHolder) {
        this.appModule = appModule;
        this.parentComponent = parentComponent;
        pageRegistry = new CacheHolder();
        eventBus = new EventBusHolder();
        this.activityModule = activityModule;
        this.serviceProvider = serviceProvider;
        viewRegistry = new ListHolder();
        lifecycleRegistry = new MapHolder();
        // Unlike most providers here, this one is stored without a Providers.singleton wrapper.
        providerDelegate = new ClientSourceDelegateFactory(serviceProvider);
        // The parent registry supplies the context provider. The same static accessor is called
        // again later for request, API, state, store and view wiring rather than reusing this
        // local.
        ValueProvider contextSource = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider cacheConfig = AppModule.cacheConfigProvider(appModule);
        // ProviderFactoryA gets context, client source and cache config. Its provider is shared by
        // ProviderFactoryB and later by CacheListenerBindingFactory.
        providerFactoryA = Providers.singleton(new ProviderFactoryA(contextSource, providerDelegate, cacheConfig));
        providerFactoryB = Providers.singleton(new ProviderFactoryB(pageRegistry, providerFactoryA));
        ValueProvider sessionStore = AppModule.sessionStoreProvider(appModule);
        providerFactoryC = Providers.singleton(new ProviderFactoryC(sessionStore));
        this.providerFactoryD = Providers.singleton(new ProviderFactoryD(providerDelegate));
        ValueProvider clock = AppModule.clockProvider(appModule);
        // noArgFactory and NoArgFactory2 take no inputs. They are created through their static
        // create methods and passed as ordinary dependencies.
        noArgFactory noArgs = noArgFactory.create();
        providerFactoryE = Providers.singleton(new ProviderFactoryE(clock, this.providerFactoryD, noArgs));
        ValueProvider scheduler = AppModule.schedulerProvider(appModule);
        providerFactoryF = Providers.singleton(new ProviderFactoryF(scheduler, providerFactoryE));
        NoArgFactory2 noArgs2 = NoArgFactory2.create();
        providerFactoryG = Providers.singleton(new ProviderFactoryG(providerFactoryE, providerFactoryC, noArgs2));
        ValueProvider sessionExecutor = AppModule.executorProvider(appModule);
        ValueProvider sessionConfig = AppModule.sessionConfigProvider(appModule);
        ValueProvider sessionTracker;
        // The chained assignment stores ProviderFactoryH both in its field and in the local
        // sessionTracker, which InternalComponent receives at the end. The same field is later
        // read as session for ProviderFactoryBr and by stateSnapshot().
        providerFactoryH = sessionTracker = Providers.singleton(new ProviderFactoryH(providerFactoryC, providerFactoryF, sessionExecutor, providerFactoryG, sessionConfig));
        SharedArgFactory sharedArgs = SharedArgFactory.create();
        // Built from ProviderFactoryH with providerFactoryD. It joins the componentE set through
        // addCollection, so it contributes a collection rather than a single element.
        providerFactoryI = Providers.singleton(new ProviderFactoryI(providerFactoryH, sharedArgs, this.providerFactoryD));
        // Reads from activityModule. This and the two adapters after it are stored unwrapped,
        // while the session providers above are wrapped with Providers.singleton.
        this.activityContextProvider = new ActivityContextFactory(activityModule);
        contextBusAdapterProvider = new ContextBusAdapterFactory(this.activityContextProvider);
        eventBusListenerProvider = new EventBusListenerFactory(eventBus, contextBusAdapterProvider);
        // Local alias only; it is not read until ProviderFactoryBv near the end.
        ListHolder views = viewRegistry;
        // The two arguments match the calls that follow: two add calls (providerFactoryB,
        // eventBusListenerProvider) and three addCollection calls. Every set builder in this
        // constructor keeps this count pairing.
        ListBuilder2 componentESet = SetProviders.builder(2, 3);
        componentESet.addCollection(AdComponentRegistry.componentEListeners(parentComponent));
        componentESet.addCollection(AdComponentRegistry.componentESources(parentComponent));
        componentESet.add(providerFactoryB);
        componentESet.addCollection(providerFactoryI);
        componentESet.add(eventBusListenerProvider);
        listA = componentESet.build();
        // Wraps the merged set. The same provider is aliased as componentE for
        // RequestControllerFactory and is read directly by componentE() and componentApi().
        providerFactoryJ = Providers.singleton(new ProviderFactoryJ(listA));
        // Built with no inputs. It is shared by ProviderFactoryL, Ao, W, X, Au and the threaded,
        // app-event and failure callback factories. It is also passed as callbacks to
        // RequestControllerFactory and read in componentApi().
        this.providerFactoryK = Providers.singleton(ProviderFactoryK.create());
        // Each consumer of ProviderFactoryK is paired with the result of its own
        // AppModule.executorProvider call made just before it.
        ValueProvider callbackExecutor = AppModule.executorProvider(appModule);
        providerFactoryL = Providers.singleton(new ProviderFactoryL(this.providerFactoryK, callbackExecutor));
        // M and N both read serviceProvider directly and stay unwrapped. They are reused under the
        // aliases clientSettings and clientConfig.
        this.providerFactoryM = new ProviderFactoryM(serviceProvider);
        this.providerFactoryN = new ProviderFactoryN(serviceProvider);
        ValueProvider transport = AppModule.transportProvider(appModule);
        ValueProvider storage = AppModule.storageProvider(appModule);
        ValueProvider sharedSettings = AdComponentRegistry.sharedSettingsProvider(parentComponent);
        // Alias of lifecycleRegistry, held until ProviderFactoryBu needs it.
        MapHolder stateStore = lifecycleRegistry;
        ValueProvider clientSettings = this.providerFactoryM;
        ValueProvider clientConfig;
        // clientConfig is assigned inside the argument list, so it refers to providerFactoryN.
        // RequestParamsFactory later receives it under that name.
        providerFactoryO = Providers.singleton(new ProviderFactoryO(transport, storage, providerDelegate, clientConfig = this.providerFactoryN, sharedSettings));
        activityOptionsProvider = new ActivityOptionsFactory(activityModule);
        ValueProvider trackerScheduler = AppModule.schedulerProvider(appModule);
        SharedArgFactory trackerArgs = SharedArgFactory.create();
        ValueProvider trackerExecutor = AppModule.executorProvider(appModule);
        ValueProvider trackerHandler = AppModule.handlerProvider(appModule);
        ValueProvider trackerConfig = AdComponentRegistry.trackerConfigProvider(parentComponent);
        ValueProvider trackerMetrics = AppModule.metricsProvider(appModule);
        ValueProvider trackerStore = AdComponentRegistry.trackerStoreProvider(parentComponent);
        ValueProvider trackerSettings = AppModule.trackerSettingsProvider(appModule);
        ValueProvider trackerSharedSettings = AdComponentRegistry.sharedSettingsProvider(parentComponent);
        ValueProvider trackerFlags = AdComponentRegistry.trackerFlagsProvider(parentComponent);
        ValueProvider activityOptions;
        // Takes fifteen inputs, with activityOptions assigned inline. Its provider becomes
        // requestTracker and then tracker, feeding ProviderFactoryS, Ap, Aa, FailureHandlerFactory
        // and HeaderListenerFactory. buildRequestHeaders also reads it directly.
        this.providerFactoryR = Providers.singleton(new ProviderFactoryR(trackerScheduler, trackerArgs, trackerExecutor, trackerHandler, clientSettings, providerDelegate, trackerConfig, providerFactoryO, activityOptions = activityOptionsProvider, this.activityContextProvider, trackerMetrics, trackerStore, trackerSettings,
                trackerSharedSettings, trackerFlags));
        // A fresh SharedArgFactory is created for each consumer rather than sharing one instance
        // across the graph.
        SharedArgFactory requestTrackerArgs = SharedArgFactory.create();
        providerFactoryS = new ProviderFactoryS(this.providerFactoryR, requestTrackerArgs);
        ValueProvider requestTracker = this.providerFactoryR;
        // Three single adds (parent load listener, providerFactoryL, providerFactoryS) and two
        // parent collections give the (3, 2) arguments.
        ListBuilder2 loadSet = SetProviders.builder(3, 2);
        loadSet.add(AdComponentRegistry.loadListener(parentComponent));
        loadSet.addCollection(AdComponentRegistry.loadListenerSet(parentComponent));
        loadSet.addCollection(AdComponentRegistry.loadListenerExtras(parentComponent));
        loadSet.add(providerFactoryL);
        loadSet.add(providerFactoryS);
        loadListeners = loadSet.build();
        ValueProvider loadEventSource;
        // The chained assignment keeps the load event source under two more names: loadEventSource
        // for InternalComponent and, through loadEvents, for LoadEventBridgeFactory.
        loadEventSourceProvider = loadEventSource = Providers.singleton(new LoadEventSourceFactory(loadListeners));
        ValueProvider loaderScheduler = AppModule.schedulerProvider(appModule);
        ValueProvider loader = AppModule.loaderProvider(appModule);
        ValueProvider worker = AppModule.workerProvider(appModule);
        ValueProvider loaderTransport = AppModule.transportProvider(appModule);
        // T and U are built once and passed together to four consumers: ProviderFactoryAn,
        // ProviderFactoryV, RewardListenerFactory and FailureListenerFactory. Each pairs them with
        // its own SharedArgFactory.
        providerFactoryT = Providers.singleton(new ProviderFactoryT(loaderScheduler, loader, worker, clientSettings, providerDelegate, loaderTransport));
        ValueProvider rendererScheduler = AppModule.schedulerProvider(appModule);
        ValueProvider rendererLoader = AppModule.loaderProvider(appModule);
        ValueProvider rendererTransport = AppModule.transportProvider(appModule);
        ValueProvider renderer = AppModule.rendererProvider(appModule);
        ValueProvider loaderConfig = AdComponentRegistry.loaderConfigProvider(parentComponent);
        providerFactoryU = Providers.singleton(new ProviderFactoryU(rendererScheduler, rendererLoader, clientSettings, providerDelegate, rendererTransport, renderer, loaderConfig));
        SharedArgFactory clickArgs = SharedArgFactory.create();
        // Alias of providerFactoryJ, held for RequestControllerFactory further down.
        ValueProvider componentE = providerFactoryJ;
        providerFactoryAn = Providers.singleton(new ProviderFactoryAn(providerFactoryT, clickArgs, providerFactoryU));
        ValueProvider clickExecutor = AppModule.executorProvider(appModule);
        providerFactoryAo = Providers.singleton(new ProviderFactoryAo(this.providerFactoryK, clickExecutor));
        SharedArgFactory clickTrackerArgs = SharedArgFactory.create();
        ValueProvider loadEvents = loadEventSourceProvider;
        providerFactoryAp = new ProviderFactoryAp(requestTracker, clickTrackerArgs);
        CacheHolder cache = pageRegistry;
        // Five single adds (two parent providers plus An, Ao and Ap) and two parent collections
        // match (5, 2).
        ListBuilder2 clickSet = SetProviders.builder(5, 2);
        clickSet.add(AdComponentRegistry.clickListener(parentComponent));
        clickSet.add(AdComponentRegistry.clickTracker(parentComponent));
        clickSet.addCollection(AdComponentRegistry.clickListenerSet(parentComponent));
        clickSet.addCollection(AdComponentRegistry.clickTrackerSet(parentComponent));
        clickSet.add(providerFactoryAn);
        clickSet.add(providerFactoryAo);
        clickSet.add(providerFactoryAp);
        listC = clickSet.build();
        ValueProvider clickEventSource;
        // The click event source is aliased as clickEventSource for InternalComponent. newResultA,
        // newResultB and stateSnapshot read the field directly.
        providerFactoryAq = clickEventSource = Providers.singleton(new ProviderFactoryAq(listC));
        ValueProvider headerScheduler = AppModule.schedulerProvider(appModule);
        ValueProvider headerClock = AppModule.clockProvider(appModule);
        // One header-values provider feeds HeaderValuesListenerFactory (componentB set),
        // HeaderValuesBindingFactory (header set) and buildRequestHeaders.
        this.headerValuesProvider = Providers.singleton(new HeaderValuesFactory(headerScheduler, this.activityContextProvider, providerDelegate, headerClock));
        headerValuesListenerProvider = new HeaderValuesListenerFactory(activityModule, this.headerValuesProvider);
        SharedArgFactory impressionArgs = SharedArgFactory.create();
        providerFactoryV = Providers.singleton(new ProviderFactoryV(providerFactoryT, impressionArgs, providerFactoryU));
        ValueProvider impressionExecutor = AppModule.executorProvider(appModule);
        providerFactoryW = Providers.singleton(new ProviderFactoryW(this.providerFactoryK, impressionExecutor));
        ValueProvider headerExecutor = AppModule.executorProvider(appModule);
        ValueProvider activityContext = this.activityContextProvider;
        providerFactoryX = Providers.singleton(new ProviderFactoryX(this.providerFactoryK, headerExecutor));
        ValueProvider headerValues = this.headerValuesProvider;
        // Merges the parent header callbacks with providerFactoryX into listD. ProviderFactoryY
        // wraps that set and is read by both ProviderFactoryZ and ForwardingListenerFactory.
        ListBuilder2 headerCallbackSet = SetProviders.builder(1, 1);
        headerCallbackSet.addCollection(AdComponentRegistry.headerCallbackSet(parentComponent));
        headerCallbackSet.add(providerFactoryX);
        listD = headerCallbackSet.build();
        providerFactoryY = Providers.singleton(new ProviderFactoryY(listD, providerDelegate));
        SharedArgFactory componentBArgs = SharedArgFactory.create();
        providerFactoryZ = new ProviderFactoryZ(providerFactoryY, componentBArgs);
        SharedArgFactory componentBTrackerArgs = SharedArgFactory.create();
        providerFactoryAa = new ProviderFactoryAa(requestTracker, componentBTrackerArgs);
        SharedArgFactory sessionArgs = SharedArgFactory.create();
        providerFactoryAb = Providers.singleton(new ProviderFactoryAb(providerFactoryH, sessionArgs, this.providerFactoryD));
        ValueProvider sessionSource = this.providerFactoryD;
        // Seven single adds (two parent providers, header values listener, V, W, Z, Aa) and three
        // collections (two parent sets plus providerFactoryAb) match (7, 3).
        ListBuilder2 componentBSet = SetProviders.builder(7, 3);
        componentBSet.add(AdComponentRegistry.componentBListener(parentComponent));
        componentBSet.add(AdComponentRegistry.componentBTracker(parentComponent));
        componentBSet.addCollection(AdComponentRegistry.componentBListenerSet(parentComponent));
        componentBSet.addCollection(AdComponentRegistry.componentBTrackerSet(parentComponent));
        componentBSet.add(headerValuesListenerProvider);
        componentBSet.add(providerFactoryV);
        componentBSet.add(providerFactoryW);
        componentBSet.add(providerFactoryZ);
        componentBSet.add(providerFactoryAa);
        componentBSet.addCollection(providerFactoryAb);
        componentBListeners = componentBSet.build();
        // Single provider for ComponentB. HeaderSourceFactory consumes it, and componentB(),
        // newResultA/B and stateSnapshot read it.
        componentBProvider = Providers.singleton(new ComponentBFactory(componentBListeners));
        ValueProvider leaveStorage = AppModule.storageProvider(appModule);
        // Start of the leave chain: Ar, then As, then listF, then At. The At provider is what
        // ComponentApiFactory, componentApi() and stateSnapshot() use as the LeaveEventSource.
        providerFactoryAr = Providers.singleton(new ProviderFactoryAr(providerDelegate, leaveStorage));
        SharedArgFactory leaveArgs = SharedArgFactory.create();
        providerFactoryAs = new ProviderFactoryAs(providerFactoryAr, leaveArgs);
        ListBuilder2 leaveSet = SetProviders.builder(1, 1);
        leaveSet.addCollection(AdComponentRegistry.leaveListenerSet(parentComponent));
        leaveSet.add(providerFactoryAs);
        listF = leaveSet.build();
        providerFactoryAt = Providers.singleton(new ProviderFactoryAt(listF));
        ValueProvider impressionCallbackExecutor = AppModule.executorProvider(appModule);
        providerFactoryAu = Providers.singleton(new ProviderFactoryAu(this.providerFactoryK, impressionCallbackExecutor));
        ListBuilder2 impressionSet = SetProviders.builder(1, 1);
        impressionSet.addCollection(AdComponentRegistry.impressionListenerSet(parentComponent));
        impressionSet.add(providerFactoryAu);
        listG = impressionSet.build();
        ValueProvider impressionEventSource;
        // The impression event source is aliased as impressionEventSource for InternalComponent.
        providerFactoryAv = impressionEventSource = Providers.singleton(new ProviderFactoryAv(listG));
        ValueProvider threadedExecutor = AppModule.executorProvider(appModule);
        threadedCallbackProvider = Providers.singleton(new ThreadedCallbackFactory(this.providerFactoryK, threadedExecutor));
        SharedArgFactory forwardingArgs = SharedArgFactory.create();
        forwardingListenerProvider = new ForwardingListenerFactory(providerFactoryY, forwardingArgs);
        ListBuilder2 emitterSet = SetProviders.builder(2, 1);
        emitterSet.addCollection(AdComponentRegistry.emitterListenerSet(parentComponent));
        emitterSet.add(threadedCallbackProvider);
        emitterSet.add(forwardingListenerProvider);
        // Parent emitter listeners plus the threaded callback and forwarding listener: two adds
        // and one collection.
        listH = emitterSet.build();
        listenerSetEmitterProvider = Providers.singleton(new ListenerSetEmitterFactory(listH));
        // Combines the client source, ComponentB and the listener-set emitter.
        // HeaderSourceSetFactory, HeaderSourceListenerFactory and buildRequestHeaders all read
        // this one provider.
        headerSourceProvider = Providers.singleton(new HeaderSourceFactory(providerDelegate, componentBProvider, listenerSetEmitterProvider));
        CacheHolder listenerCache;
        // listenerCache is assigned inline to the same cache as pageRegistry and reused on the
        // next line but one.
        cacheListenerBindingProvider = Providers.singleton(new CacheListenerBindingFactory(listenerCache = cache, providerFactoryA));
        loadEventBridgeProvider = Providers.singleton(new LoadEventBridgeFactory(loadEvents));
        // Stored unwrapped. It joins the app-event set so that app events reach the shared cache
        // through the load event bridge.
        cacheLoadListenerProvider = new CacheLoadListenerFactory(listenerCache, loadEventBridgeProvider);
        ValueProvider appEventExecutor = AppModule.executorProvider(appModule);
        appEventCallbackProvider = Providers.singleton(new AppEventCallbackFactory(this.providerFactoryK, appEventExecutor));
        ListBuilder2 appEventSet = SetProviders.builder(2, 1);
        appEventSet.addCollection(AdComponentRegistry.appEventListenerSet(parentComponent));
        appEventSet.add(cacheLoadListenerProvider);
        appEventSet.add(appEventCallbackProvider);
        appEventListeners = appEventSet.build();
        ValueProvider appEventSource;
        appEventSourceProvider = appEventSource = Providers.singleton(new AppEventSourceFactory(appEventListeners));
        // (0, 1): the video set holds only the parent's collection, with no listener of this
        // graph.
        ListBuilder2 videoSet = SetProviders.builder(0, 1);
        videoSet.addCollection(AdComponentRegistry.videoListenerSet(parentComponent));
        videoListeners = videoSet.build();
        videoEventSourceProvider = Providers.singleton(new VideoEventSourceFactory(videoListeners));
        SharedArgFactory rewardArgs = SharedArgFactory.create();
        rewardListenerProvider = Providers.singleton(new RewardListenerFactory(providerFactoryT, rewardArgs, providerFactoryU));
        // (1, 0): the reward set holds only this graph's reward listener, with no parent
        // contribution.
        ListBuilder2 rewardSet = SetProviders.builder(1, 0);
        rewardSet.add(rewardListenerProvider);
        rewardListeners = rewardSet.build();
        rewardEventSourceProvider = Providers.singleton(new RewardEventSourceFactory(rewardListeners));
        ValueProvider failureExecutor = AppModule.executorProvider(appModule);
        failureCallbackProvider = Providers.singleton(new FailureCallbackFactory(this.providerFactoryK, failureExecutor));
        SharedArgFactory failureArgs = SharedArgFactory.create();
        ValueProvider tracker;
        // tracker is assigned inline to the request tracker and reused by HeaderListenerFactory
        // below.
        failureHandlerProvider = new FailureHandlerFactory(tracker = requestTracker, failureArgs);
        ListBuilder2 failureCallbackSet = SetProviders.builder(2, 1);
        failureCallbackSet.addCollection(AdComponentRegistry.failureCallbackSet(parentComponent));
        failureCallbackSet.add(failureCallbackProvider);
        failureCallbackSet.add(failureHandlerProvider);
        failureCallbacks = failureCallbackSet.build();
        // Stored unwrapped. FailureEventSourceFactory receives this callback set together with the
        // separate failure listener set, its own args and a handler.
        failureCallbackSetProvider = new FailureListenerSetFactory(failureCallbacks);
        SharedArgFactory failureListenerArgs = SharedArgFactory.create();
        failureListenerProvider = Providers.singleton(new FailureListenerFactory(providerFactoryT, failureListenerArgs, providerFactoryU));
        ListBuilder2 failureListenerSet = SetProviders.builder(1, 0);
        failureListenerSet.add(failureListenerProvider);
        failureListeners = failureListenerSet.build();
        SharedArgFactory failureSourceArgs = SharedArgFactory.create();
        ValueProvider failureHandler = AppModule.handlerProvider(appModule);
        failureEventSourceProvider = Providers.singleton(new FailureEventSourceFactory(failureCallbackSetProvider, failureListeners, failureSourceArgs, failureHandler));
        headerSourceSetProvider = new HeaderSourceSetFactory(activityModule, headerSourceProvider);
        this.headerValuesBindingProvider = new HeaderValuesBindingFactory(activityModule, headerValues);
        // These lookups are repeated from the parent and the module for the request binding.
        // callbacks, session and headerValuesBinding below are only local aliases of fields.
        ValueProvider requestContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider requestClock = AppModule.clockProvider(appModule);
        ValueProvider requestFlags = AdComponentRegistry.flagsProvider(parentComponent);
        ValueProvider callbacks = this.providerFactoryK;
        ValueProvider session = providerFactoryH;
        ValueProvider headerValuesBinding = this.headerValuesBindingProvider;
        activityRequestBindingProvider = new ActivityRequestBindingFactory(activityModule, requestContext, requestClock, providerDelegate, requestFlags);
        SharedArgFactory headerArgs = SharedArgFactory.create();
        headerListenerProvider = new HeaderListenerFactory(tracker, headerArgs);
        // Eight single adds and four collections match (8, 4). buildRequestHeaders pre-sizes its
        // own binding set with 12, the sum of these counts.
        ListBuilder2 headerSet = SetProviders.builder(8, 4);
        headerSet.add(AdComponentRegistry.baseHeaderBinding(parentComponent));
        headerSet.add(AdComponentRegistry.deviceHeaderBinding(parentComponent));
        headerSet.add(AdComponentRegistry.sessionHeaderBinding(parentComponent));
        headerSet.addCollection(AdComponentRegistry.baseHeaderBindings(parentComponent));
        headerSet.addCollection(AdComponentRegistry.deviceHeaderBindings(parentComponent));
        headerSet.addCollection(AdComponentRegistry.sessionHeaderBindings(parentComponent));
        headerSet.add(AdComponentRegistry.appHeaderBinding(parentComponent));
        headerSet.addCollection(headerSourceSetProvider);
        headerSet.add(headerValuesBinding);
        headerSet.add(activityRequestBindingProvider);
        headerSet.add(cacheListenerBindingProvider);
        headerSet.add(headerListenerProvider);
        listP = headerSet.build();
        // The header set reaches only RequestControllerFactory. buildRequestHeaders collects its
        // bindings itself instead of reading this provider.
        headerSetProvider = new HeaderSetFactory(activityModule, listP);
        providerFactoryAf = new ProviderFactoryAf(serviceProvider);
        ValueProvider deviceInfo = AdComponentRegistry.deviceInfoProvider(parentComponent);
        ValueProvider requestId = AdComponentRegistry.requestIdProvider(parentComponent);
        // Combines the client source, providerFactoryAf (also built from serviceProvider), device
        // info, clientConfig and the parent's request id.
        requestParamsProvider = new RequestParamsFactory(providerDelegate, providerFactoryAf, deviceInfo, clientConfig, requestId);
        ListBuilder2 paramSet = SetProviders.builder(1, 1);
        paramSet.addCollection(AdComponentRegistry.paramSet(parentComponent));
        paramSet.add(AdComponentRegistry.paramProvider(parentComponent));
        listQ = paramSet.build();
        paramSetProvider = new ParamSetFactory(listQ);
        ValueProvider requestOptions = AdComponentRegistry.requestOptionsProvider(parentComponent);
        // The request controller gathers eight inputs: settings, client source, componentE,
        // headers, parent request options, request params, callbacks and param set.
        requestControllerProvider = new RequestControllerFactory(clientSettings, providerDelegate, componentE, headerSetProvider, requestOptions, requestParamsProvider, callbacks, paramSetProvider);
        activityWindowProvider = new ActivityWindowFactory(activityModule);
        activityHostProvider = new ActivityHostFactory(activityModule);
        // Created empty so ComponentApiFactory can receive it before DeferredApiFactory, which
        // depends on ComponentApiFactory through componentApiBindingProvider, exists.
        deferredApiProvider = new DelegatingProvider();
        ValueProvider apiContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider renderOptions = AdComponentRegistry.renderOptionsProvider(parentComponent);
        ValueProvider apiExecutor = AppModule.executorProvider(appModule);
        // Ten inputs, including the still-empty deferredApiProvider and the leave event source
        // from providerFactoryAt.
        componentApiFactoryProvider = new ComponentApiFactory(requestControllerProvider, apiContext, activityWindowProvider, activityOptions, activityContext, activityHostProvider, renderOptions, providerFactoryAt, deferredApiProvider, apiExecutor);
        componentApiBindingProvider = new ComponentApiBindingFactory(activityModule, componentApiFactoryProvider);
        ValueProvider deferredContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider deferredOptions = AdComponentRegistry.deferredOptionsProvider(parentComponent);
        ValueProvider deferredFlags = AdComponentRegistry.flagsProvider(parentComponent);
        ValueProvider deferredWorker = AppModule.workerProvider(appModule);
        // Closes the dependency cycle: the API factory above already holds this delegating provider.
        DelegatingProvider.setDelegate(deferredApiProvider, new DeferredApiFactory(deferredContext, deferredOptions, deferredFlags, componentApiBindingProvider, deferredWorker));
        headerSourceListenerProvider = new HeaderSourceListenerFactory(activityModule, headerSourceProvider);
        ValueProvider activityScheduler = AppModule.schedulerProvider(appModule);
        ValueProvider activityFlags = AdComponentRegistry.flagsProvider(parentComponent);
        activityTrackerProvider = new ActivityTrackerFactory(activityModule, activityScheduler, activityFlags);
        // Wraps the unwrapped ActivityTrackerFactory. TrackerListenerFactory then uses this
        // wrapper, not the raw tracker factory.
        trackerHolderProvider = Providers.singleton(new TrackerHolderFactory(activityTrackerProvider));
        SharedArgFactory trackerListenerArgs = SharedArgFactory.create();
        trackerListenerProvider = new TrackerListenerFactory(activityModule, trackerHolderProvider, trackerListenerArgs);
        SharedArgFactory stateArgs = SharedArgFactory.create();
        providerFactoryBr = Providers.singleton(new ProviderFactoryBr(session, stateArgs, sessionSource));
        // One single add (tracker listener) and three collections (parent state listeners, header
        // source listener, ProviderFactoryBr) give (1, 3).
        ListBuilder2 stateSet = SetProviders.builder(1, 3);
        stateSet.addCollection(AdComponentRegistry.stateListenerSet(parentComponent));
        stateSet.addCollection(headerSourceListenerProvider);
        stateSet.add(trackerListenerProvider);
        stateSet.addCollection(providerFactoryBr);
        listM = stateSet.build();
        ValueProvider stateContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider stateEventSource;
        // The state event source is aliased as stateEventSource for InternalComponent.
        // stateEventSource() and stateSnapshot() read the field.
        providerFactoryBt = stateEventSource = Providers.singleton(new ProviderFactoryBt(stateContext, listM, providerDelegate));
        ValueProvider storeContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider storeClock = AppModule.clockProvider(appModule);
        ValueProvider stateStoreSource = AppModule.stateStoreProvider(appModule);
        ValueProvider storedState;
        // Receives lifecycleRegistry through stateStore. It must be assigned before
        // ProviderFactoryBv, which takes it as an input.
        providerFactoryBu = storedState = Providers.singleton(new ProviderFactoryBu(stateStore, storeContext, storeClock, providerDelegate, stateStoreSource));
        ValueProvider viewContext = AdComponentRegistry.contextProvider(parentComponent);
        ValueProvider viewState;
        // Combines viewRegistry, a context and the stored state from providerFactoryBu.
        providerFactoryBv = viewState = Providers.singleton(new ProviderFactoryBv(views, viewContext, providerFactoryBu));
        ValueProvider activityEventConfig = AdComponentRegistry.activityEventConfigProvider(parentComponent);
        activityEventListenerProvider = new ActivityEventListenerFactory(activityModule, activityEventConfig);
        ListBuilder2 activityEventSet = SetProviders.builder(1, 1);
        activityEventSet.addCollection(AdComponentRegistry.activityEventListenerSet(parentComponent));
        activityEventSet.add(activityEventListenerProvider);
        listL = activityEventSet.build();
        ValueProvider activityEvents;
        // Parent activity-event listeners plus this graph's activity event listener, aliased as
        // activityEvents for InternalComponent.
        providerFactoryBx = activityEvents = Providers.singleton(new ProviderFactoryBx(listL));
        ValueProvider internalConfig = AdComponentRegistry.internalConfigProvider(parentComponent);
        ValueProvider overlayEvents = AdComponentRegistry.overlayEventSourceProvider(parentComponent);
        ValueProvider internalExecutor = AppModule.executorProvider(appModule);
        ValueProvider internalMetrics = AppModule.metricsProvider(appModule);
        ValueProvider internalTransport = AppModule.transportProvider(appModule);
        ValueProvider internalStorage = AppModule.storageProvider(appModule);
        ValueProvider internalWorker = AppModule.workerProvider(appModule);
        ValueProvider internalRenderer = AppModule.rendererProvider(appModule);
        // Seventeen inputs, mostly the event-source aliases kept above plus fresh module and
        // parent lookups. It is the last statement because it depends on nearly every chain built
        // before it.
        componentF = Providers.singleton(new InternalComponent(clickEventSource, loadEventSource, internalConfig, appEventSource, overlayEvents, internalExecutor, stateEventSource, sessionTracker, viewState, storedState, internalMetrics, activityEvents, internalTransport, internalStorage, internalWorker,
                internalRenderer, impressionEventSource));
    }

    @Override
    public final StateEventSource stateEventSource() {
        // Returns the shared state event source, cast from the untyped provider value.
        return (StateEventSource) providerFactoryBt.get();
    }

    @Override
    public final ComponentB componentB() {
        // Returns the shared ComponentB, the same provider the header source and result objects
        // use.
        return (ComponentB) componentBProvider.get();
    }

    @Override
    public final ResultB newResultB() {
        // Builds a new ResultB on every call. The event sources come from shared providers, the
        // overlay source comes straight from the parent registry, and buildRequestHeaders runs
        // again each time.
        return new ResultB((ClickEventSource) providerFactoryAq.get(), (ImpressionEventSource) providerFactoryAv.get(), (ComponentB) componentBProvider.get(), (LoadEventSource) loadEventSourceProvider.get(), buildRequestHeaders(),
                (OverlayEventSource) AdComponentRegistry.overlayEventSourceProvider(parentComponent).get(), (AppEventSource) appEventSourceProvider.get(), (VideoEventSource) videoEventSourceProvider.get(), (RewardEventSource) rewardEventSourceProvider.get(),
                (FailureEventSource) failureEventSourceProvider.get());
    }

    @Override
    public final ComponentApi componentApi() {
        // Builds the API objects directly from the client source, the parent registry and the
        // activity module, without going through requestControllerProvider or
        // componentApiFactoryProvider. Config, settings, activity state, view and policy settings
        // pass through Checks.checkNotNull.
        ClientConfig config = serviceProvider.getConfig();
        Checks.checkNotNull(config);
        ClientSettings settings = serviceProvider.getSettings();
        Checks.checkNotNull(settings);
        ComponentE componentE = (ComponentE) providerFactoryJ.get();
        RequestHeaders headers = buildRequestHeaders();
        RequestConfig requestConfig = AdComponentRegistry.requestConfigProvider(parentComponent).get();
        // getSettings is called a second time. This result goes into ClientInfo, while the earlier
        // one goes into RequestContext.
        ClientSettings infoSettings = serviceProvider.getSettings();
        Checks.checkNotNull(infoSettings);
        String clientId = serviceProvider.getClientId();
        DeviceInfo deviceInfo = (DeviceInfo) AdComponentRegistry.deviceInfoProvider(parentComponent).get();
        ClientState state = serviceProvider.getState();
        String requestId = (String) AdComponentRegistry.requestIdProvider(parentComponent).get();
        ClientInfo clientInfo = new ClientInfo(infoSettings, clientId, deviceInfo, state, requestId);
        CallbackRegistry callbacks = (CallbackRegistry) providerFactoryK.get();
        // Expected size 2: the values collected from the parent's request config provider plus the
        // parent's default param, turned into a ParamSet.
        SetBuilder params = SetBuilders.withExpectedSize(2);
        params.addAll(ProviderSets.collect(AdComponentRegistry.requestConfigProvider(parentComponent)));
        params.add(AdComponentRegistry.defaultParam(parentComponent));
        ParamSet paramSet = ParamSetFactory.fromSet(params.build());
        // RequestContext bundles the config, settings, shared componentE, fresh headers, request
        // config, client info, shared callbacks and param set.
        RequestContext context = new RequestContext(config, settings, componentE, headers, requestConfig, clientInfo, callbacks, paramSet);
        Context appContext = (Context) AdComponentRegistry.contextProvider(parentComponent).get();
        ActivityState activityState = this.activityModule.getActivityState();
        Checks.checkNotNull(activityState);
        View view = this.activityModule.getView();
        Checks.checkNotNull(view);
        // The host and lifecycle are read from the module without a null check, unlike activity
        // state and view.
        ActivityModule activityModule = this.activityModule;
        ActivityHost host = activityModule.getHost();
        ActivityLifecycle lifecycle = activityModule.getLifecycle();
        PolicySettings policySettings = AdComponentRegistry.policySettingsProvider(parentComponent).get();
        Checks.checkNotNull(policySettings);
        // Passes the deferredApiProvider wrapped by Providers.lazy. By the time this accessor can
        // run, the constructor has already set the delegate.
        return ComponentApiFactory.newInstance(context, appContext, activityState, view, host, lifecycle, policySettings, (LeaveEventSource) providerFactoryAt.get(), Providers.lazy(deferredApiProvider),
                (Executor) AppModule.executorProvider(appModule).get());
    }

    @Override
    public final ComponentD componentD() {
        // Returns the InternalComponent value from componentF cast to ComponentD.
        return (ComponentD) componentF.get();
    }

    @Override
    public final ResultA newResultA() {
        // Same inputs and order as newResultB, but produces a ResultA. Each call also rebuilds the
        // request headers.
        return new ResultA((ClickEventSource) providerFactoryAq.get(), (ImpressionEventSource) providerFactoryAv.get(), (ComponentB) componentBProvider.get(), (LoadEventSource) loadEventSourceProvider.get(), buildRequestHeaders(),
                (OverlayEventSource) AdComponentRegistry.overlayEventSourceProvider(parentComponent).get(), (AppEventSource) appEventSourceProvider.get(), (VideoEventSource) videoEventSourceProvider.get(), (RewardEventSource) rewardEventSourceProvider.get(),
                (FailureEventSource) failureEventSourceProvider.get());
    }

    /**
     * Assembles request headers by hand in roughly the order of the constructor's header set:
     * parent bindings first, then header source and values bindings, a request binding, the cache
     * binding and a tracker binding. The result goes to activityModule.buildHeaders.
     */
    public final RequestHeaders buildRequestHeaders() {
        ActivityModule activityModule = this.activityModule;
        // 12 equals the eight single and four collection contributions of the constructor's header
        // set.
        SetBuilder bindings = SetBuilders.withExpectedSize(12);
        bindings.add((ListenerBinding) AdComponentRegistry.baseHeaderBinding(parentComponent).get());
        bindings.add((ListenerBinding) AdComponentRegistry.deviceHeaderBinding(parentComponent).get());
        bindings.add((ListenerBinding) AdComponentRegistry.sessionHeaderBinding(parentComponent).get());
        bindings.addAll(AdComponentRegistry.defaultHeaderBindings(parentComponent));
        // Bindings come from the parent's request config provider in place of a per-activity
        // collection.
        bindings.addAll(AdComponentRegistry.requestConfigProvider(parentComponent).bindings());
        Set emptyBindings = Collections.emptySet();
        Checks.checkNotNull(emptyBindings);
        bindings.addAll(emptyBindings);
        bindings.add((ListenerBinding) AdComponentRegistry.appHeaderBinding(parentComponent).get());
        // Converts the shared HeaderSource into a set of bindings through
        // ActivityModule.headerSourceSet, then checks that set before adding it.
        Set sourceBindings = ActivityModule.headerSourceSet((HeaderSource) headerSourceProvider.get());
        Checks.checkNotNull(sourceBindings);
        bindings.addAll(sourceBindings);
        bindings.add(ActivityModule.headerValuesBinding((HeaderValues) headerValuesProvider.get()));
        Context context = (Context) AdComponentRegistry.contextProvider(parentComponent).get();
        RequestInfo requestInfo = AppModule.requestInfoSource(appModule).getRequestInfo();
        Checks.checkNotNull(requestInfo);
        ClientSettings settings = serviceProvider.getSettings();
        Checks.checkNotNull(settings);
        // The request binding is built fresh from the parent context, the module's request info,
        // the client settings and an adapted parent header-settings provider. Request info and
        // settings are checked first.
        bindings.add(ActivityModule.requestBinding(context, requestInfo, settings, ProviderAdapters.adapt(AdComponentRegistry.headerSettingsProvider(parentComponent))));
        bindings.add((ListenerBinding) cacheListenerBindingProvider.get());
        // Pairs the shared request tracker with Defaults.eventSink, the same pairing role
        // HeaderListenerFactory plays in the constructor's header set.
        RequestTracker tracker = (RequestTracker) providerFactoryR.get();
        EventSink sink = Defaults.eventSink;
        Checks.checkNotNull(sink);
        bindings.add(new ListenerBinding(tracker, sink));
        return activityModule.buildHeaders(bindings.build());
    }

    @Override
    public final ComponentE componentE() {
        // Returns the value of providerFactoryJ, the same provider componentApi and the request
        // controller use.
        return (ComponentE) providerFactoryJ.get();
    }

    @Override
    public final StateSnapshot stateSnapshot() {
        // Collects five shared values in one call: the click source, ComponentB, leave source,
        // state event source and session tracker.
        return StateSnapshots.create((ClickEventSource) providerFactoryAq.get(), (ComponentB) componentBProvider.get(), (LeaveEventSource) providerFactoryAt.get(), (StateEventSource) providerFactoryBt.get(), (SessionTracker) providerFactoryH.get());
    }
}
