package unnamed;

/**
 * Each get pulls a value from the provider, casts it to SessionInput and wraps it in a new
 * SessionResult.
 */
public final class SessionFactory implements Factory {
    public final ComponentOwner owner;
    public final Provider3 provider;

    public SessionFactory(ComponentOwner owner, Provider3 provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SessionInput value = (SessionInput) this.provider.get();
        return new SessionResult(value);
    }
}
