package unnamed;

/**
 * Holds six components fixed at construction and fans each event out to all of them. dispatch
 * takes the event's payload and has it deliver itself to storage, config, logger, clock, wrapped
 * callbacks and executor.
 */
public final class ComponentDispatcher {
    public final StorageComponent storage;
    public final CallbackComponent callbacks;
    public final ConfigComponent config;
    public final LoggerComponent logger;
    public final ClockComponent clock;
    public final ExecutorComponent executor;

    public ComponentDispatcher(StorageComponent storage, CallbackComponent callbacks, ConfigComponent config,
                               LoggerComponent logger, ClockComponent clock, ExecutorComponent executor) {
        this.storage = storage;
        this.callbacks = callbacks;
        this.config = config;
        this.logger = logger;
        this.clock = clock;
        this.executor = executor;
    }

    public final void dispatch(DispatchEvent event) {
        EventPayload eventWithData = DispatchEvent.payloadOf(event);
        StorageComponent storage = this.storage;
        ConfigComponent config = this.config;
        LoggerComponent logger = this.logger;
        ClockComponent clock = this.clock;
        CallbackComponent callbacks = this.callbacks;

        // Arguments go in a different order from the fields. A new CallbackAdapter is made per
        // dispatch, so no adapter state carries from one event to the next.
        eventWithData.deliver(storage, config, logger, clock, new CallbackAdapter(callbacks), this.executor);
    }
}
