/*
 * Forwards each activity result unread to the static GameDetailsActivity.callRestoreAfterResult
 * with the held activity, so every result code, including cancel, reaches it.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Back from the screenshot viewer: the details screen shows its overlays again.
 */
public final class ScreenshotViewerCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;

    public ScreenshotViewerCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        GameDetailsActivity.callRestoreAfterResult(activity, result);
    }
}
