/*
 * Declares one method that takes a key and a value and returns a String.
 */
package unnamed;

public interface StringResolver {
    String resolve(String key, String value);
}
