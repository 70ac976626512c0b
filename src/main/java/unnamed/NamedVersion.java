package unnamed;

// Summary: Concrete value class representing a name and integer version.
public final class NamedVersion extends BaseVersion {

    /**
     * Both fields are final and set only in the constructor.
     */
    public final String name;
    public final int version;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int getVersion() {
        return version;
    }

    public NamedVersion(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
