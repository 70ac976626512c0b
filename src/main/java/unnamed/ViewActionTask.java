/*
 * Runnable that passes a view to the presenter's onViewReady when run, holding strong references
 * to both until then.
 */
package unnamed;

import android.view.View;

public final class ViewActionTask
        implements Runnable {

    public final ViewPresenter presenter;
    public final View view;

    public ViewActionTask(ViewPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void run() {
        presenter.onViewReady(view);
    }
}
