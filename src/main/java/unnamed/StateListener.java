/*
 * Callback interface for state changes: icon visibility, start, enablement, and items being added,
 * removed or updated.
 */
package unnamed;

public interface StateListener {

    void onVisibilityChanged(boolean iconVisible);

    void onStarted();

    void onItemAdded(TrackedItem item);

    void onEnabledChanged(boolean enabled);

    void onItemRemoved(TrackedItem item);

    void onItemUpdated(TrackedItem item);
}
