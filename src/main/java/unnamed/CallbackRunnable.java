package unnamed;

/**
 * Adapts a TaskTarget to Runnable so it can be posted; each run calls execute.
 */
public final class CallbackRunnable implements Runnable {
    public final TaskTarget target;

    public CallbackRunnable(TaskTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.execute();
    }
}
