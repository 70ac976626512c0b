package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Base of every screen: the theme, logging and reporting, the app's settings store, the dialog
 * manager, result launchers and the storage-permission check.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One store over the default preferences, shared by all screens.
     */
    public final DefaultPreferences appSettings = new DefaultPreferences(this);

    /**
     * The theme applied before the content is created; 0 keeps the manifest's theme.
     */
    public int getThemeResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int theme = getThemeResId();
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
    }

    public void logError(String message) {
        DebugLog.logError(getClass().getSimpleName() + ": " + message);
    }

    public void logWarning(String message) {
        DebugLog.logWarning(getClass().getSimpleName() + ": " + message);
    }

    /**
     * Reports an unexpected state as a non-fatal error.
     */
    public void reportIssue(String message) {
        DebugLog.logException(new IllegalStateException(message));
    }

    /**
     * The fragment manager that dialogs are shown in.
     */
    public FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }

    public <I, O> ActivityResultLauncher<I> registerLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * Storage is asked for as a pair, so both permissions must be granted.
     */
    public boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A screen opened from settings is only read, so it hides its first-run footer.
     */
    public boolean shouldHideFooter() {
        return getIntent().getBooleanExtra(IntentExtras.EXTRA_FROM_SETTINGS, false);
    }
}
