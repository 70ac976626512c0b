/*
 * Supplies an Object value and a first SourceEntry through two getters.
 */
package unnamed;

public interface ValueSource {
    Object getValue();

    SourceEntry getFirst();
}
