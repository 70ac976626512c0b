/*
 * Factory that returns the session's revoked ids, read from the SessionState again on every get.
 */
package unnamed;

public final class ValueSupplier2 implements Factory {

    public final SessionState source;

    public ValueSupplier2(SessionState sessionState) {
        this.source = sessionState;
    }

    @Override
    public final Object get() {
        return this.source.getRevokedIds();
    }

}
