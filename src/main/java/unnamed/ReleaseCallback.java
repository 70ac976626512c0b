/*
 * Single-method callback interface; onLoaderReleased takes and returns nothing.
 */
package unnamed;

public interface ReleaseCallback {
    void onLoaderReleased();
}
