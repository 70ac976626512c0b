package unnamed;

import android.view.View;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * A tap on the game's cover: shows it full screen, asking first when it is age-restricted.
 */
public final class CoverClickListener implements View.OnClickListener {
    public final GameDetailsActivity activity;

    public CoverClickListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameDetailsActivity.callOnCoverClicked(activity, view);
    }
}
