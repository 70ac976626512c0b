package unnamed;

/**
 * Adapts a Callback to Runnable so an executor can call execute().
 */
public final class PendingTaskRunnable implements Runnable {
    public final Callback task;

    public PendingTaskRunnable(Callback task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
