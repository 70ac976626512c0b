package unnamed;

import android.view.View;

import com.norraria.plus.activities.GrantStorageActivity;

/**
 * The grant screen's callback from its device list: once a device is granted, or the user takes
 * the list's own button, the screen offers to continue.
 */
public final class ActivityPermissionCallback implements BaseDialogFragment.Listener {
    public final GrantStorageActivity activity;

    public ActivityPermissionCallback(GrantStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        activity.showButton();
    }

    @Override
    public void onScanRequested() {
        activity.showButton();
    }

    @Override
    public void onDismissed() {
    }
}
