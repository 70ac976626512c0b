/*
 * Single-method contract that dispatches, taking no arguments and returning nothing.
 */
package unnamed;

public interface Dispatcher {
    void dispatch();
}
