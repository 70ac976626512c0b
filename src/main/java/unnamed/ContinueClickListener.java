/*
 * Routes a click on the bound view to EmailHelpDialogFragment.onContinueClicked, passing along the
 * fragment given at construction and the clicked view.
 */
package unnamed;

import android.view.View;

/**
 * The help form's continue button: composes the e-mail.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final EmailHelpDialogFragment fragment;

    public ContinueClickListener(EmailHelpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EmailHelpDialogFragment.onContinueClicked(fragment, view);
    }
}
