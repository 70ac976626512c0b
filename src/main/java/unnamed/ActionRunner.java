/*
 * Runnable wrapper that calls the owner's performAction each time it runs.
 */
package unnamed;

public final class ActionRunner implements Runnable {
    public final ActionOwner owner;

    public ActionRunner(ActionOwner owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.performAction();
    }
}
