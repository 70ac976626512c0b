package unnamed;

/**
 * Shows the help form's disabled message when the version check fails (posted to the main thread).
 */
public final class ShowDisabledTask implements Runnable {
    public final EmailHelpDialogFragment fragment;

    public ShowDisabledTask(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EmailHelpDialogFragment.showDisabled(fragment);
    }
}
