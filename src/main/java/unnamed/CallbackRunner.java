/*
 * Adapts a Callback to Runnable; each run calls owner.execute().
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final Callback owner;

    public CallbackRunner(Callback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.execute();
    }
}
