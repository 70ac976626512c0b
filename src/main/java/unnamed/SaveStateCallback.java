package unnamed;

import androidx.lifecycle.Observer;

import com.norraria.plus.details.GameDetailsActivity;

import java.util.Map;

/**
 * Hands each finished save-file search (save folder to its saves) to the details screen.
 */
public final class SaveStateCallback implements Observer<Map> {
    public final GameDetailsActivity activity;

    public SaveStateCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Map saves) {
        GameDetailsActivity.callUpdateSaves(activity, saves);
    }
}
