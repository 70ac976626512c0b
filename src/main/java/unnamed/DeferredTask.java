/*
 * Single-method contract for work that returns its result as an Object.
 */
package unnamed;

public interface DeferredTask {
    Object compute();
}
