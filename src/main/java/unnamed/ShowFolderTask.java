package unnamed;

import android.net.Uri;

/**
 * Shows the listing of the folder picked in the help form (posted to the main thread).
 */
public final class ShowFolderTask implements Runnable {
    public final EmailHelpDialogFragment fragment;
    public final Uri uri;
    public final StorageEntry[] files;

    public ShowFolderTask(EmailHelpDialogFragment fragment, Uri uri, StorageEntry[] files) {
        this.fragment = fragment;
        this.uri = uri;
        this.files = files;
    }

    @Override
    public void run() {
        EmailHelpDialogFragment.showFolderInfo(fragment, uri, files);
    }
}
