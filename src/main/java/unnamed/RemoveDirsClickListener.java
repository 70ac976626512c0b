package unnamed;

import android.content.DialogInterface;

import com.norraria.plus.MainActivity;

/**
 * The OK of the removed-folders dialog: opens the scan options.
 */
public final class RemoveDirsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RemoveDirsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onRemoveDirsConfirmed(activity, dialog, which);
    }
}
