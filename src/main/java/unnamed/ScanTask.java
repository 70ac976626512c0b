package unnamed;

import java.util.Collection;

/**
 * One scan of the given roots, run on the executor thread that scanAsync starts.
 */
public final class ScanTask implements Runnable {
    public final GameCacheManager manager;
    public final Collection dirs;

    public ScanTask(GameCacheManager manager, Collection dirs) {
        this.manager = manager;
        this.dirs = dirs;
    }

    @Override
    public final void run() {
        GameCacheManager.runScan(this.manager, this.dirs);
    }
}
