package unnamed;

/**
 * Adapts a PendingTask to Runnable so an executor can call execute().
 */
public final class PendingTaskRunnable implements Runnable {
    public final PendingTask task;

    public PendingTaskRunnable(PendingTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
