/*
 * Holds one shared integer constant, DEFAULT_MODE, which is set to 0 in a static initializer.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
