package unnamed;

/**
 * Hides the offline-ad dialog when its time is up.
 */
public class OfflineDialogTimeout implements Runnable {
    public final BaseAdActivity activity;

    public OfflineDialogTimeout(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseAdActivity.hideOfflineDialogFor(activity);
    }
}
