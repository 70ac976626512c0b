package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norraria.plus.MainActivity;
import com.norraria.plus.details.GameDetailsActivity;

/**
 * Pull to refresh, on the screen that created it: the library scans again unless a scan runs, the
 * details screen searches the save files again unless a search runs.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameDetailsActivity activity;
    public final MainActivity mainActivity;

    public RefreshListener(GameDetailsActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    public RefreshListener(MainActivity mainActivity) {
        this.activity = null;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onRefresh() {
        if (mainActivity != null) {
            MainActivity.onRefreshGesture(mainActivity);
        } else {
            GameDetailsActivity.callRefreshIfIdle(activity);
        }
    }
}
