/*
 * Callback pair that reports success or failure without carrying any result or error value.
 */
package unnamed;

public interface Listener {
    void onSuccess();
    void onFailure();
}
