package unnamed;

import android.view.View;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * A tap on a row of the details list: a save file starts the game with that save.
 */
public final class SaveSelectListener implements SaveClickListener {
    public final GameDetailsActivity activity;

    public SaveSelectListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        GameDetailsActivity.callOpenSaveSlot(activity, view, position);
    }
}
