package unnamed;

import java.util.List;

/**
 * Hands the games read from the cache to the manager's listener on the main thread.
 */
public final class NotifyLoadedTask implements Runnable {
    public final GameCacheManager manager;
    public final List games;

    public NotifyLoadedTask(GameCacheManager manager, List games) {
        this.manager = manager;
        this.games = games;
    }

    @Override
    public final void run() {
        GameCacheManager.notifyGamesUpdated(this.manager, this.games);
    }
}
