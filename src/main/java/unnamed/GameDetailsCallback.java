package unnamed;

import com.norraria.plus.details.GameDetailsActivity;

public final class GameDetailsCallback implements ValueCallback {
    public final GameDetailsActivity activity;

    public GameDetailsCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The result is cast to ActivityResult, so any other type throws ClassCastException.
     */
    @Override
    public final void onValue(Object result) {
        GameDetailsActivity.handleSettingsResult(this.activity, (ActivityResult) result);
    }
}
