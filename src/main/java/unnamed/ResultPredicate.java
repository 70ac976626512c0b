/*
 * AsyncResult that can also say whether it accepts a value or handles an error.
 */
package unnamed;

public interface ResultPredicate extends AsyncResult {
    boolean accepts(Object value);
    boolean handlesError(Throwable error);
}
