/*
 * An implementation that always reports itself as unusable. Its static fail method throws a
 * SecurityException whatever arguments it receives.
 */
package unnamed;

public final class UnsupportedImplementation extends ImplementationBase {

    public UnsupportedImplementation(ImplementationParams delegate) {
        super(delegate);
    }

    // Always rejects use of this implementation.
    public static final String fail(String first, String second) {
        throw new SecurityException("This implementation should not be used.");
    }

    @Override
    public final boolean isUsable() {
        return false;
    }
}
