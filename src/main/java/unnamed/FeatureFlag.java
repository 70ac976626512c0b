/*
 * Contract for a flag that names both a metadata key and a preference key.
 */
package unnamed;

public abstract class FeatureFlag {
    public abstract String getMetadataKey();

    public abstract String getPreferenceKey();
}
