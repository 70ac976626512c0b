/*
 * Tutorial step that embeds the scan-directories fragment with manual scanning off. It shows the
 * continue button only while at least one directory is chosen, and the button then opens
 * MainActivity and closes this screen.
 */
package com.norraria.plus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.BaseActivity;
import unnamed.ScanDirectoriesDialog;

public class ScanFolderActivity extends BaseActivity {

    public ScanDirectoriesDialog directoryFragment;

    public final void updateButtonVisibility() {
        View button = findViewById(R.id.button);
        // Reads the count from the fragment, so it must only run after the fragment exists.
        // Example: zero directories hides the button, one shows it.
        button.setVisibility(directoryFragment.getDirectoryCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void buttonPress(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* Set theme before onCreate() */
        setTheme(R.style.AppTheme_Tutorial);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grant_permissions_layout);

        directoryFragment = ScanDirectoriesDialog.newInstance(R.string.message_scan_directories_quick_explanation, false);
        directoryFragment.setListener(() -> updateButtonVisibility());
        directoryFragment.setAllowManualScan(false);
        // runOnCommit sets the button state once the fragment is attached. After that, the
        // fragment's listener keeps it current as directories change.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.body, directoryFragment)
                .runOnCommit(() -> updateButtonVisibility())
                .commit();
    }

}
