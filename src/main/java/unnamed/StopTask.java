/*
 * Runnable that calls stop on its target when run, so a stop can be passed anywhere a Runnable is
 * accepted.
 */
package unnamed;

public final class StopTask implements Runnable {
    public final Stoppable target;

    public StopTask(Stoppable target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.stop();
    }
}
