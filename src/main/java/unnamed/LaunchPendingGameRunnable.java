package unnamed;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Starts the waiting game launch when the interstitial did not come in time.
 */
public final class LaunchPendingGameRunnable implements Runnable {
    public final GameDetailsActivity activity;

    public LaunchPendingGameRunnable(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameDetailsActivity.callLaunchPendingGame(activity);
    }
}
