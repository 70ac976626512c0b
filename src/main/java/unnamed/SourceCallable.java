package unnamed;

import java.util.concurrent.Callable;

/**
 * Adapts a DeferredTask to Callable, so each call runs compute on the calling thread.
 */
public final class SourceCallable implements Callable {
    public final DeferredTask source;

    public SourceCallable(DeferredTask source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return this.source.compute();
    }
}
