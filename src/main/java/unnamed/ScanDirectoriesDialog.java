/*
 * A dialog fragment that lets the user choose folder trees through the system document picker,
 * keeps them as a string set in the default SharedPreferences, and lists them with a remove button
 * on each row. createView loads the saved paths into mSelectedPaths and the adapter, after a null
 * item that acts as the "add directory" row. Tapping that row launches ACTION_OPEN_DOCUMENT_TREE,
 * and handleDirectoryPicked adds an accepted tree and takes a persistable grant for it. The remove
 * button releases that grant. Each add or remove rewrites the preference through saveDirectories,
 * tells mListener and dismisses the dialog, while mChanged is reset in showIn and checked in
 * onDismiss to ask the host for a new scan.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norraria.plus.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ScanDirectoriesDialog extends BaseDialogFragment {
    /**
     * Both preference fields are set in createView, so saveDirectories and saveIgnorePreference
     * rely on createView having run.
     */
    public SharedPreferences mPreferences;
    public String mPrefKey;
    /**
     * Set by a successful add or remove; read in onDismiss.
     */
    public boolean mChanged;
    /**
     * Stored inverted from setShowHints; when true, the empty and first-folder toasts are skipped.
     */
    public boolean mSuppressHints;
    public boolean mShowDoNotRemind = false;
    public boolean mAllowManualScan = true;
    /**
     * Told after every saved change.
     */
    public Callback mListener;
    /**
     * Holds the same path strings as the saved preference set, and its contains check keeps
     * duplicates from being added.
     */
    public final Set mSelectedPaths = new HashSet();
    public final DirectoryAdapter mDirectoryAdapter = new DirectoryAdapter();
    public final RemoveListener mRemoveListener = this::removeDirectoryAt;
    /**
     * Registered in a field initializer, that is, at construction, which the Activity Result API
     * requires before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> mSelectDirectory = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleDirectoryPicked);
    public final SaveClickListener addDirectoryClickListener = this::onAddDirectoryClicked;

    private void onAddDirectoryClicked(View clickTarget, int adapterPosition) {
        if (this.getActivity() == null) {
            this.showError("There was an error");
            DebugLog.logException(new IllegalStateException("No activity when trying to open new directory"));
        } else {
            // Only the null add row opens the picker; clicks on a directory row do nothing here.
            if (this.mDirectoryAdapter.getItem(adapterPosition) == null) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

                try {
                    this.mSelectDirectory.launch(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    DebugLog.logMessage("is leaving " + this.getActivity().isFinishing());
                    DebugLog.logException(e);
                    this.showToast(R.string.toast_install_file_explorer);
                }
            }
        }
    }

    private void handleDirectoryPicked(ActivityResult result) {
        // Any other result is ignored silently.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (this.getContext() == null) {
                    DebugLog.logException(new NullPointerException("Context is null, cant do anything"));
                    this.showToast(R.string.toast_please_try_again);
                } else if (data != null) {
                    StorageEntry entry = StorageEntry.fromUri(data);
                    String authority = entry.getUri().getAuthority();
                    // A tree from any other provider is not added and a help dialog with a
                    // tutorial video is shown instead; for example the authority
                    // "com.android.externalstorage.documents" contains "externalstorage" and is
                    // accepted, and a null or empty authority is accepted too.
                    if (authority != null && !authority.isEmpty() && !authority.contains("externalstorage")) {
                        VideoView videoView = (new AlertDialog.Builder(this.getContext())).setView(R.layout.scan_directories_help_dialog).setPositiveButton(android.R.string.ok, null).show().findViewById(R.id.video_view);
                        // findViewById can return null, so a missing video view fails here with
                        // NullPointerException.
                        Objects.requireNonNull(videoView);
                        TutorialVideoHelper.setupVideo(videoView, R.raw.scan_directories_choose_help);
                    } else {
                        String path = entry.toString();
                        if (!this.mSelectedPaths.contains(path)) {
                            this.mChanged = true;
                            // Taken before the add so the hint toast appears only when the list
                            // goes from empty to one folder.
                            boolean wasEmpty = this.mSelectedPaths.isEmpty();
                            this.mSelectedPaths.add(path);
                            // Index 1 places the new entry directly after the add row at index 0,
                            // so the newest folder shows first.
                            this.mDirectoryAdapter.addItem(1, entry);
                            if (this.getContext() != null) {
                                // The persistable grant keeps the tree readable and writable after
                                // the app restarts.
                                this.getContext().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }

                            // Saving also dismisses the dialog, so each successful pick closes it.
                            this.saveDirectories();
                            if (wasEmpty && !this.mSelectedPaths.isEmpty() && !this.mSuppressHints) {
                                this.showToast(R.string.toast_scan_from_list);
                            }
                        } else {
                            this.showToast(R.string.toast_already_selected);
                        }
                    }
                } else {
                    this.showToast(R.string.toast_please_try_again);
                }
            } else {
                DebugLog.logWarning("Start activity for scan dirs dialog returned null");
            }

        }
    }

    /**
     * The add row's remove button is hidden and its listener is null, so position always refers to
     * a directory entry.
     */
    private void removeDirectoryAt(int position) {
        StorageEntry entry = (StorageEntry) this.mDirectoryAdapter.getItem(position);
        String authority = entry.getUri().getAuthority();
        // The saved set and the grant are touched only if the adapter actually held the entry.
        if (this.mDirectoryAdapter.removeItem(entry)) {
            this.mChanged = true;
            this.mSelectedPaths.remove(entry.getUri().toString());
            if (authority != null && !authority.isEmpty()) {
                // The tree URI is rebuilt from the authority and tree document id so the release
                // matches the grant taken in handleDirectoryPicked.
                Uri treeUri = DocumentsContract.buildTreeDocumentUri(authority, DocumentsContract.getTreeDocumentId(entry.getUri()));
                Context context = this.getContext();
                if (context != null) {
                    try {
                        // The grant is released only while it is still held. Any failure is
                        // logged and the removal still goes ahead.
                        if (ContentResolver.SCHEME_CONTENT.equals(treeUri.getScheme()) && context.checkCallingOrSelfUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                            context.getContentResolver().releasePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        DebugLog.logEvent("file_close", entry.toString());
                        DebugLog.logException(t);
                    }
                }
            }

            this.saveDirectories();
            // Shown when the last folder is removed, unless hints are suppressed.
            if (this.mSelectedPaths.isEmpty() && !this.mSuppressHints) {
                this.showToast(R.string.toast_scan_from_roots);
            }
        } else {
            Toast.makeText(this.getContext(), "Unable to remove", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A messageRes of 0 stores no message key, and createView then reads the default 0 and keeps
     * the layout's own body text.
     */
    public static ScanDirectoriesDialog newInstance(int messageRes, boolean showForReminder) {
        ScanDirectoriesDialog dialog = new ScanDirectoriesDialog();
        Bundle args = new Bundle();
        if (messageRes != 0) {
            args.putInt("message.extra", messageRes);
        }

        args.putBoolean("show.for.reminder.extra", showForReminder);
        dialog.setArguments(args);
        return dialog;
    }

    private void saveIgnorePreference(DialogInterface dialogInterface, int which) {
        // Called from the "do not remind me" button; it sets the ignore flag to true and never
        // clears it.
        this.mPreferences.edit().putBoolean(this.getString(R.string.settings_ignore_asking_folder_scanning), true).apply();
    }

    /**
     * Reads the saved preference directly, so it works without a dialog instance; a missing set
     * counts as 0.
     */
    public static int getSavedDirectoryCount(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Set paths = preferences.getStringSet(context.getString(R.string.settings_content_custom_scan_locations_key), null);
        return paths != null ? paths.size() : 0;
    }

    public int getDirectoryCount() {
        // Counts the in-memory set, which is filled only once createView has run.
        return this.mSelectedPaths.size();
    }

    public void setListener(Callback listener) {
        this.mListener = listener;
    }

    /**
     * Off, a changed folder set does not ask the host to scan.
     */
    public void setAllowManualScan(boolean allow) {
        this.mAllowManualScan = allow;
    }

    @Override
    public void configureDialog(AlertDialog.Builder builder) {
        builder.setTitle(R.string.title_scan_directories).setCancelable(false).setPositiveButton(android.R.string.ok, null);
        if (this.mShowDoNotRemind) {
            builder.setNegativeButton(R.string.label_do_not_remind_me, this::saveIgnorePreference);
        }

    }

    public void setShowHints(boolean showHints) {
        this.mSuppressHints = !showHints;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, boolean addPadding) {
        // Missing arguments are only logged; the message and reminder flag then take their
        // defaults.
        if (this.getArguments() == null) {
            DebugLog.logException(new NullPointerException("getArguments cannot be null!"));
        }

        View view = inflater.inflate(R.layout.scan_directories_dialog, null);
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.mPrefKey = context.getString(R.string.settings_content_custom_scan_locations_key);
        this.mDirectoryAdapter.setRemoveListener(this.mRemoveListener);
        this.mDirectoryAdapter.setItemClickListener(this.addDirectoryClickListener);
        int messageRes = this.getArguments() != null ? this.getArguments().getInt("message.extra") : 0;
        if (messageRes != 0) {
            TextView body = view.findViewById(R.id.body);
            body.setText(this.getString(messageRes));
        }

        this.mShowDoNotRemind = this.getArguments() != null && this.getArguments().getBoolean("show.for.reminder.extra", false);
        // The null item is the "add directory" row
        this.mDirectoryAdapter.add(null);
        // A missing preference leaves the set empty, so only the add row is listed.
        Set savedPaths = this.mPreferences.getStringSet(this.mPrefKey, null);
        if (savedPaths != null) {
            this.mSelectedPaths.addAll(savedPaths);
        }

        // Each stored string is parsed back into a Uri; rows appear in HashSet iteration order,
        // not in the order they were added.
        for (String path : (Set<String>) this.mSelectedPaths) {
            StorageEntry entry = StorageEntry.fromUri(Uri.parse(path));
            this.mSelectedPaths.add(path);
            this.mDirectoryAdapter.add(entry);
        }

        RecyclerView list = view.findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list.setAdapter(this.mDirectoryAdapter);
        if (addPadding) {
            Resources resources = inflater.getContext().getResources();
            int horizontalPadding = resources.getDimensionPixelSize(R.dimen.dialog_horizontal_padding);
            int verticalPadding = resources.getDimensionPixelOffset(R.dimen.dialog_vertical_padding);
            int bottomPadding = 0;
            // Bottom padding is always zero, and padding is applied only when addPadding is true.
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding);
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The host is asked to rescan only when the folder set changed during this showing and
        // manual scans are allowed.
        if (this.mChanged) {
            this.dismiss();
            // A changed folder set asks the host to scan again.
            if (this.mAllowManualScan) {
                this.notifyStorageChanged();
            }
        }

        super.onDismiss(dialogInterface);
    }

    @Override
    public void showIn(FragmentManager fragmentManager) {
        // Resets the flag on show, so each showing starts as unchanged.
        this.mChanged = false;
        super.showIn(fragmentManager);
    }

    public final void saveDirectories() {
        this.mDirectoryAdapter.notifyDataSetChanged();
        // The key is cleared, then the live mSelectedPaths set is written, in two separately
        // applied edits.
        this.mPreferences.edit().remove(this.mPrefKey).apply();
        this.mPreferences.edit().putStringSet(this.mPrefKey, this.mSelectedPaths).apply();
        // The listener is told after the write, and the dialog is then dismissed, so every add or
        // remove ends the dialog.
        if (this.mListener != null) {
            this.mListener.execute();
        }
        this.dismiss();
    }

    /**
     * Item 0 is null for the add row and every other item is a StorageEntry.
     */
    public static class DirectoryAdapter extends BaseListAdapter {
        public RemoveListener mRemoveListener;
        /**
         * 0 means not captured yet; it is filled from the first bound label so directory rows can
         * restore the normal color after the add row's accent color.
         */
        public int mDefaultTextColor = 0;

        public DirectoryAdapter() {
            super(new ArrayList());
        }

        public void bindDirectoryHolder(DirectoryViewHolder holder, int position) {
            super.onBindItem(holder, position);
            if (this.mDefaultTextColor == 0) {
                this.mDefaultTextColor = holder.label.getCurrentTextColor();
            }

            Object item = this.getItem(position);
            if (item == null) {
                holder.label.setTextColor(ContextCompat.getColor(holder.context, R.color.colorAccent));
                holder.label.setText(R.string.label_add_directory);
                // The add row has no remove button and no listener, so it cannot be removed.
                holder.removeButton.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
                holder.removeListener = null;
            } else {
                holder.label.setTextColor(this.mDefaultTextColor);
                holder.label.setText(((StorageEntry) this.getItem(position)).getDisplayName());
                holder.removeButton.setVisibility(View.VISIBLE);
                // Directory rows are disabled, so only the add row stays enabled for clicks, and
                // only directory rows get the remove listener.
                holder.itemView.setEnabled(false);
                holder.removeListener = this.mRemoveListener;
            }

        }

        @Override
        public DirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DirectoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_list_item_removable, parent, false));
        }

        public void setRemoveListener(RemoveListener listener) {
            this.mRemoveListener = listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindDirectoryHolder((DirectoryViewHolder) holder, position);

        }

        public static class DirectoryViewHolder extends BaseViewHolder {
            public final TextView label;
            public final AppCompatImageButton removeButton;
            public RemoveListener removeListener;
            public final Context context;

            public DirectoryViewHolder(View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                this.label = itemView.findViewById(android.R.id.text1);
                this.removeButton = itemView.findViewById(android.R.id.button1);
                this.removeButton.setOnClickListener(this::handleRemove);
            }

            private void handleRemove(View view) {
                if (this.removeListener != null) {
                    // Passes the holder's adapter position, so removeDirectoryAt looks up the
                    // entry that is bound at the moment of the click.
                    this.removeListener.onRemove(this.getPosition());
                }

            }

        }
    }

    /**
     * Implemented by removeDirectoryAt; receives an adapter position that includes the add row at
     * index 0.
     */
    public interface RemoveListener {
        void onRemove(int position);
    }
}
