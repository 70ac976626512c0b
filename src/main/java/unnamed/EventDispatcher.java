/*
 * Contract that handles one CallbackEvent per call to handleEvent.
 */
package unnamed;

public interface EventDispatcher {
    void handleEvent(CallbackEvent event);
}
