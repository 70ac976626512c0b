/*
 * Single-method predicate deciding whether a given object matches a criterion.
 */
package unnamed;

public interface ObjectFilter {
    boolean matches(Object candidate);
}
