/*
 * Forwards a dialog button click, with its dialog and button index, to the static
 * BaseAdActivity.openProStoreFor for the held activity.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The offline-ad dialog's store button.
 */
public class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final BaseAdActivity activity;

    public PlayStoreClickListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseAdActivity.openProStoreFor(activity, dialog, which);
    }
}
