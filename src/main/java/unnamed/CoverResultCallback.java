package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Back from the full-screen cover: the details screen removes the cover's clip.
 */
public final class CoverResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;

    public CoverResultCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        GameDetailsActivity.callClearClip(activity, result);
    }
}
