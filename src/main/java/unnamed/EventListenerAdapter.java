/*
 * Adapts an EventDispatcher to the EventCallback interface and forwards each event unchanged to
 * its handleEvent.
 */
package unnamed;

public final class EventListenerAdapter implements EventCallback {
    public final EventDispatcher delegate;

    public EventListenerAdapter(final EventDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(final CallbackEvent event) {
        this.delegate.handleEvent(event);
    }
}
