/*
 * Runnable that delivers one event to one Visitor and catches anything the visitor throws, so a
 * failing listener never escapes run.
 */
package unnamed;

public final class EventNotifier implements Runnable {
    public final Visitor listener;
    public final Object event;

    public EventNotifier(Visitor listener, Object event) {
        this.listener = listener;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Visitor listener = this.listener;
        Object event = this.event;
        try {
            listener.visit(event);
        } catch (Throwable t) {
            // A failure is both sent to the error reporter and written to the app log.
            ServiceLocator.errorReporter().report(t, "EventEmitter.notify");
            AppLog.error("Event emitter exception.", t);
        }
    }
}
