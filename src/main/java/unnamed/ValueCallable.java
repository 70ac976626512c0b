package unnamed;

import java.util.concurrent.Callable;

/**
 * Adapts a DeferredValue to Callable, so each call runs load on the calling thread.
 */
public final class ValueCallable implements Callable {
    public final DeferredValue source;

    public ValueCallable(DeferredValue source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return this.source.load();
    }
}
