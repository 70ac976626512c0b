/*
 * Dialog that lists external storage entries, video groups first and then audio groups, and lets
 * the user grant folder access one row at a time. selectFolderAt launches the document-tree picker
 * and records the row in pendingPosition. handleFolderResult then checks the chosen tree against
 * that row. On a match it removes the row after a short delay, persists read and write access and
 * drops the entry from the ignored-paths preference; the item animator shows the empty view once
 * the last row is gone. updateIgnoredPaths instead adds every remaining entry to that preference.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norraria.plus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExternalDevicesDialog extends BaseDialogFragment {
   public ExternalDevicesDialog.DeviceAdapter deviceAdapter;
   public RecyclerView deviceList;
   public MaterialButton confirmButton;
   public SharedPreferences preferences;
   public View emptyView;
   /**
    * Row index awaiting a picker result; -1 means none.
    */
   public int pendingPosition = -1;
   /**
    * Registered in a field initializer, so registration happens while the fragment is being
    * constructed, before it is created, as androidx requires.
    */
   public final ActivityResultLauncher<Intent> folderPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderResultCallback(this));
   public final SaveClickListener itemListener = new FolderRowClickListener(this);
   /**
    * Set from the arguments in createView; configureDialog offers the do-not-remind button only
    * when this is true and rows exist.
    */
   public boolean showReminder = false;
   public final View.OnClickListener buttonClickListener = new ClickForwarder(this);

   /**
    * Uses message id 0, so no message.extra is stored and createView falls back to the default
    * permission message.
    */
   public static ExternalDevicesDialog createReminder(boolean showForReminder) {
      return newInstance(0, showForReminder);
   }

   /**
    * A messageRes of 0 is left out of the bundle. Bundle.getInt then returns 0 for the missing
    * key, which createView treats as a request for the default message.
    */
   public static ExternalDevicesDialog newInstance(int messageRes, boolean showForReminder) {
      ExternalDevicesDialog dialog = new ExternalDevicesDialog();
      Bundle arguments = new Bundle();
      if (messageRes != 0) {
         arguments.putInt("message.extra", messageRes);
      }

      arguments.putBoolean("show.for.reminder.extra", showForReminder);
      dialog.setArguments(arguments);
      return dialog;
   }

   /**
    * Static pass-throughs that let code outside the class reach this dialog's private members and
    * state.
    */
   public static void callShowEmptyState(ExternalDevicesDialog dialog, boolean animate) {
      dialog.showEmptyState(animate);
   }

   public static ExternalDevicesDialog.DeviceAdapter getDeviceAdapter(ExternalDevicesDialog dialog) {
      return dialog.deviceAdapter;
   }

   public static void callSelectFolderAt(ExternalDevicesDialog dialog, View view, int position) {
      dialog.selectFolderAt(view, position);
   }

   public static void callHandleFolderResult(ExternalDevicesDialog dialog, ActivityResult result) {
      dialog.handleFolderResult(result);
   }

   public static void callRemoveDeviceAt(ExternalDevicesDialog dialog, int position) {
      dialog.removeDeviceAt(position);
   }

   public static void callUpdateIgnoredPaths(ExternalDevicesDialog dialog, DialogInterface dialogInterface, int which) {
      dialog.updateIgnoredPaths(dialogInterface, which);
   }

   /**
    * Adds the toString of every row still in the adapter to the stored ignored-paths set, and does
    * nothing when the list is empty. Existing entries are copied into a new HashSet because the
    * set returned by getStringSet must not be modified in place. Example: stored {A} and rows B, C
    * give {A, B, C}.
    */
   private void updateIgnoredPaths(DialogInterface dialogInterface, int which) {
      String key = this.getString(R.string.settings_ignore_external_paths);
      Set ignoredPaths = this.preferences.getStringSet(key, null);
      if (this.deviceAdapter.getItemCount() > 0) {
         HashSet updatedPaths;
         if (ignoredPaths != null) {
            updatedPaths = new HashSet(ignoredPaths);
         } else {
            updatedPaths = new HashSet();
         }

         for(int position = 0; position < this.deviceAdapter.getItemCount(); ++position) {
            updatedPaths.add(((StorageEntry)this.deviceAdapter.getItem(position)).toString());
         }

         this.preferences.edit().remove(key).apply();
         this.preferences.edit().putStringSet(key, updatedPaths).apply();
      }

   }

   /**
    * Reads deviceAdapter and showReminder, both set in createView, so createView must run before
    * this method.
    */
   @Override
   public void configureDialog(AlertDialog.Builder builder) {
      builder.setTitle(R.string.title_add_external_devices).setCancelable(false).setPositiveButton(android.R.string.ok, null);
      if (this.deviceAdapter.getItemCount() > 0 && this.showReminder) {
         builder.setNegativeButton(R.string.label_do_not_remind_me, new DoNotRemindListener(this));
      }

   }

   /**
    * Removes the row and notifies with its position so that RecyclerView animates the removal,
    * which triggers the item animator's empty-list check.
    */
   private void removeDeviceAt(int position) {
      this.deviceAdapter.removeItem(position);
      this.deviceAdapter.notifyItemRemoved(position);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Sets up the tutorial video again on every resume, in addition to the attempt made in
      // createView.
      this.playTutorialVideo();
   }

   @Override
   public View createView(Context context, LayoutInflater inflater, boolean asDialog) {
      View view = inflater.inflate(R.layout.new_external_devices_dialog, null);
      this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
      // Missing arguments are only logged; the code below then falls back to the default message
      // and to showReminder false.
      if (this.getArguments() == null) {
         DebugLog.logException(new NullPointerException("getArguments cannot be null!"));
      }

      int messageArg;
      if (this.getArguments() != null) {
         messageArg = this.getArguments().getInt("message.extra");
      } else {
         messageArg = 0;
      }

      int messageRes;
      if (messageArg == 0) {
         messageRes = R.string.message_require_permissions_external_device;
      } else {
         messageRes = messageArg;
      }

      // Joins the chosen message and the fixed instruction with one space.
      String message = String.format("%s %s", this.getString(messageRes), this.getString(R.string.message_require_permissions_external_device_instruction));
      ((TextView)view.findViewById(R.id.body)).setText(message);
      this.showReminder = this.getArguments() != null && this.getArguments().getBoolean("show.for.reminder.extra", false);
      // A null group adds nothing to the rows.
      StorageEntry.FileGroups groups = StorageEntry.getFileGroups();
      ArrayList entries = new ArrayList();
      StorageEntry[] group = groups.videos;
      if (group != null) {
         entries.addAll(Arrays.asList(group));
      }

      group = groups.audio;
      if (group != null) {
         entries.addAll(Arrays.asList(group));
      }

      this.deviceList = view.findViewById(R.id.list);
      this.deviceList.setLayoutManager(new LinearLayoutManager(context));
      this.deviceAdapter = new ExternalDevicesDialog.DeviceAdapter(entries);
      this.deviceAdapter.setItemClickListener(this.itemListener);
      this.deviceList.setAdapter(this.deviceAdapter);
      this.emptyView = view.findViewById(R.id.empty);
      this.confirmButton = view.findViewById(android.R.id.button1);
      this.confirmButton.setOnClickListener(this.buttonClickListener);
      this.playTutorialVideo();
      // An empty list shows the empty view at once, without a fade. Otherwise a removal animator
      // is installed that fades the empty view in after the last row is removed.
      if (this.deviceAdapter.getItemCount() == 0) {
         this.showEmptyState(false);
      } else {
         this.deviceList.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public void onRemoveFinished(RecyclerView.ViewHolder holder) {
               super.onRemoveFinished(holder);
               // Checked after each removal animation finishes, so the empty view appears only
               // once the last row has animated out.
               if (ExternalDevicesDialog.this.deviceAdapter.getItemCount() == 0) {
                  ExternalDevicesDialog.this.showEmptyState(true);
                  if (ExternalDevicesDialog.this.getDialog() != null) {
                     // Hide the negative ("do not remind me") button once the list is empty.
                     ((AlertDialog)ExternalDevicesDialog.this.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.INVISIBLE);
                  }
               }

            }
         });
      }

      Resources resources = context.getResources();
      int horizontalPadding = resources.getDimensionPixelSize(R.dimen.dialog_horizontal_padding);
      int verticalPadding = resources.getDimensionPixelOffset(R.dimen.dialog_vertical_padding);
      view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
      return view;
   }

   public void launchFolderPicker() {
      this.folderPicker.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
   }

   /**
    * Hides the list and shows the empty view; with animate set, the empty view fades from alpha 0
    * to 1 using default animation timing.
    */
   public final void showEmptyState(boolean animate) {
      this.deviceList.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
      if (animate) {
         this.emptyView.setAlpha(0.0F);
         this.emptyView.animate().alpha(1.0F).start();
      }

   }

   /**
    * Looks for the video view in the dialog when one exists, otherwise in the fragment view. Does
    * nothing when both are null or when the video view is absent.
    */
   public final void playTutorialVideo() {
      View view = this.getView();
      Dialog dialog = this.getDialog();
      if (view != null || dialog != null) {
         VideoView videoView;
         if (dialog != null) {
            videoView = dialog.findViewById(R.id.video_view);
         } else {
            videoView = view.findViewById(R.id.video_view);
         }

         if (videoView != null) {
            TutorialVideoHelper.setupVideo(videoView, R.raw.grant_sdcard_permission_home);
         }
      }

   }

   /**
    * Storing the position after launching still works because the picker result only arrives
    * later, after this method returns.
    */
   private void selectFolderAt(View view, int position) {
      this.launchFolderPicker();
      this.pendingPosition = position;
   }

   private void handleFolderResult(ActivityResult result) {
      // A cancelled pick only clears the pending position.
      if (result.getResultCode() == Activity.RESULT_OK) {
         Intent data = result.getData();
         if (data != null) {
            // A result without a recorded row cannot be matched, so it shows an error and returns
            // with pendingPosition still -1.
            if (this.pendingPosition == -1) {
               this.showError("Cannot select folder");
               return;
            }

            Uri uri = data.getData();
            StorageEntry entry = (StorageEntry)this.deviceAdapter.getItem(this.pendingPosition);
            // The picked tree must map to the same StorageEntry as the row; any other folder shows
            // the invalid-root toast and reveals the confirm button.
            if (uri != null && entry.equals(StorageEntry.fromUri(uri))) {
               // Removal is posted 300 ms later using the position captured now, because
               // pendingPosition is reset to -1 before the delay ends.
               int position = this.pendingPosition;
               (new Handler()).postDelayed(new RemoveDeviceRunnable(this, position), 300L);
               if (this.getContext() != null) {
                  // Keeps read and write access to the tree across restarts, then notifies that
                  // storage changed; without a context only an error is shown.
                  this.getContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                  this.notifyStorageChanged();
               } else {
                  this.showError("Failed to grant permissions to external device");
               }

               String key = this.getString(R.string.settings_ignore_external_paths);
               Set ignoredPaths = this.preferences.getStringSet(key, null);
               // The entry's toString is the key that updateIgnoredPaths stores, so granting
               // access removes an entry that was ignored before. The preference is rewritten only
               // when it changed.
               if (ignoredPaths != null && ignoredPaths.remove(entry.toString())) {
                  this.preferences.edit().remove(key).apply();
                  this.preferences.edit().putStringSet(key, ignoredPaths).apply();
               }

               this.confirmButton.setVisibility(View.GONE);
            } else {
               this.showToast(R.string.toast_invalid_root_external_path);
               this.confirmButton.setVisibility(View.VISIBLE);
            }
         } else {
            DebugLog.logError("Start activity for external device dialog returned null");
         }
      }

      // Runs after failed, mismatched and handled results too, so each new pick must record its
      // row again.
      this.pendingPosition = -1;
   }

   /**
    * Shows one row per storage entry, using the entry's getDisplayName as the row title.
    */
   public static class DeviceAdapter extends BaseListAdapter {
      public DeviceAdapter(List items) {
         super(items);
      }

      public static class DeviceViewHolder extends BaseViewHolder {
         public final TextView titleText;

         public DeviceViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(android.R.id.text1);
         }

      }

      @Override
      public ExternalDevicesDialog.DeviceAdapter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Always returns a DeviceViewHolder, which keeps the cast in onBindViewHolder valid.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_drop_down_list_item, parent, false);
         return new ExternalDevicesDialog.DeviceAdapter.DeviceViewHolder(itemView);
      }

      public void bindItem(ExternalDevicesDialog.DeviceAdapter.DeviceViewHolder holder, int position) {
         super.onBindItem(holder, position);
         holder.titleText.setText(((StorageEntry)this.getItem(position)).getDisplayName());
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         this.bindItem((ExternalDevicesDialog.DeviceAdapter.DeviceViewHolder)holder, position);
      }
   }
}
