package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Pull to refresh on the details screen: searches the save files again unless a search runs.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameDetailsActivity activity;

    public RefreshListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GameDetailsActivity.callRefreshIfIdle(activity);
    }
}
