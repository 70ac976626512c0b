/*
 * Single-method test on an int that reports whether the value is accepted.
 */
package unnamed;

public interface IntFilter {
    boolean accepts(int value);
}
