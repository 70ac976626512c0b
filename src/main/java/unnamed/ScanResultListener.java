package unnamed;

import java.util.List;

/**
 * Hands the script entries that the scanner finds to the manager, on the scan thread.
 */
public final class ScanResultListener implements GameCacheManager.ResultCallback {
    public final GameCacheManager manager;

    public ScanResultListener(GameCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onGames(List games) {
        GameCacheManager.handleFoundGames(this.manager, games);
    }
}
