package unnamed;

public final class ReleaseVisitor implements ValueConsumer {
    public static final ReleaseVisitor INSTANCE = new ReleaseVisitor();

    /**
     * Every visited object must be a Listener; anything else throws ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((Listener) value).onFailure();
    }
}
