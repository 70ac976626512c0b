package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * A Runnable whose run does nothing. It extends AbstractOwnableSynchronizer so setOwnerThread can
 * record an owning thread, and its toString shows the bound task's text.
 */
public final class SyncRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final BoundTask delegate;

    public SyncRunnable(BoundTask delegate, TaskMarker marker) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // No-op
    }

    public static void setOwnerThread(SyncRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
