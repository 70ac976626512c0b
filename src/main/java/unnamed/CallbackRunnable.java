package unnamed;

/**
 * Adapts a Callback to Runnable so it can be posted; each run calls execute.
 */
public final class CallbackRunnable implements Runnable {
    public final Callback target;

    public CallbackRunnable(Callback target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.execute();
    }
}
