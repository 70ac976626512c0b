/*
 * Feature flag for enabling the performance SDK, looked up by a metadata key or a preference key,
 * with true as the default.
 */
package unnamed;

// Summary: Singleton feature flag controlling SDK performance enablement, default true.
public final class PerfSdkEnabledFlag extends FeatureFlag {

    public static PerfSdkEnabledFlag instance;

    /**
     * Creates the single instance on the first call; the class lock keeps concurrent first calls
     * from creating two.
     */
    public static PerfSdkEnabledFlag getInstance() {
        synchronized (PerfSdkEnabledFlag.class) {
            PerfSdkEnabledFlag current = instance;
            if (current == null) {
                current = new PerfSdkEnabledFlag();
                instance = current;
            }
            return current;
        }
    }

    @Override
    public String getMetadataKey() {
        return "com.google.firebase.perf.SdkEnabled";
    }

    public Boolean getDefaultValue() {
        return Boolean.TRUE;
    }

    @Override
    public String getPreferenceKey() {
        return "fpr_enabled";
    }
}
