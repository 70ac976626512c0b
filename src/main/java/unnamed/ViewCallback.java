/*
 * Receives notice when a view is attached, detached or recycled.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
    void onViewAttached(View view);

    void onViewDetached();

    void onViewRecycled();
}
