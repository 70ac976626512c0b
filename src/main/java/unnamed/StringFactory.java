/*
 * Declares a single no-argument method that returns a String value.
 */
package unnamed;

public interface StringFactory {
    String getValue();
}
