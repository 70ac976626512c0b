package unnamed;

import android.content.DialogInterface;

/**
 * "Do not remind me" in the external devices dialog: the listed devices are not offered again.
 */
public final class DoNotRemindListener implements DialogInterface.OnClickListener {
    public final ExternalDevicesDialog dialog;

    public DoNotRemindListener(ExternalDevicesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ExternalDevicesDialog.callUpdateIgnoredPaths(dialog, dialogInterface, which);
    }
}
