/*
 * Single-method interface: onEvent accepts any Object and returns nothing.
 */
package unnamed;

public interface ObjectConsumer {
    void onEvent(Object event);
}
