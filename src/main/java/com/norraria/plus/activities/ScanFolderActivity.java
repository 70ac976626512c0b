package com.norraria.plus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.BaseActivity;
import unnamed.ScanDirectoriesFragment;

public class ScanFolderActivity extends BaseActivity {

    public ScanDirectoriesFragment directoryFragment;

    /**
     * The continue button shows only once the fragment reports at least one folder.
     */
    public final void updateButtonVisibility() {
        View button = findViewById(R.id.button);
        button.setVisibility(directoryFragment.getFolderCount() > 0 ? View.VISIBLE : View.GONE);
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

        directoryFragment = ScanDirectoriesFragment.newInstance(R.string.message_scan_directories_quick_explanation, false);
        // Keeps the button in step with the folder count whenever the fragment reports a change.
        directoryFragment.setListener(() -> updateButtonVisibility());
        directoryFragment.setAllowManualScan(false);
        lObyXs().wEl()
                .JORvMD(R.id.body, directoryFragment)
                .wre(() -> updateButtonVisibility())
                .kTVwdb();
    }

}
