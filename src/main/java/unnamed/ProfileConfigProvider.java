/*
 * ValueFactory whose get builds a new CodecConfig from three fixed numbers on every call;
 * getInstance delegates to ProfileConfigHolder.
 */
package unnamed;

public final class ProfileConfigProvider implements ValueFactory {
    public static ProfileConfigProvider getInstance() {
        return ProfileConfigHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new CodecConfig(19, 20, 1008);
    }
}
