/*
 * Dependency-injection factory that builds a new WorkerFactory on each get from nineteen providers
 * stored at construction. Seven providers are simply asked for their value and cast. Seven are
 * cast to concrete factory types and read through their own methods: get, getChecked or provide.
 * The remaining five (state, listener, handler, loader and tracker) are passed wrapped by
 * Providers.lazy rather than resolved here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WorkerFactoryProvider implements Factory {
    public final InstanceProvider configProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider taskProvider;
    public final InstanceProvider taskQueueProvider;
    public final InstanceProvider databaseProvider;
    public final InstanceProvider reminderSchedulingProvider;
    public final InstanceProvider notificationFactoryProvider;
    public final InstanceProvider stateProvider;
    public final InstanceProvider listenerProvider;
    public final InstanceProvider handlerProvider;
    public final InstanceProvider loaderProvider;
    public final InstanceProvider trackerProvider;
    public final InstanceProvider eventSinkProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider featureFlagsProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider errorHandlerProvider;
    public final InstanceProvider metricsProvider;
    public final InstanceProvider cacheProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public WorkerFactoryProvider(final InstanceProvider config, final InstanceProvider executor, final InstanceProvider task, final InstanceProvider taskQueue, final InstanceProvider database, final InstanceProvider reminderScheduling, final InstanceProvider notificationFactory, final InstanceProvider state, final InstanceProvider listener, final InstanceProvider handler, final InstanceProvider loader, final InstanceProvider tracker, final InstanceProvider eventSink, final InstanceProvider logger, final InstanceProvider featureFlags, final InstanceProvider context, final InstanceProvider errorHandler, final InstanceProvider metrics, final InstanceProvider cache) {
        this.configProvider = config;
        this.executorProvider = executor;
        this.taskProvider = task;
        this.taskQueueProvider = taskQueue;
        this.databaseProvider = database;
        this.reminderSchedulingProvider = reminderScheduling;
        this.notificationFactoryProvider = notificationFactory;
        this.stateProvider = state;
        this.listenerProvider = listener;
        this.handlerProvider = handler;
        this.loaderProvider = loader;
        this.trackerProvider = tracker;
        this.eventSinkProvider = eventSink;
        this.loggerProvider = logger;
        this.featureFlagsProvider = featureFlags;
        this.contextProvider = context;
        this.errorHandlerProvider = errorHandler;
        this.metricsProvider = metrics;
        this.cacheProvider = cache;
    }

    @Override
    public final Object get() {
        // Argument order must match the WorkerFactory constructor exactly. The concrete-type casts
        // mean a provider of another class fails with ClassCastException here rather than at
        // construction. The getChecked calls throw when their module yields null, and every call
        // builds a fresh WorkerFactory.
        return new WorkerFactory(((WorkerConfigFactory) this.configProvider).get(), (Executor)this.executorProvider.get(), ((NonNullProvider) this.taskProvider).getChecked(), (WorkerTaskQueue)this.taskQueueProvider.get(), ((WorkerDatabaseFactory) this.databaseProvider).get(), (ReminderScheduling)this.reminderSchedulingProvider.get(), ((NotificationFactoryModule) this.notificationFactoryProvider).getChecked(), Providers.lazy(this.stateProvider), Providers.lazy(this.listenerProvider), Providers.lazy(this.handlerProvider), Providers.lazy(this.loaderProvider), Providers.lazy(this.trackerProvider), ((EventSinkFactory) this.eventSinkProvider).get(), (WorkerLogger)this.loggerProvider.get(), ((FeatureFlagsFactory) this.featureFlagsProvider).provide(), ((ContextFactory) this.contextProvider).provide(), (WorkerErrorHandler)this.errorHandlerProvider.get(), (WorkerMetrics)this.metricsProvider.get(), (WorkerCache)this.cacheProvider.get());
    }
}
