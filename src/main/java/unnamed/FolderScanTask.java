package unnamed;

import android.net.Uri;

/**
 * Lists the folder picked in the help form (off the main thread).
 */
public final class FolderScanTask implements Runnable {
    public final EmailHelpDialogFragment fragment;
    public final StorageEntry entry;
    public final Uri uri;

    public FolderScanTask(EmailHelpDialogFragment fragment, StorageEntry entry, Uri uri) {
        this.fragment = fragment;
        this.entry = entry;
        this.uri = uri;
    }

    @Override
    public void run() {
        EmailHelpDialogFragment.runFolderScan(fragment, entry, uri);
    }
}
