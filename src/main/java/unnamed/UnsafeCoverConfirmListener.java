/*
 * Holds everything a dialog button click needs and passes it on, with the dialog and the pressed
 * button, to GameDetailsActivity.callSaveAgeRestriction. The constructor sets the five fields
 * once, and they reach that static method unchanged. That method does all the work, so this class
 * holds no logic of its own.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.norraria.plus.details.GameDetailsActivity;

/**
 * "Yes" in the age-restricted cover question: remembers the answer when asked to, then shows the
 * cover.
 */
public final class UnsafeCoverConfirmListener implements DialogInterface.OnClickListener {
    public final GameDetailsActivity activity;
    public final View dialogView;
    public final SharedPreferences pref;
    public final String key;
    public final View cover;

    public UnsafeCoverConfirmListener(GameDetailsActivity activity, View dialogView, SharedPreferences pref, String key, View cover) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.pref = pref;
        this.key = key;
        this.cover = cover;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GameDetailsActivity.callSaveAgeRestriction(activity, dialogView, pref, key, cover, dialog, which);
    }
}
