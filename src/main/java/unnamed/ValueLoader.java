/*
 * Declares a single no-argument method that returns an untyped Object.
 */
package unnamed;

public interface ValueLoader {
    Object load();
}
