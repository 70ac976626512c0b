package unnamed;

/**
 * Pairs a key with a typed default and a type code set by the factories: 1 boolean, 2 long, 3
 * double, 4 string. getValue reads the current value through the registry's reader, or reports the
 * missing reader and returns the default.
 */
public class Flag {
    public final String key;
    public final Object value;
    public final int type;

    public Flag(String key, Object value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public static Flag ofDouble(String key, double value) {
        return new Flag(key, value, 3);
    }

    public static Flag ofLong(String key, long value) {
        return new Flag(key, value, 2);
    }

    public static Flag ofBoolean(String key, boolean value) {
        return new Flag(key, value, 1);
    }

    public static Flag ofString(String key, String value) {
        return new Flag(key, value, 4);
    }

    public final Object getValue() {
        FlagReader flagsProvider = FlagRegistry.getReader();
        if (flagsProvider == null) {
            FlagRegistry.reportMissingReader();
            return this.value;
        }

        // Subtracting one maps codes 1 to 3 onto cases 0 to 2, and any other code falls to the
        // string branch. Each cast needs the value's class to match the code, which the factories
        // ensure but the public constructor does not, so a mismatch throws ClassCastException.
        switch (this.type - 1) {
            case 0:
                return flagsProvider.getBoolean(this.key, (Boolean) this.value);
            case 1:
                return flagsProvider.getLong(this.key, (Long) this.value);
            case 2:
                return flagsProvider.getDouble(this.key, (Double) this.value);
            default:
                return flagsProvider.getString(this.key, (String) this.value);
        }
    }
}
