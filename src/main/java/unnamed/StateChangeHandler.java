/*
 * Responds to a state change by stopping the owner task, releasing the session and clearing its
 * window, in that order.
 */
package unnamed;

public final class StateChangeHandler implements StateListener {
    public final LifecycleTask owner;
    public final SessionController session;

    public StateChangeHandler(LifecycleTask owner, SessionController session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void onStateChanged(boolean state) {
        LifecycleTask owner = this.owner;
        SessionController session = this.session;
        // The same teardown runs whether state is true or false.
        owner.stop();
        session.release();
        session.getWindow().clear();
    }
}
