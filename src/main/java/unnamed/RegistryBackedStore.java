/*
 * Store that hands its entries map to a Registry at construction and can return a copy of that
 * map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RegistryBackedStore extends BaseStore {
    public final Registry registry;

    public RegistryBackedStore(Executor executor, Executor2 executor2, Registry registry, Notifier notifier) {
        super(executor, executor2, notifier);
        this.registry = registry;
        // The registry receives the map itself rather than a copy, so later changes to entries
        // show through it.
        registry.register(super.entries);
    }

    /**
     * Returns a new HashMap of the current entries; later store changes do not appear in it,
     * though the values are shared.
     */
    public final Map snapshot() {
        return new HashMap<>(super.entries);
    }
}
