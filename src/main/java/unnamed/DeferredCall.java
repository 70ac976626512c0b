/*
 * Callable that postpones AsyncLoader.load until an executor calls it, returning the loader's
 * result as its value.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final AsyncLoader loader;

    public DeferredCall(AsyncLoader loader) {
        this.loader = loader;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.loader.load();
    }
}
