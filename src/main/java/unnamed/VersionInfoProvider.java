package unnamed;

// Summary: Provides a VersionInfo result accessor.
public interface VersionInfoProvider {

    /**
     * This interface does not fix whether the returned VersionInfo may be null.
     */
    VersionInfo getResult();
}
