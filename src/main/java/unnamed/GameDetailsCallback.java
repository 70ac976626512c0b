package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Forwards each activity result to GameDetailsActivity's static handler, together with the
 * activity given at construction.
 */
public final class GameDetailsCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;

    public GameDetailsCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        GameDetailsActivity.callHandleGameResult(this.activity, result);
    }
}
