/*
 * Supplies a ResultHolder on demand through its single get method.
 */
package unnamed;

public interface ResultProvider {
    ResultHolder get();
}
