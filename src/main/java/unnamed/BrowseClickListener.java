package unnamed;

import android.view.View;

/**
 * The help form's browse button: opens the folder picker.
 */
public final class BrowseClickListener implements View.OnClickListener {
    public final EmailHelpDialogFragment fragment;

    public BrowseClickListener(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EmailHelpDialogFragment.onBrowseClicked(fragment, view);
    }
}
