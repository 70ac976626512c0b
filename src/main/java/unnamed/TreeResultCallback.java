package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Back from the screenshot viewer: the details screen shows its overlays again.
 */
public final class TreeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;

    public TreeResultCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        GameDetailsActivity.callRestoreAfterResult(activity, result);
    }
}
