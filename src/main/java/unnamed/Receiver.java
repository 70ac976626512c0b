/*
 * Single-method interface: deliver accepts any Object and returns nothing.
 */
package unnamed;

public interface Receiver {
    void deliver(Object value);
}
