/*
 * Contract for a flag that reports both a name and a key string.
 */
package unnamed;

public abstract class ConfigFlag {
    public abstract String getName();

    public abstract String getKey();
}
