/*
 * Forwards list row clicks to ExternalDevicesDialog.callSelectFolderAt, passing the dialog, the
 * clicked view and its position unchanged.
 */
package unnamed;

import android.view.View;

public final class FolderRowClickListener implements SaveClickListener {
    public final ExternalDevicesDialog dialog;

    public FolderRowClickListener(ExternalDevicesDialog dialog) {
        this.dialog = dialog;
    }

    @Override // unnamed.SaveClickListener
    public final void onItemClick(View view, int position) {
        ExternalDevicesDialog.callSelectFolderAt(this.dialog, view, position);
    }
}
