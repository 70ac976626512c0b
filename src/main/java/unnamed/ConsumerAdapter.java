/*
 * Shared stateless visitor that calls release on each object it is given, which must be
 * Releasable.
 */
package unnamed;

public final class ConsumerAdapter implements Visitor {
    public static final ConsumerAdapter INSTANCE = new ConsumerAdapter();

    @Override
    public final void accept(Object obj) {
        ((Releasable) obj).release();
    }
}
