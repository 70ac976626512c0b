package unnamed;

import com.norraria.plus.MainActivity;

/**
 * Opens the scan options that the details screen asked for.
 */
public final class OpenScanOptionsRunnable implements Runnable {
    public final MainActivity activity;

    public OpenScanOptionsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onReopenScanOptions(activity);
    }
}
