/*
 * Receives the ActivityResult from the game details screen. It hands that result, together with
 * the MainActivity it was built with, to MainActivity's static onDetailsResult, which decides what
 * to do with it.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norraria.plus.MainActivity;

/**
 * Hands the details screen's result to the library screen.
 */
public final class DetailsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public DetailsResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity.onDetailsResult(activity, result);
    }
}
