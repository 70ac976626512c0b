package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norraria.plus.MainActivity;

/**
 * Hands the library's pull-to-refresh gesture to the library screen.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MainActivity.onRefreshGesture(activity);
    }
}
