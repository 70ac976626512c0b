/*
 * Single-method contract that supplies a value of any type through load.
 */
package unnamed;

public interface DeferredValue {
    Object load();
}
