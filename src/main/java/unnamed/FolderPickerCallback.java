/*
 * Registered as the folder picker's result callback. It passes the returned ActivityResult,
 * together with the help form fragment it was built with, to EmailHelpDialogFragment's static
 * handleFolderResult, which reads the chosen folder.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Hands the folder picker's result to the help form.
 */
public final class FolderPickerCallback implements ActivityResultCallback<ActivityResult> {
    public final EmailHelpDialogFragment fragment;

    public FolderPickerCallback(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        EmailHelpDialogFragment.handleFolderResult(fragment, result);
    }
}
