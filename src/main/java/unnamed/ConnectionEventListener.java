/*
 * Callback interface that reports connection state changes, named events, errors, outgoing
 * requests and results to a listener.
 */
package unnamed;

public interface ConnectionEventListener {
    void onStateChanged(boolean state, int code, boolean changed);
    void onEvent(EventDetails details, String name, String value, int code);
    void onError(boolean state, int code, String name, String message, boolean changed);
    void onRequest(RequestDetails request, boolean state);
    void onResult(boolean state, int code, String message, boolean changed);
}
