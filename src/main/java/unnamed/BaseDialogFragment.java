package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs. Shown through showIn(FragmentManager), it is an AlertDialog that
 * holds createView's content, set up by configureDialog. Added to a container of a screen, it shows
 * the content inline and dismiss() leaves it in place. The host hears of its buttons, scan
 * requests and dismissal through the Listener.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Listener listener;

    public interface Listener {
        void onButtonClick(View view);

        void onScanRequested();

        void onDismissed();
    }

    /**
     * The content; asDialog is true when it goes into the AlertDialog.
     */
    public abstract View createView(Context context, LayoutInflater inflater, boolean asDialog);

    public void configureDialog(AlertDialog.Builder builder) {
    }

    /**
     * Shows the dialog in the given manager.
     */
    public void showIn(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The content comes first: configureDialog may read what createView set up.
        builder.setView(createView(builder.getContext(), LayoutInflater.from(builder.getContext()), true));
        configureDialog(builder);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getShowsDialog() ? null : createView(requireContext(), inflater, false);
    }

    @Override
    public void dismiss() {
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onButtonClick(view);
        }
    }

    /**
     * Storage that can be scanned has changed: the host scans again.
     */
    public void notifyStorageChanged() {
        if (listener != null) {
            listener.onScanRequested();
        }
    }

    public void showToast(int messageRes) {
        if (getContext() != null) {
            Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(String message) {
        DebugLog.logError(message);
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public Context getSafeContext() {
        return getContext();
    }

    public Context getContextOrNull() {
        return getContext();
    }

    public String getFormattedString(int formatRes, Object... args) {
        return getString(formatRes, args);
    }
}
