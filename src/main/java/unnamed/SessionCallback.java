/*
 * Listener that, on a session event, clears the session manager's thread and, if one was set, its
 * handler, then wakes every waiter.
 */
package unnamed;

public final class SessionCallback implements ServiceClient.EventListener {

    public final SessionManager session;

    public SessionCallback(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public final void onSessionEvent(SessionEvent sessionEvent) {
        // The work runs under the session's own lock, so notifyAll is legal and waiters see the
        // cleared fields.
        synchronized (SessionManager.getLock(this.session)) {
            // The handler is cleared only when a thread was recorded; the thread is cleared either
            // way.
            if (SessionManager.getThread(this.session) != null) {
                SessionManager.setHandler(this.session, null);
            }
            SessionManager.setThread(this.session, null);
            SessionManager.getLock(this.session).notifyAll();
        }
    }
}
