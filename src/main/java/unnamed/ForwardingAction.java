/*
 * Action that, when executed, hands the request it captured at construction to the owning
 * dispatcher.
 */
package unnamed;

public final class ForwardingAction implements Action {

    public final Dispatcher owner;
    public final Request request;

    public ForwardingAction(Dispatcher owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void execute() {
        owner.dispatch(this.request);
    }
}
