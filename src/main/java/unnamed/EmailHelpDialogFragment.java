/*
 * Shows a help dialog where a spinner picks one of three request kinds, checks the inputs for that
 * kind, and hands the collected text to an email app through a chooser. Text edits, spinner
 * changes and folder listings all lead to updateContinueButton, which enables the continue button
 * and also gates composeEmail. checkForUpdate reads a number over the network and, when that
 * number is newer or the read fails, blocks the form through runnables posted to the main looper.
 * A folder is chosen with a document-tree picker and listed on a worker thread. The listing is
 * then shown on the main thread, where it sets hasGameFiles.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.norraria.plus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EmailHelpDialogFragment
        extends BaseDialogFragment {
    /**
     * Exact, case-sensitive names, compared after trimming, that mark a picked folder as holding
     * game data. A listing with 00.txt sets hasGameFiles; one with only 00.TXT does not.
     */
    public static final Set GAME_FILES = new HashSet(Arrays.asList("nscript.dat", "0.txt", "00.txt"));
    /**
     * The selected request kind. 0 means none; 1 to 3 mirror spinner positions. With 0,
     * updateContinueButton yields false and composeEmail returns without sending.
     */
    public int category = 0;
    public View notCompatibleText;
    public TextView errorText;
    public TextView outputText;
    public EditText interfaceInput;
    public EditText gameNameInput;
    public EditText gameDescriptionInput;
    public AppCompatSpinner categorySpinner;
    public MaterialButton continueButton;
    /**
     * One watcher is shared by all three text inputs, so an edit in any of them re-runs the check
     * for the current category.
     */
    public final TextChangeWatcher textWatcher = new TextChangeWatcher() {
        @Override
        public void afterChange(Editable editable) {
            EmailHelpDialogFragment.validateForm(EmailHelpDialogFragment.this);
        }
    };
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created. The picker's result goes to FolderPickerCallback.
     */
    public final ActivityResultLauncher<Intent> folderPicker;
    /**
     * True only when the last displayed folder listing held a name from GAME_FILES; it is the
     * whole requirement for category 2.
     */
    public boolean hasGameFiles;
    /**
     * Once set, validation returns false at once; nothing in this class clears it.
     */
    public boolean blocked;

    public EmailHelpDialogFragment() {
        this.folderPicker = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderPickerCallback(this));
    }

    /**
     * Leaves whatever message errorText holds visible and locks the spinner. Setting blocked first
     * keeps any later validation from re-enabling continue.
     */
    public final void disableForm() {
        this.blocked = true;
        this.errorText.setVisibility(View.VISIBLE);
        this.categorySpinner.setEnabled(false);
    }

    private void showOldAppMessage() {
        this.errorText.setText(R.string.message_email_help_old_app);
        this.disableForm();
    }

    private void showDisabledMessage() {
        this.errorText.setText(R.string.message_email_help_disabled);
        this.disableForm();
    }

    /**
     * Reads the whole response, joining lines with no separator, and compares it as an integer
     * with 87. A body of 88 blocks the form and shows the old-app message; 87 or lower changes
     * nothing. Views are touched only through runnables posted to the main looper, because this
     * method blocks on network I/O.
     */
    private void checkForUpdate() {
        try {
            // The system property update.check.url points the check at another server.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(System.getProperty("update.check.url", "https://updates.example/app/version.txt")).openStream()))) {
                StringBuilder version = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    version.append(line);
                }
                // A newer published version blocks the help form
                if (87 < Integer.parseInt(version.toString())) {
                    // Set on the calling thread before the message is posted, so any validation in
                    // between already returns false.
                    this.blocked = true;
                    new Handler(Looper.getMainLooper()).post(new ShowOldAppTask(this));
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new ShowDisabledTask(this));
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, boolean asDialog) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        View rootView = inflater.inflate(R.layout.email_help_dialog, null);
        View gameSection = rootView.findViewById(R.id.issues_section_game);
        View findSection = rootView.findViewById(R.id.issues_section_find);
        View interfaceSection = rootView.findViewById(R.id.issues_section_interface);
        this.continueButton = rootView.findViewById(R.id.issues_continue_button);
        this.gameNameInput = rootView.findViewById(R.id.game_name);
        this.gameDescriptionInput = rootView.findViewById(R.id.game_description);
        this.outputText = rootView.findViewById(R.id.email_help_find_output);
        this.interfaceInput = rootView.findViewById(R.id.interface_description);
        this.notCompatibleText = rootView.findViewById(R.id.not_compatible_text);
        this.errorText = rootView.findViewById(R.id.top_error_text);
        this.categorySpinner = rootView.findViewById(R.id.spinner);
        // Spinner entries come from a string array; their positions, not their text, decide which
        // section is shown.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item);
        adapter.addAll(this.getResources().getStringArray(R.array.email_help_categories_entries));
        this.categorySpinner.setAdapter(adapter);
        this.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onNothingSelected(AdapterView parent) {
            }

            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                gameSection.setVisibility(View.GONE); // update visibility
                findSection.setVisibility(View.GONE);
                interfaceSection.setVisibility(View.GONE);
                EmailHelpDialogFragment.getContinueButton(EmailHelpDialogFragment.this).setVisibility(View.GONE);
                EmailHelpDialogFragment.setCategory(EmailHelpDialogFragment.this, 0);
                switch (position) {
                    case 1: {
                        gameSection.setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.getContinueButton(EmailHelpDialogFragment.this).setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.setCategory(EmailHelpDialogFragment.this, 1);
                        break;
                    }
                    case 2: {
                        findSection.setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.getContinueButton(EmailHelpDialogFragment.this).setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.setCategory(EmailHelpDialogFragment.this, 2);
                        break;
                    }
                    case 3: {
                        interfaceSection.setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.getContinueButton(EmailHelpDialogFragment.this).setVisibility(View.VISIBLE);
                        EmailHelpDialogFragment.setCategory(EmailHelpDialogFragment.this, 3);
                        break;
                    }
                }
                // Re-validates because the new category may already be satisfied, for example when
                // game text was filled in before switching away and back.
                EmailHelpDialogFragment.validateForm(EmailHelpDialogFragment.this);
            }
        });
        this.continueButton.setOnClickListener(new ContinueClickListener(this));
        this.gameNameInput.addTextChangedListener(this.textWatcher);
        this.gameDescriptionInput.addTextChangedListener(this.textWatcher);
        this.interfaceInput.addTextChangedListener(this.textWatcher);
        rootView.findViewById(R.id.browse_button).setOnClickListener(new BrowseClickListener(this));
        // When offline at creation, the check is skipped and the form is locked without setting
        // blocked. Later validation then recomputes errorText's visibility from connectivity.
        if (this.isOnline(context)) {
            ExecutorService checkExecutor = Executors.newSingleThreadExecutor();
            checkExecutor.execute(new OnlineCheckTask(this));
            // Calling shutdown after execute lets the one queued task finish, after which the
            // worker thread ends.
            checkExecutor.shutdown();
        } else {
            this.errorText.setVisibility(View.VISIBLE);
            this.categorySpinner.setEnabled(false);
        }
        return rootView;
    }

    @Override
    public void configureDialog(AlertDialog.Builder builder) {
        // Not cancelable, so back presses and outside touches don't dismiss it. The cancel button
        // has no listener and just closes the dialog.
        builder.setTitle(R.string.label_email_for_help).setCancelable(false).setNegativeButton(android.R.string.cancel, null);
    }

    /**
     * Returns whether the current category's input is complete and applies the same answer to the
     * continue button. composeEmail relies on this to reuse it as its gate.
     */
    public final boolean updateContinueButton() {
        if (this.blocked) {
            return false;
        }
        // Connectivity is rechecked on every call, so going offline shows errorText and disables
        // continue even when the input is valid. When there is no context, the previous visibility
        // stands.
        if (this.getSafeContext() != null) {
            this.errorText.setVisibility(this.isOnline(this.getSafeContext()) ? View.GONE : View.VISIBLE);
        }
        if (this.errorText.getVisibility() == View.VISIBLE) {
            this.continueButton.setEnabled(false);
            return false;
        }
        // Category 0 matches no case, so the result stays false.
        boolean result = false;
        switch (this.category) {
            case 1: {
                String gameName = this.gameNameInput.getText().toString().trim();
                String gameDescription = this.gameDescriptionInput.getText().toString().trim();
                result = this.isValidText(gameName) && this.isValidText(gameDescription);
                break;
            }
            case 2: {
                result = this.hasGameFiles;
                break;
            }
            case 3: {
                String interfaceMessage = this.interfaceInput.getText().toString().trim();
                result = this.isValidText(interfaceMessage);
            }
        }
        this.continueButton.setEnabled(result);
        return result;
    }

    public final boolean isValidText(String text) {
        // Requires more than six characters after trimming: abcdef (6) fails and abcdefg (7)
        // passes.
        return text.trim().length() > 6;
    }

    /**
     * Offline when there is no active network or no capabilities. Only the cellular, Wi-Fi,
     * Bluetooth and Ethernet transports count as online.
     */
    public final boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return true;
        }
        return false;
    }

    private void onFolderPicked(ActivityResult result) {
        // A cancelled picker changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Uri folderUri = null;
            // The intent must carry a URI and the fragment must still have a context. The folder
            // is then wrapped and listed on a worker thread, and the return skips the
            // invalid-folder toast.
            if (data != null && (folderUri = data.getData()) != null && this.getContextOrNull() != null) {
                StorageEntry entry = StorageEntry.fromUri(folderUri);
                ExecutorService scanExecutor = Executors.newSingleThreadExecutor();
                scanExecutor.execute(new FolderScanTask(this, entry, folderUri));
                scanExecutor.shutdown();
                return;
            }
            Toast.makeText(this.getSafeContext(), R.string.toast_select_valid_folder, Toast.LENGTH_SHORT).show();
            this.updateContinueButton();
        }
    }

    private void onContinueClick(View view) {
        this.composeEmail();
    }

    private void openFolderPicker(View view) {
        // Asks the system for a document tree, that is a folder rather than a file, wrapped in a
        // chooser with its own title.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        this.folderPicker.launch(Intent.createChooser(intent, this.getString(R.string.label_choose_game_folder)));
    }

    /**
     * Runs on the scan worker, where the listing happens. Only the display step is posted to the
     * main looper, because views must not be touched off it.
     */
    private void scanFolder(StorageEntry storageEntry, Uri uri) {
        StorageEntry[] files = storageEntry.listFiles(this.getContextOrNull());
        new Handler(Looper.getMainLooper()).post(new ShowFolderTask(this, uri, files));
    }

    /**
     * Rebuilds the listing and hasGameFiles from scratch, so a folder without game files clears a
     * flag left by an earlier pick. The text shown here is what composeEmail later sends for
     * category 2. For example, entries notes.txt and nscript.dat give two listed lines and set
     * hasGameFiles to true.
     */
    private void displayFolderInfo(Uri uri, StorageEntry[] files) {
        StringBuilder text = new StringBuilder();
        text.append("Folder: ").append(uri.getPath()).append("\n\nFiles:\n");
        this.hasGameFiles = false;
        for (StorageEntry entry : files) {
            text.append(entry.getFilePath()).append('\n');
            if (!GAME_FILES.contains(entry.getFilePath().trim())) continue;
            this.hasGameFiles = true;
        }
        this.outputText.setText(text.toString());
        // Validation runs after the flag is updated, so the continue button reflects this folder.
        this.updateContinueButton();
        this.notCompatibleText.setVisibility(this.hasGameFiles ? View.GONE : View.VISIBLE);
    }

    /**
     * Validates again first, since the button state may be stale by the time of the click, then
     * builds a body specific to the category.
     */
    public final void composeEmail() {
        if (!this.updateContinueButton()) {
            return;
        }
        StringBuilder data = new StringBuilder();
        switch (this.category) {
            case 1: {
                data.append("Game Name: ").append(this.gameNameInput.getText().toString().trim()).append("\n\nDescription: \n").append(this.gameDescriptionInput.getText().toString().trim());
                break;
            }
            case 2: {
                data.append("Data:\n").append(this.outputText.getText().toString());
                break;
            }
            case 3: {
                data.append("I have some issues with the interface.\n\nDescription:\n").append(this.interfaceInput.getText().toString());
                break;
            }
            default: {
                return;
            }
        }
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // Positional arguments for email_help_message: two help strings, the body, device brand,
        // SDK level and model, then the literals 2.0.18 and 87. This 87 is the same literal that
        // checkForUpdate compares against.
        Object[] args = new Object[]{this.getString(R.string.email_help_text), this.getString(R.string.email_help_text2), data.toString(), Build.BRAND, Build.VERSION.SDK_INT, Build.MODEL, "2.0.18", 87};
        String emailMessage = this.getFormattedString(R.string.email_help_message, args);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes a String array, hence the one-element array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.getString(R.string.email_address)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.email_help_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);
        this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.email_help_picker_title)));
        Toast.makeText(this.getSafeContext(), R.string.email_help_picker_title, Toast.LENGTH_LONG).show();
    }

    /**
     * The static bridges below let the listener and task classes reach this fragment's members;
     * each only forwards to its private counterpart or field.
     */
    public static MaterialButton getContinueButton(EmailHelpDialogFragment fragment) {
        return fragment.continueButton;
    }

    /**
     * Returns the value it just stored.
     */
    public static int setCategory(EmailHelpDialogFragment fragment, int category) {
        fragment.category = category;
        return category;
    }

    public static boolean validateForm(EmailHelpDialogFragment fragment) {
        return fragment.updateContinueButton();
    }

    public static void onBrowseClicked(EmailHelpDialogFragment fragment, View view) {
        fragment.openFolderPicker(view);
    }

    public static void handleFolderResult(EmailHelpDialogFragment fragment, ActivityResult result) {
        fragment.onFolderPicked(result);
    }

    public static void runFolderScan(EmailHelpDialogFragment fragment, StorageEntry entry, Uri uri) {
        fragment.scanFolder(entry, uri);
    }

    public static void showDisabled(EmailHelpDialogFragment fragment) {
        fragment.showDisabledMessage();
    }

    public static void onContinueClicked(EmailHelpDialogFragment fragment, View view) {
        fragment.onContinueClick(view);
    }

    public static void showFolderInfo(EmailHelpDialogFragment fragment, Uri uri, StorageEntry[] files) {
        fragment.displayFolderInfo(uri, files);
    }

    public static void runVersionCheck(EmailHelpDialogFragment fragment) {
        fragment.checkForUpdate();
    }

    public static void showOldApp(EmailHelpDialogFragment fragment) {
        fragment.showOldAppMessage();
    }
}
