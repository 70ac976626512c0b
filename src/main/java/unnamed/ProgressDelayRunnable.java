package unnamed;

import com.norraria.plus.MainActivity;

/**
 * Shows the library's progress bar once a scan has run for a while.
 */
public final class ProgressDelayRunnable implements Runnable {
    public final MainActivity activity;

    public ProgressDelayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onProgressDelayElapsed(activity);
    }
}
