package unnamed;

import android.view.View;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * The details screen's play button: starts the game on the chosen path without a save.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final GameDetailsActivity activity;

    public PlayClickListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameDetailsActivity.callPlaySelectedSlot(activity, view);
    }
}
