/*
 * Tracks one request: a host, an optional listener, a state object and an active flag. start
 * notifies the listener before marking the request active, and initState installs a fresh
 * RequestState. The static accessors expose these fields to other classes.
 */
package unnamed;

public final class PendingRequest {
    public final DefaultPolicy defaultPolicy = DefaultPolicy.DEFAULT;
    public final RequestHost host;
    public RequestState state = null;
    public boolean active;
    public RequestListener listener = null;
    public final RequestBase handler = null;

    public PendingRequest(RequestHost host, RequestOptions options) {
        this.host = host;
    }

    public static void setListener(PendingRequest request, RequestListener listener) {
        request.listener = listener;
    }

    public static RequestBase getHandler(PendingRequest request) {
        RequestBase handler = request.handler;
        return null;
    }

    public static DefaultPolicy getDefaultPolicy(PendingRequest request) {
        return request.defaultPolicy;
    }

    public static RequestState getState(PendingRequest request) {
        return request.state;
    }

    public static RequestHost getHost(PendingRequest request) {
        return request.host;
    }

    public static void deactivate(PendingRequest request, boolean active) {
        request.active = false;
    }

    public static RequestListener getListener(PendingRequest request) {
        return request.listener;
    }

    public static boolean isActive(PendingRequest request) {
        return request.active;
    }

    /**
     * Replaces any earlier state and returns this so calls can be chained.
     */
    public final PendingRequest initState() {
        state = RequestState.create();
        return this;
    }

    /**
     * The listener is notified before active is set, so it still sees the request as inactive
     * while being notified.
     */
    public final PendingRequest start() {
        RequestListener current = listener;
        if (current != null) {
            RequestListener.notifyStarted(current);
        }
        active = true;
        return this;
    }

    public final DefaultPolicy getPolicy() {
        return defaultPolicy;
    }
}
