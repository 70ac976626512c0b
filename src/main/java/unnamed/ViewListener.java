/*
 * Callback interface that receives a View through onView.
 */
package unnamed;

import android.view.View;

public interface ViewListener {

    void onView(View view);
}
