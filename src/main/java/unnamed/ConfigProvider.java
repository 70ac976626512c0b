/*
 * Factory whose get builds a new CodecConfig from three fixed values; create delegates to
 * ProviderHelper.
 */
package unnamed;

public final class ConfigProvider implements Factory {
    public static ConfigProvider create() {
        return ProviderHelper.create();
    }

    @Override
    public final Object get() {
        // A new CodecConfig is made on every call, so callers never share an instance.
        return new CodecConfig(11, 12, 1007);
    }
}
