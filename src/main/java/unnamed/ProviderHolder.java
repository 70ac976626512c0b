/*
 * Holds a replaceable global InstanceProvider that starts as the default; the field is volatile,
 * so a replacement is visible to every thread calling get.
 */
package unnamed;

public abstract class ProviderHolder {

    public static final InstanceProvider DEFAULT = new DefaultInstanceProvider(null);

    public static volatile InstanceProvider current = DEFAULT;

    public static InstanceProvider get() {
        return current;
    }

}
