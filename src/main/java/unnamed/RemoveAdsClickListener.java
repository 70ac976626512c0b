/*
 * Forwards a dialog button click, with its dialog and button index, to the static
 * BaseAdActivity.openPremiumStatusFor for the held activity.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The offline-ad dialog's remove-ads button.
 */
public class RemoveAdsClickListener implements DialogInterface.OnClickListener {
    public final BaseAdActivity activity;

    public RemoveAdsClickListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseAdActivity.openPremiumStatusFor(activity, dialog, which);
    }
}
