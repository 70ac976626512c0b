/*
 * Factory that returns the SessionStore held by a SessionState; get and getSessionStore both read
 * it on each call.
 */
package unnamed;

public final class SourceProvider implements Factory {
    public final SessionState sessionState;

    public SourceProvider(SessionState sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public final Object get() {
        return this.sessionState.getSessionStore();
    }

    public final SessionStore getSessionStore() {
        return this.sessionState.getSessionStore();
    }
}
