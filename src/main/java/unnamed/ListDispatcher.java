/*
 * Runnable that, when run, hands the stored games list to the manager through
 * GameCacheManager.notifyGames; it keeps the list reference as given.
 */
package unnamed;

import java.util.List;

public final class ListDispatcher implements Runnable {
    public final GameCacheManager manager;
    public final List games;

    public ListDispatcher(GameCacheManager manager, List games) {
        this.manager = manager;
        this.games = games;
    }

    @Override
    public final void run() {
        GameCacheManager.notifyGames(this.manager, this.games);
    }
}
