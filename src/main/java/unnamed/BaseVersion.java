/*
 * Contract for an item that reports a name and an integer version number.
 */
package unnamed;

public abstract class BaseVersion {
    public abstract String getName();

    public abstract int getVersion();
}
