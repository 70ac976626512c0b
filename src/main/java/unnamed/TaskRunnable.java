/*
 * Runnable wrapper whose run calls dispatch on the held Dispatcher each time.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final Dispatcher dispatchAfterReady;

    public TaskRunnable(Dispatcher dispatchAfterReady) {
        this.dispatchAfterReady = dispatchAfterReady;
    }

    @Override
    public final void run() {
        dispatchAfterReady.dispatch();
    }
}
