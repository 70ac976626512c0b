/*
 * Single-method contract that produces a value of any type through load.
 */
package unnamed;

public interface AsyncLoader {
    Object load();
}
