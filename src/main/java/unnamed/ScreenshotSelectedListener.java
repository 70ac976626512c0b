package unnamed;

import android.view.View;

import com.norraria.plus.details.DetailsAdapter;
import com.norraria.plus.details.GameDetailsActivity;

import java.util.Collection;

/**
 * A tap on a screenshot of the details screen: opens the full-screen viewer on it.
 */
public final class ScreenshotSelectedListener implements DetailsAdapter.ScreenshotSelectionListener {
    public final GameDetailsActivity activity;

    public ScreenshotSelectedListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenshotSelected(View view, Collection<ImageLink> links, int index) {
        GameDetailsActivity.callOpenScreenshots(activity, view, links, index);
    }
}
