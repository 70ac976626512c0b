package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * Hands the folder picker's result (the storage grant for a game) to the details screen.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;

    public SettingsResultCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        GameDetailsActivity.callHandleTreeResult(activity, result);
    }
}
