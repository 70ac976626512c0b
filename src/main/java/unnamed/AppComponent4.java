/*
 * Builds the application's object graph as a fixed set of provider fields and serves the
 * component's entry points from them. The constructor runs once and wires each provider from the
 * AppModule, the ComponentGraph, the holders passed in, and providers built earlier in the same
 * constructor, so the order of assignments follows the dependency order. Several providers collect
 * inputs through ListBuilder2 and feed a single factory. The getter methods only call get() on
 * these fields or on ComponentGraph accessors and cast the results; getMainActivityComponent
 * additionally assembles a configuration from the context, settings and config holders before
 * handing it to ShellFactory.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

// Wires the application's providers and exposes the component's entry points.
public final class AppComponent4 extends BaseComponent {
    public final AppComponent4 self = this;
    public final AppModule appModule;
    public final ComponentGraph moduleProxy;
    /**
     * Created fresh by this component and shared by requestProvider, routeProvider and
     * startupProvider, so those three factories receive the same CacheHolder instance.
     */
    public final CacheHolder cacheHolder;
    public final ClientSource contextHolder;
    public final SettingsHolder settingsHolder;
    public final ConfigHolder configHolder;
    /**
     * Like mapHolder below, created here rather than passed in; listHolder goes only to
     * eventDispatchProvider and mapHolder only to eventBusProvider.
     */
    public final ListHolder listHolder;
    public final MapHolder mapHolder;
    /**
     * The only provider that wraps the context holder through ProviderDelegate. analyticsProvider,
     * loggerProvider and clientInfoProvider receive the raw holder instead.
     */
    public final Provider3 contextProvider;
    public final Provider3 cacheProvider;
    public final Provider3 requestProvider;
    public final Provider3 clientProvider;
    public final Provider3 retrofitProvider;
    public final Provider3 apiProvider;
    public final Provider3 apiWrapperProvider;
    public final Provider3 useCaseProvider;
    public final Provider3 mainRepoProvider;
    public final Provider3 viewProvider;
    public final Provider3 optionsProvider;
    public final Provider3 sessionProvider;
    public final Provider3 clockProvider;
    public final Provider3 timerProvider;
    public final Provider3 analyticsProvider;
    public final Provider3 loggerProvider;
    public final Provider3 storageProvider;
    public final Provider3 prefsProvider;
    public final Provider3 prefsStoreProvider;
    public final Provider3 syncProvider;
    public final Provider3 queueProvider;
    public final Provider3 feedProvider;
    public final Provider3 feedRepoProvider;
    public final Provider3 feedUseCaseProvider;
    public final Provider3 inboxProvider;
    public final Provider3 outboxProvider;
    public final Provider3 mediaProvider;
    public final Provider3 mediaRepoProvider;
    public final Provider3 uploadProvider;
    public final Provider3 downloadProvider;
    public final Provider3 notifyProvider;
    public final Provider3 pushProvider;
    public final Provider3 pushRepoProvider;
    /**
     * Fields whose names end in Inputs, such as this one, hold ListBuilder2 results that are
     * passed whole to a single factory and are not read elsewhere.
     */
    public final Provider3 routerInputs;
    public final Provider3 routerProvider;
    public final Provider3 clientInfoProvider;
    public final Provider3 authProvider;
    public final Provider3 authSetProvider;
    public final Provider3 credentialsProvider;
    public final Provider3 keyStoreProvider;
    public final Provider3 accountProvider;
    public final Provider3 accountRepoProvider;
    public final Provider3 profileInputs;
    public final Provider3 profileProvider;
    public final Provider3 settingsProvider;
    public final Provider3 settingsRepoProvider;
    public final Provider3 settingsStoreProvider;
    public final Provider3 themeInputs;
    public final Provider3 themeProvider;
    public final Provider3 localeProvider;
    public final Provider3 localeStoreProvider;
    public final Provider3 langInputs;
    public final Provider3 langProvider;
    public final Provider3 langRepoProvider;
    public final Provider3 navInputs;
    public final Provider3 navProvider;
    public final Provider3 routeProvider;
    public final Provider3 deepLinkProvider;
    public final Provider3 webProvider;
    public final Provider3 webRepoProvider;
    public final Provider3 mainInputs;
    public final Provider3 mainProvider;
    public final Provider3 launchProvider;
    public final Provider3 startupProvider;
    public final Provider3 bootProvider;
    public final Provider3 jobProvider;
    public final Provider3 bootInputs;
    public final Provider3 workProvider;
    public final Provider3 alarmInputs;
    public final Provider3 alarmProvider;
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
    public final Provider3 panelProvider;
    public final Provider3 hostStoreProvider;
    public final Provider3 eventInputs;
    public final Provider3 eventProvider;
    public final Provider3 eventBusProvider;
    public final Provider3 eventDispatchProvider;
    public final Provider3 errorProvider;
    public final Provider3 errorInputs;
    public final Provider3 errorHandlerProvider;
    public final Provider3 componentRoot;
    public final Provider3 debugProvider;
    public final Provider3 debugModule;
    public final Provider3 debugRepoProvider;
    public final Provider3 diagInputs;
    public final Provider3 diagProvider;
    public final Provider3 rootProvider;

    /**
     * Every field is final and assigned exactly once here. Java rejects reading a blank final
     * field by its simple name before it is assigned, so moving an assignment above one of its
     * dependencies fails to compile rather than passing null. Most factories are wrapped in
     * Providers.of, while the rest are stored as bare factory objects. When adding a binding,
     * follow the neighbouring lines for that choice.
     */
    public AppComponent4(final AppModule appModuleArg, final ComponentGraph componentGraph, final ClientSource appContextHolderArg, final SettingsHolder settingsHolderArg, final ConfigHolder configHolderArg, final ModuleArgs args) {
        appModule = appModuleArg;
        moduleProxy = componentGraph;
        cacheHolder = new CacheHolder();
        contextHolder = appContextHolderArg;
        settingsHolder = settingsHolderArg;
        configHolder = configHolderArg;
        listHolder = new ListHolder();
        mapHolder = new MapHolder();
        // contextProvider is reused by more than a dozen factories below, so it must stay among
        // the first assignments.
        contextProvider = new ProviderDelegate(appContextHolderArg);
        // The AdRequestStore accessor feeds this factory and, later, webRepoProvider and the event
        // providers. getMainActivityComponent casts that store's value to android Context.
        cacheProvider = Providers.of(new ProviderFactoryA(ComponentGraph.getAdRequestStore(componentGraph), contextProvider,
                AppModule.provideCacheSource(appModuleArg)));
        requestProvider = Providers.of(new ProviderFactoryB(cacheHolder, cacheProvider));
        clientProvider = Providers.of(new ProviderFactoryC(
                AppModule.provideDevice(appModuleArg)));
        retrofitProvider = Providers.of(new ProviderFactoryD(contextProvider));
        // The network chain runs retrofitProvider into apiProvider, then apiWrapperProvider and
        // useCaseProvider, and finally mainRepoProvider, which later feeds viewProvider,
        // notifyProvider and panelProvider.
        apiProvider = Providers.of(new ProviderFactoryAd(
                AppModule.provideHeaders(appModuleArg), retrofitProvider, NoArgFactory3.create()));
        apiWrapperProvider = Providers.of(new ProviderFactoryF(
                AppModule.provideNetwork(appModuleArg), apiProvider));
        useCaseProvider = Providers.of(new ProviderFactoryG(apiProvider,
                clientProvider, NoArgFactory2.create()));
        mainRepoProvider = Providers.of(new ProviderFactoryH(clientProvider,
                apiWrapperProvider, AppModule.provideStorage(appModuleArg), useCaseProvider,
                AppModule.provideRepo(appModuleArg)));
        viewProvider = Providers.of(new ProviderFactoryI(mainRepoProvider,
                NoArgFactory.create(), retrofitProvider));
        // Across every ListBuilder2 call in this constructor, the first builder argument equals
        // the number of addProvider calls and the second equals the number of add calls. Here that
        // is 1 addProvider (requestProvider) and 3 add calls. Keep both numbers in step whenever
        // an input is added or removed.
        optionsProvider = ListBuilder2.builder(1, 3)
                .add(ComponentGraph.getPrivacyState(componentGraph))
                .add(ComponentGraph.getConsentState(componentGraph))
                .addProvider(requestProvider)
                .add(viewProvider)
                .build();
        // sessionProvider depends only on optionsProvider. It is also what getSession returns and
        // what debugProvider wraps.
        sessionProvider = Providers.of(new ProviderFactoryJ(optionsProvider));
        clockProvider = Providers.of(ProviderFactoryK.create());
        // The pairing of clockProvider with AppModule.provideStorage repeats for inboxProvider,
        // outboxProvider, settingsRepoProvider, langRepoProvider, bootProvider and
        // sharingProvider, each with its own factory class.
        timerProvider = Providers.of(new ProviderFactoryL(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        analyticsProvider = new ProviderFactoryM(appContextHolderArg);
        loggerProvider = new ProviderFactoryN(appContextHolderArg);
        storageProvider = Providers.of(new ProviderFactoryO(
                AppModule.provideLogger(appModuleArg), AppModule.provideLang(appModuleArg), contextProvider, loggerProvider,
                ComponentGraph.getOptedOutSetting(componentGraph)));
        prefsProvider = new ProviderFactoryP(settingsHolderArg);
        prefsStoreProvider = new ProviderFactoryQ(settingsHolderArg);
        // syncProvider takes the widest input list of the early providers. It is later reused,
        // paired with a NoArgFactory instance, by queueProvider, downloadProvider,
        // settingsStoreProvider, deepLinkProvider and shareRepoProvider.
        syncProvider = Providers.of(new ProviderFactoryR(
                AppModule.provideNetwork(appModuleArg), NoArgFactory.create(), AppModule.provideStorage(appModuleArg),
                AppModule.provideLinks(appModuleArg), analyticsProvider, contextProvider, ComponentGraph.getEventQueue(componentGraph),
                storageProvider, prefsProvider, prefsStoreProvider, AppModule.provideBoot(appModuleArg),
                ComponentGraph.getVerticalOptOut(componentGraph), AppModule.provideStartup(appModuleArg), ComponentGraph.getOptedOutSetting(componentGraph),
                ComponentGraph.getAdStorage(componentGraph)));
        queueProvider = new ProviderFactoryS(syncProvider,
                NoArgFactory.create());
        // feedProvider and feedRepoProvider are consumed together, with a NoArgFactory instance
        // between them, by feedUseCaseProvider, settingsProvider, wakeProvider and
        // subscriptionProvider.
        feedProvider = Providers.of(new ProviderFactoryT(
                AppModule.provideNetwork(appModuleArg), AppModule.provideCredentials(appModuleArg), AppModule.provideRouter(appModuleArg),
                analyticsProvider, contextProvider, AppModule.provideLogger(appModuleArg)));
        feedRepoProvider = Providers.of(new ProviderFactoryU(
                AppModule.provideNetwork(appModuleArg), AppModule.provideCredentials(appModuleArg), analyticsProvider,
                contextProvider, AppModule.provideLogger(appModuleArg), AppModule.provideAlarms(appModuleArg),
                ComponentGraph.getNotifications(componentGraph)));
        feedUseCaseProvider = Providers.of(new ProviderFactoryV(
                feedProvider, NoArgFactory.create(), feedRepoProvider));
        inboxProvider = Providers.of(new ProviderFactoryW(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        outboxProvider = Providers.of(new ProviderFactoryX(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        // This list has 1 addProvider (outboxProvider) and 1 add (experiment flags). Despite its
        // name, mediaProvider is such a list, and only mediaRepoProvider consumes it.
        mediaProvider = ListBuilder2.builder(1, 1)
                .add(ComponentGraph.getExperimentFlags(componentGraph))
                .addProvider(outboxProvider)
                .build();
        mediaRepoProvider = Providers.of(new ProviderFactoryY(
                mediaProvider, contextProvider));
        uploadProvider = new ProviderFactoryZ(mediaRepoProvider,
                NoArgFactory.create());
        downloadProvider = new ProviderFactoryAa(syncProvider,
                NoArgFactory.create());
        notifyProvider = Providers.of(new ProviderFactoryAb(mainRepoProvider,
                NoArgFactory.create(), retrofitProvider));
        pushProvider = Providers.of(new ProviderFactoryAc(
                AppModule.provideNetwork(appModuleArg), prefsStoreProvider, contextProvider,
                AppModule.provideHeaders(appModuleArg), NoArgFactory4.create()));
        // Factories built from settingsHolderArg plus one provider recur: with pushProvider in
        // pushRepoProvider, webProvider and jobProvider; with authProvider in authSetProvider,
        // broadcastProvider, linkProvider and hostStoreProvider; with billingProvider in
        // billingRepoProvider and debugRepoProvider.
        pushRepoProvider = new ProviderFactory3(settingsHolderArg,
                pushProvider);
        // This is the largest list, with 7 addProvider and 3 add calls. It mixes four router
        // accessors from ComponentGraph with six providers built above, and routerProvider
        // consumes it.
        routerInputs = ListBuilder2.builder(7, 3)
                .addProvider(ComponentGraph.getRouterEntry(componentGraph))
                .addProvider(ComponentGraph.getRouterExtraEntry(componentGraph))
                .add(ComponentGraph.getRouterEntries(componentGraph))
                .add(ComponentGraph.getRouterExtraEntries(componentGraph))
                .addProvider(feedUseCaseProvider)
                .addProvider(inboxProvider)
                .addProvider(uploadProvider)
                .addProvider(downloadProvider)
                .add(notifyProvider)
                .addProvider(pushRepoProvider)
                .build();
        routerProvider = Providers.of(new ProviderFactory2(routerInputs));
        clientInfoProvider = new ProviderFactoryCg(appContextHolderArg);
        // authProvider depends on routerProvider, so the router list must be complete before
        // authentication is wired. Its value is also the EntryKey used in
        // getMainActivityComponent.
        authProvider = Providers.of(new ProviderFactoryAg(routerProvider, contextProvider,
                AppModule.provideLinks(appModuleArg), NoArgFactory.create(), clientInfoProvider));
        authSetProvider = new ProviderFactoryCh(settingsHolderArg, authProvider);
        // credentialsProvider is stored as a bare factory and consumed only by accountProvider,
        // whose value becomes an AccountEntry in getMainActivityComponent.
        credentialsProvider = new ProviderFactoryAi(settingsHolderArg,
                AppModule.provideNetwork(appModuleArg), ComponentGraph.getNetworkConfig(componentGraph));
        keyStoreProvider = new ProviderFactoryAj(settingsHolderArg);
        accountProvider = Providers.of(new ProviderFactoryAk(credentialsProvider,
                AppModule.provideNetwork(appModuleArg), AppModule.provideBilling(appModuleArg), keyStoreProvider,
                NoArgFactory4.create()));
        accountRepoProvider = new ProviderFactoryAl(settingsHolderArg,
                accountProvider, NoArgFactory.create());
        // The list has 4 addProvider calls (app context, timer, queue, accountRepo) and 3 add
        // calls (settings reader, request executor, authSet). profileProvider consumes it, and
        // launchProvider in turn depends on profileProvider.
        profileInputs = ListBuilder2.builder(4, 3)
                .addProvider(ComponentGraph.getAppContext(componentGraph))
                .add(ComponentGraph.getSettingsReader(componentGraph))
                .add(ComponentGraph.getRequestExecutor(componentGraph))
                .addProvider(timerProvider)
                .addProvider(queueProvider)
                .add(authSetProvider)
                .addProvider(accountRepoProvider)
                .build();
        profileProvider = Providers.of(new ProviderFactoryAm(profileInputs));
        settingsProvider = Providers.of(new ProviderFactoryAn(feedProvider,
                NoArgFactory.create(), feedRepoProvider));
        settingsRepoProvider = Providers.of(new ProviderFactoryAo(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        settingsStoreProvider = new ProviderFactoryAp(syncProvider,
                NoArgFactory.create());
        // The list has 5 addProvider calls and 2 add calls. The three settings providers built
        // just above must precede it, and themeProvider consumes it.
        themeInputs = ListBuilder2.builder(5, 2)
                .addProvider(ComponentGraph.getSettingsStore(componentGraph))
                .addProvider(ComponentGraph.getUserSettings(componentGraph))
                .add(ComponentGraph.getCookieConsent(componentGraph))
                .add(ComponentGraph.getWebViewFactory(componentGraph))
                .addProvider(settingsProvider)
                .addProvider(settingsRepoProvider)
                .addProvider(settingsStoreProvider)
                .build();
        themeProvider = Providers.of(new ProviderFactoryAq(themeInputs));
        localeProvider = Providers.of(new ProviderFactoryAr(contextProvider,
                AppModule.provideLang(appModuleArg)));
        localeStoreProvider = new ProviderFactoryAs(localeProvider,
                NoArgFactory.create());
        // langInputs and navInputs each combine 1 ComponentGraph value through add with 1 local
        // provider through addProvider, feeding langProvider and navProvider respectively.
        langInputs = ListBuilder2.builder(1, 1)
                .add(ComponentGraph.getEnv(componentGraph))
                .addProvider(localeStoreProvider)
                .build();
        langProvider = Providers.of(new ProviderFactoryAt(langInputs));
        langRepoProvider = Providers.of(new ProviderFactoryAu(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        navInputs = ListBuilder2.builder(1, 1)
                .add(ComponentGraph.getAccountFlags(componentGraph))
                .addProvider(langRepoProvider)
                .build();
        navProvider = Providers.of(new ProviderFactoryAv(navInputs));
        // routeProvider takes the same pair of inputs as requestProvider (cacheHolder and
        // cacheProvider) but uses a different factory class.
        routeProvider = Providers.of(new ProviderFactoryAw(cacheHolder,
                cacheProvider));
        deepLinkProvider = new ProviderFactoryAx(syncProvider,
                NoArgFactory.create());
        webProvider = new ProviderFactoryAy(settingsHolderArg, pushProvider);
        webRepoProvider = new ProviderFactoryAz(settingsHolderArg,
                ComponentGraph.getAdRequestStore(componentGraph), AppModule.provideHeaders(appModuleArg),
                contextProvider, ComponentGraph.getNetworkConfig(componentGraph));
        // The list has 8 addProvider calls and 3 add calls. It combines seven ComponentGraph
        // accessors with the four route, deep-link and web providers, and mainProvider consumes
        // it.
        mainInputs = ListBuilder2.builder(8, 3)
                .addProvider(ComponentGraph.getRenderInBrowser(componentGraph))
                .addProvider(ComponentGraph.getTrackingFlag(componentGraph))
                .addProvider(ComponentGraph.getTestFlags(componentGraph))
                .add(ComponentGraph.getDeviceInfo(componentGraph))
                .add(ComponentGraph.getFeatureFlag(componentGraph))
                .add(ComponentGraph.getInspectorGesture(componentGraph))
                .addProvider(ComponentGraph.getEventRecorder(componentGraph))
                .addProvider(routeProvider)
                .addProvider(deepLinkProvider)
                .addProvider(webProvider)
                .addProvider(webRepoProvider)
                .build();
        mainProvider = Providers.of(new ProviderFactoryBa(mainInputs));
        launchProvider = Providers.of(new ProviderFactoryBb(profileProvider));
        // startupProvider reaches profile state indirectly through launchProvider and shares
        // cacheHolder with requestProvider and routeProvider.
        startupProvider = new ProviderFactoryBc(cacheHolder,
                launchProvider);
        bootProvider = Providers.of(new ProviderFactoryBd(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        jobProvider = new ProviderFactoryBe(settingsHolderArg,
                pushProvider);
        // The list has 3 addProvider calls (startup, boot, job) and 1 add call (the graph's cache
        // provider). workProvider consumes it and is read by getRoot, the navigation getters and
        // componentRoot.
        bootInputs = ListBuilder2.builder(3, 1)
                .add(ComponentGraph.getCacheProvider(componentGraph))
                .addProvider(startupProvider)
                .addProvider(bootProvider)
                .addProvider(jobProvider)
                .build();
        workProvider = Providers.of(new ProviderFactoryBf(bootInputs));
        // With 0 addProvider calls and 1 add call, alarmInputs carries only the graph's event flow
        // into alarmProvider.
        alarmInputs = ListBuilder2.builder(0, 1)
                .add(ComponentGraph.getEventFlow(componentGraph))
                .build();
        alarmProvider = Providers.of(new ProviderFactoryBg(alarmInputs));
        wakeProvider = Providers.of(new ProviderFactoryBj(feedProvider, NoArgFactory.create(),
                feedRepoProvider));
        broadcastProvider = new ProviderFactoryBk(settingsHolderArg,
                authProvider);
        // The list combines wakeProvider through addProvider and broadcastProvider through add,
        // and notifProvider consumes it.
        notifInputs = ListBuilder2.builder(1, 1)
                .addProvider(wakeProvider)
                .add(broadcastProvider)
                .build();
        notifProvider = Providers.of(new ProviderFactoryBl(notifInputs));
        sharingProvider = Providers.of(new ProviderFactoryBm(
                clockProvider, AppModule.provideStorage(appModuleArg)));
        shareRepoProvider = new ProviderFactoryBn(syncProvider,
                NoArgFactory.create());
        linkProvider = new ProviderFactoryBo(settingsHolderArg,
                authProvider);
        billingProvider = Providers.of(new ProviderFactoryBp(
                AppModule.provideNetwork(appModuleArg), ComponentGraph.getOptedOutSetting(componentGraph)));
        billingRepoProvider = new ProviderFactoryBq(settingsHolderArg,
                billingProvider);
        // The list has 3 addProvider calls and 2 add calls. paymentModule holds a plain
        // ProviderFactoryBr over this list and is passed only to hostProvider.
        paymentInputs = ListBuilder2.builder(3, 2)
                .add(ComponentGraph.getPaymentStore(componentGraph))
                .addProvider(sharingProvider)
                .addProvider(shareRepoProvider)
                .add(linkProvider)
                .addProvider(billingRepoProvider)
                .build();
        paymentModule = new ProviderFactoryBr(paymentInputs);
        subscriptionProvider = Providers.of(new ProviderFactoryBs(feedProvider,
                NoArgFactory.create(), feedRepoProvider));
        // With 1 addProvider call and 0 add calls, subInputs contains only subscriptionProvider.
        subInputs = ListBuilder2.builder(1, 0)
                .addProvider(subscriptionProvider)
                .build();
        // hostProvider joins the payment and subscription lists. Its value is the HostState used
        // by both navigation getters and by getMainActivityComponent.
        hostProvider = Providers.of(new ProviderFactoryBt(paymentModule, subInputs,
                NoArgFactory.create(), AppModule.provideLinks(appModuleArg)));
        panelProvider = Providers.of(new ProviderFactoryBu(mainRepoProvider,
                NoArgFactory.create(), retrofitProvider));
        hostStoreProvider = new ProviderFactoryBv(settingsHolderArg,
                authProvider);
        // The list has 0 addProvider calls and 3 add calls: the graph session, panelProvider and
        // hostStoreProvider. eventProvider consumes it.
        eventInputs = ListBuilder2.builder(0, 3)
                .add(ComponentGraph.getSession(componentGraph))
                .add(panelProvider)
                .add(hostStoreProvider)
                .build();
        eventProvider = Providers.of(new ProviderFactoryBx(ComponentGraph.getAdRequestStore(componentGraph),
                eventInputs, contextProvider));
        // eventBusProvider must come before eventDispatchProvider, which takes it as an input;
        // componentRoot then receives both.
        eventBusProvider = Providers.of(new ProviderFactoryCi(mapHolder, ComponentGraph.getAdRequestStore(componentGraph),
                AppModule.provideHeaders(appModuleArg), contextProvider,
                AppModule.provideEventBusConfig(appModuleArg)));
        eventDispatchProvider = Providers.of(new ProviderFactoryBy(listHolder,
                ComponentGraph.getAdRequestStore(componentGraph), eventBusProvider));
        errorProvider = new ProviderFactoryBz(settingsHolderArg,
                AppModule.provideStorage(appModuleArg));
        // The list has 1 add call (the graph error source) and 1 addProvider call (errorProvider),
        // and errorHandlerProvider consumes it.
        errorInputs = ListBuilder2.builder(1, 1)
                .add(ComponentGraph.getErrorSource(componentGraph))
                .addProvider(errorProvider)
                .build();
        errorHandlerProvider = Providers.of(new ProviderFactoryCc(errorInputs));
        // componentRoot gathers theme, profile, work, event, main-repo, error and nav providers
        // plus several AppModule and ComponentGraph values. It is what getContext returns, so all
        // those providers must already be assigned.
        componentRoot = Providers.of(new ProviderFactoryCf(themeProvider, profileProvider,
                ComponentGraph.getPreferenceStore(componentGraph), workProvider, ComponentGraph.getViewRegistry(componentGraph),
                AppModule.provideStorage(appModuleArg), eventProvider, mainRepoProvider,
                eventDispatchProvider, eventBusProvider, AppModule.provideBoot(appModuleArg),
                errorHandlerProvider, AppModule.provideLogger(appModuleArg), AppModule.provideLang(appModuleArg),
                AppModule.provideRouter(appModuleArg), AppModule.provideAlarms(appModuleArg), navProvider));
        // The diagnostics path runs sessionProvider into debugProvider, then debugModule, which
        // joins debugRepoProvider in diagInputs and feeds diagProvider.
        debugProvider = Providers.of(new ProviderFactoryCd(sessionProvider));
        debugModule = new ProviderFactoryCb(debugProvider);
        debugRepoProvider = new ProviderFactoryCa(settingsHolderArg,
                billingProvider);
        diagInputs = ListBuilder2.builder(1, 1)
                .add(debugModule)
                .addProvider(debugRepoProvider)
                .build();
        diagProvider = Providers.of(new ProviderFactoryCe(diagInputs));
        // Assigned last, rootProvider combines workProvider and diagProvider. Its value is what
        // getRoot returns.
        rootProvider = Providers.of(new ProviderFactoryCc2(workProvider, diagProvider));
    }

    /**
     * Each getter below casts the provider's Object result to the declared return type, so a
     * factory that produces a different type fails with ClassCastException at the call site.
     */
    @Override
    public final ComponentA getRoot() {
        return (ComponentA)rootProvider.get();
    }

    @Override
    public final ComponentB getRouter() {
        return (ComponentB)routerProvider.get();
    }

    /**
     * Reads ten providers in a fixed order and passes their values positionally to ResultA.
     * getAppNavigation does the same for ResultB, so a change to one argument list usually needs
     * the same change in the other.
     */
    @Override
    public final ResultA getNavigation() {
        return new ResultA((ThemeState)themeProvider.get(), (NavState)navProvider.get(),
                (ComponentB)routerProvider.get(), (ProfileState)profileProvider.get(), (MainState)mainProvider.get(),
                (ViewState)ComponentGraph.getViewRegistry(moduleProxy).get(), (WorkState)workProvider.get(),
                (AlarmState)alarmProvider.get(), (NotifState)notifProvider.get(), (HostState)hostProvider.get());
    }

    /**
     * Assembles the main activity's shell in three groups: a ClientConfig from holder and provider
     * values, a DisplayInfo from the router, identity and alarms, and an entry BindingSet built
     * from auth, account and billing values. All three go to ShellFactory.create together with the
     * context, settings, timeout and HostState.
     */
    @Override
    public final ComponentC getMainActivityComponent() {
        // Identity and region are each read twice from contextHolder, once for ClientConfig and
        // once for DisplayInfo or the envelope. Every one of these four reads passes through
        // NullChecks.requireNonNull.
        ClientIdentity identity = this.contextHolder.getIdentity();
        NullChecks.requireNonNull(identity);
        Region region = this.contextHolder.getRegion();
        NullChecks.requireNonNull(region);
        ComponentE session = (ComponentE)sessionProvider.get();
        MainState mainState = (MainState)mainProvider.get();
        // The same lifecycle-callbacks accessor is used twice: here its current value goes into
        // ClientConfig, and below the accessor itself is passed to TimeSupplier.create.
        LifecycleCallbacks callbacks = ComponentGraph.getLifecycleCallbacks(this.moduleProxy).get();
        Region envelopeRegion = this.contextHolder.getRegion();
        NullChecks.requireNonNull(envelopeRegion);
        String appId = this.contextHolder.getAppId();
        ClientSettings clientSettings = (ClientSettings)ComponentGraph.getClientSettings(this.moduleProxy).get();
        Platform platform = this.contextHolder.getPlatform();
        String clientLabel = (String)ComponentGraph.getClientLabel(this.moduleProxy).get();
        // The envelope bundles a second region read, the app id, client settings, the platform and
        // the graph's client label, in that constructor order.
        ClientEnvelope envelope = new ClientEnvelope(envelopeRegion, appId, clientSettings, platform, clientLabel);
        ClockValue clock = (ClockValue)clockProvider.get();
        // The builderOf argument equals the number of include and append calls that follow: 1 of
        // each here, giving 2.
        BindingSetBuilder scopeBuilder = BindingSet.builderOf(2);
        scopeBuilder.include(TimeSupplier.create(ComponentGraph.getLifecycleCallbacks(this.moduleProxy)));
        scopeBuilder.append(ComponentGraph.getSessionSource(this.moduleProxy));
        ClientScope scope = ScopeFactory.create(scopeBuilder.build());
        // The eight arguments are positional and must match ClientConfig's constructor order:
        // identity, region, session, mainState, callbacks, envelope, clock, scope.
        ClientConfig config = new ClientConfig(identity, region, session, mainState, callbacks, envelope, clock, scope);
        // The AdRequestStore provider that feeds cacheProvider, webRepoProvider and the event
        // providers is read here and its value cast to android Context.
        Context context = (Context)ComponentGraph.getAdRequestStore(this.moduleProxy).get();
        AppSettings settings = this.settingsHolder.getSettings();
        int timeoutMs = this.configHolder.getTimeoutMs();
        RouterHolder router = (RouterHolder)AppModule.provideRouter(this.appModule).get();
        ClientIdentity displayIdentity = this.contextHolder.getIdentity();
        NullChecks.requireNonNull(displayIdentity);
        AlarmDispatcher alarms = (AlarmDispatcher)AppModule.provideAlarms(this.appModule).get();
        DisplayInfo displayInfo = new DisplayInfo(router, displayIdentity, alarms);
        ScreenState screenState = this.settingsHolder.getScreenState();
        // The size 3 matches 1 include of the resolved entry set plus 2 appends. The set is
        // resolved from authProvider's value cast to EntryKey and null-checked before it is
        // included.
        BindingSetBuilder entryBuilder = BindingSet.builderOf(3);
        Set entries = this.settingsHolder.resolveEntries((EntryKey)authProvider.get());
        NullChecks.requireNonNull(entries);
        entryBuilder.include(entries);
        // The account entry comes from accountProvider and the profile entry from billingProvider,
        // each converted by a static SettingsHolder helper.
        entryBuilder.append(SettingsHolder.fromAccount((AccountEntry)accountProvider.get()));
        entryBuilder.append(SettingsHolder.fromProfile((ProfileEntry)billingProvider.get()));
        BindingSet entrySet = entryBuilder.build();
        return ShellFactory.create(config, context, settings, timeoutMs, displayInfo, screenState,
                new ConfigToken(entrySet), (HostState)hostProvider.get());
    }

    /**
     * getContext returns componentRoot's value, not the Context obtained in
     * getMainActivityComponent.
     */
    @Override
    public final ComponentF getContext() {
        return (ComponentF)componentRoot.get();
    }

    @Override
    public final ResultB getAppNavigation() {
        return new ResultB((ThemeState)themeProvider.get(), (NavState)navProvider.get(),
                (ComponentB)routerProvider.get(), (ProfileState)profileProvider.get(), (MainState)mainProvider.get(),
                (ViewState)ComponentGraph.getViewRegistry(moduleProxy).get(), (WorkState)workProvider.get(),
                (AlarmState)alarmProvider.get(), (NotifState)notifProvider.get(), (HostState)hostProvider.get());
    }

    /**
     * Returns the same sessionProvider value that getMainActivityComponent places into
     * ClientConfig.
     */
    @Override
    public final ComponentE getSession() {
        return (ComponentE)sessionProvider.get();
    }
}
