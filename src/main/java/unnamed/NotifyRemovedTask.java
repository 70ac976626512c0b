package unnamed;

import java.util.Set;

/**
 * Tells the manager's listener, on the main thread, which games and paths a scan found gone.
 */
public final class NotifyRemovedTask implements Runnable {
    public final GameCacheManager manager;
    public final Set ids;
    public final Set paths;

    public NotifyRemovedTask(GameCacheManager manager, Set ids, Set paths) {
        this.manager = manager;
        this.ids = ids;
        this.paths = paths;
    }

    @Override
    public final void run() {
        GameCacheManager.notifyRemoved(this.manager, this.ids, this.paths);
    }
}
