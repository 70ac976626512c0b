/*
 * Declares one callback that receives an Android View.
 */
package unnamed;

import android.view.View;

public interface ViewPresenter {
    void onViewReady(View view);
}
