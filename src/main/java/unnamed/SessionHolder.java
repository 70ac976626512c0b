/*
 * Holds a mutable session field, which the constructor leaves null.
 */
package unnamed;

public final class SessionHolder implements HasSession {
    public Session session;

    public SessionHolder(SessionOptions options) {

    }
}
