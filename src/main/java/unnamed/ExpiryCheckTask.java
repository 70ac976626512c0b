package unnamed;

import com.norraria.plus.MainActivity;

/**
 * Deletes the expired per-game settings off the main thread and records the time under the given
 * preference key.
 */
public final class ExpiryCheckTask implements Runnable {
    public final MainActivity activity;
    public final String prefKey;

    public ExpiryCheckTask(MainActivity activity, String prefKey) {
        this.activity = activity;
        this.prefKey = prefKey;
    }

    @Override
    public void run() {
        MainActivity.onExpiryCheck(activity, prefKey);
    }
}
