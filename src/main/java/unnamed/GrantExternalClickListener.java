package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * The storage grant dialog's grant button, set on the button itself so that the dialog stays open
 * behind the folder picker.
 */
public final class GrantExternalClickListener implements View.OnClickListener {
    public final GameDetailsActivity activity;

    public GrantExternalClickListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameDetailsActivity.callOnGrantExternalClicked(activity, activity.permissionDialog, DialogInterface.BUTTON_POSITIVE);
    }
}
