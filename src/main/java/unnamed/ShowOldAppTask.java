package unnamed;

/**
 * Shows the help form's old-app message (posted to the main thread).
 */
public final class ShowOldAppTask implements Runnable {
    public final EmailHelpDialogFragment fragment;

    public ShowOldAppTask(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EmailHelpDialogFragment.showOldApp(fragment);
    }
}
