package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.MainActivity;
import com.norraria.plus.details.GameDetailsActivity;

/**
 * Hands a result to the screen that created it: the settings screen's result to the library, the
 * folder picker's result (the storage grant for a game) to the details screen.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameDetailsActivity activity;
    public final MainActivity mainActivity;

    public SettingsResultCallback(GameDetailsActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    public SettingsResultCallback(MainActivity mainActivity) {
        this.activity = null;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (mainActivity != null) {
            MainActivity.onSettingsResult(mainActivity, result);
        } else {
            GameDetailsActivity.callHandleTreeResult(activity, result);
        }
    }
}
