package unnamed;

/**
 * Runs the help form's version check (off the main thread).
 */
public final class OnlineCheckTask implements Runnable {
    public final EmailHelpDialogFragment fragment;

    public OnlineCheckTask(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EmailHelpDialogFragment.runVersionCheck(fragment);
    }
}
