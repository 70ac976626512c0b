package unnamed;

public abstract class RequestDispatch {
    /**
     * Sends the events stamped with the current clock time; a null dispatcher returns false and
     * sends nothing.
     */
    public static boolean dispatch(EventRequest request, EventDispatcher dispatcher, String... events) {
        if (dispatcher == null) {
            return false;
        }
        long currentTime = ServiceLocator.clock().currentTimeMillis();
        request.send(dispatcher, currentTime, events);
        return true;
    }
}
