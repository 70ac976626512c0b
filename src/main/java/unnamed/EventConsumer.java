/*
 * Keeps an event model and a format info object, and receives events by casting each one to
 * EventData, which throws for any other type.
 */
package unnamed;

public final class EventConsumer implements ObjectConsumer {
    public final EventModel model;
    public final FormatInfo controller;

    public EventConsumer(EventModel model, FormatInfo controller) {
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object data) {
        EventData event = (EventData) data;
    }
}
