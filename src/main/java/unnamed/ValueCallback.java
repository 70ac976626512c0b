/*
 * Callback receiving one untyped value per onValue call.
 */
package unnamed;

public interface ValueCallback {
     void onValue(Object object);
}
