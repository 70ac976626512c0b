/*
 * Gates entry to MainActivity on storage permissions. On each resume and after a request with code
 * 1 returns, finishIfGranted launches MainActivity and closes this screen once permissions are
 * held. Pressing the button runs checkPermissions. When the system wants a rationale, it shows a
 * short dialog whose OK requests again. Otherwise the very first press requests directly and
 * records that in preferences, and later presses offer the app's system settings page instead.
 */
package com.norraria.plus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.BaseActivity;

public final class PermissionsActivity
        extends BaseActivity {
    /**
     * Both read and write storage are always requested together, so one request covers both.
     */
    public static final String[] permissions;
    public SharedPreferences preferences;

    private void askForPermissions(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    public final void checkPermissions() {
        if (!hasStoragePermissions()) {
            if (!shouldShowRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !shouldShowRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                /* Check if we asked permissions before */
                final String firstTimePermissionPref = getString(R.string.settings_first_permissions_asked);
                // The flag is absent until the first direct request, so a missing value means
                // "first time".
                final boolean firstTime = !preferences.getBoolean(firstTimePermissionPref, false);
                if (firstTime) {
                    /* Ask for permission */
                    ActivityCompat.requestPermissions(this, permissions, 1);
                    /* Next time when pressed, ask for settings */
                    preferences.edit().putBoolean(firstTimePermissionPref, true).apply();
                } else {
                    /* Show a dialog that lets the user open the permission settings */
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.message_require_permissions_denied)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, this::openAppSettings)
                            .show();
                }
            } else {
                // A rationale is wanted for at least one permission, so the explanation is shown
                // and OK requests both again.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.message_require_permissions_short)
                        .setPositiveButton(android.R.string.ok, this::askForPermissions)
                        .show();
            }
        }
    }

    public final void finishIfGranted() {
        if (hasStoragePermissions()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public final boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * Opens this app's details page in system settings, where the permissions can be granted by
     * hand. The NEW_TASK flag starts it as a separate task.
     */
    private void openAppSettings(DialogInterface dialog, int id) {
        final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void buttonPress(View view) {
        checkPermissions();
    }

    @Override
    public int getThemeResId() {
        return R.style.AppTheme_Tutorial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_layout);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        TextView bodyTextView = findViewById(R.id.body);
        bodyTextView.setText(Html.fromHtml(getString(R.string.message_require_permissions), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Only request code 1 is handled, the code used by both request paths in this class.
        if (requestCode == 1)
            finishIfGranted();
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also catches permissions granted from the settings page, since returning from it resumes
        // this activity.
        finishIfGranted();
    }

    static {
        permissions = new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

}
