/*
 * Dialog click listener that forwards each click, with the dialog and the button identifier, to a
 * static handler on GameDetailsActivity for the activity it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.norraria.plus.details.GameDetailsActivity;

public final class GameDetailsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final GameDetailsActivity activity;

    public GameDetailsDialogClickListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GameDetailsActivity.callOnGrantExternalClicked(this.activity, dialogInterface, which);
    }
}
