/*
 * Factory whose get builds a new ScheduledTask each call. The task is made from the config
 * source's name, a fresh TaskHelper, the queue and scheduler taken from their providers, and the
 * default event sink.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskProvider implements Factory {
    public final Provider3 configProvider;
    public final Provider3 helperProvider;
    public final Provider3 queueProvider;
    public final Provider3 executorProvider;
    public final Provider3 eventSinkProvider;

    public ScheduledTaskProvider(Provider3 configProvider, Provider3 helperProvider, Provider3 queueProvider, Provider3 executorProvider, Provider3 eventSinkProvider) {
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
        this.queueProvider = queueProvider;
        this.executorProvider = executorProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    /**
     * Builds the task directly from values the caller already holds; unlike get, it makes no null
     * check on the event sink.
     */
    public static ScheduledTask create(String client, TaskHelper taskHelper, RequestQueue requestQueue, ScheduledExecutorService executor, EventSink eventSink) {
        return new ScheduledTask(client, taskHelper, requestQueue, executor, eventSink);
    }

    @Override
    public final Object get() {
        // The provider itself is cast to ConfigSource rather than asked for a value, so
        // configProvider must implement ConfigSource or this throws ClassCastException.
        String sourceTag = ((ConfigSource) this.configProvider).getConfigName();
        TaskHelper taskHelper = new TaskHelper();
        RequestQueue requestQueue = (RequestQueue)this.queueProvider.get();
        ScheduledExecutorService scheduler = (ScheduledExecutorService)this.executorProvider.get();
        EventSink eventSink = DefaultEventSink.INSTANCE;
        Checks.checkNotNull(eventSink);
        return new ScheduledTask(sourceTag, taskHelper, requestQueue, scheduler, eventSink);
    }
}
