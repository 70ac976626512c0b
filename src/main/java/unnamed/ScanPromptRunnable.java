package unnamed;

import com.norraria.plus.MainActivity;

/**
 * Offers the folder-scan options when no scan folder is chosen.
 */
public final class ScanPromptRunnable implements Runnable {
    public final MainActivity activity;

    public ScanPromptRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.onScanPromptDue(activity);
    }
}
