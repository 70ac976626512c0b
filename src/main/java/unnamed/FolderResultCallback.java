/*
 * Acts as a thin adapter for the result API: each result is passed, with the dialog held since
 * construction, to a static method on ExternalDevicesDialog.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Hands the folder picker's result to the external devices dialog.
 */
public final class FolderResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ExternalDevicesDialog dialog;

    public FolderResultCallback(ExternalDevicesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ExternalDevicesDialog.callHandleFolderResult(dialog, result);
    }
}
