/*
 * Tests the single button of PermissionsActivity in the three states of the storage permission
 * flow. On a first press it requests both external storage permissions and records in preferences
 * that it has asked. A grant then starts MainActivity and finishes this screen. If the asked flag
 * is already set, the press shows a dialog whose positive button opens the app's system details
 * page. If the system reports that a rationale is due, a dialog comes first and the request is
 * sent only from its positive button.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.norraria.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    /**
     * Order matters: assertArrayEquals compares the requested array element by element.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void pressButton(PermissionsActivity activity) {
        // The button is reached as the second child of the body text's parent, so a layout change
        // that moves it breaks this helper.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.body).getParent();
        content.getChildAt(1).performClick();
    }

    @Test
    public void theButtonAsksForBothStoragePermissionsAndTheGrantOpensTheMainScreen() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        pressButton(activity);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The asked flag is what lets a later press tell a fresh start from an earlier request.
        // The second test sets it by hand to reach that branch.
        assertTrue(prefs.getBoolean(activity.getString(R.string.settings_first_permissions_asked), false));

        // The grant is given to the shadow application as well as passed in the result array, so
        // any permission check the activity makes agrees with the callback.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("com.norraria.plus.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing keeps the permissions screen from staying behind the main screen in the back
        // stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterADenialTheButtonOffersTheAppSettings() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // A set flag with no grant is the state left after an earlier request was denied.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.settings_first_permissions_asked), true).apply();
        pressButton(activity);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's click may post the start of the settings screen, so the looper is drained
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A package: URI with the app's own package makes the details page open on this app.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void whenARationaleIsDueItsOkAsksAgain() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // A rationale due for the read permission alone is enough to send the press to the
        // explanation dialog.
        shadowOf(activity.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pressButton(activity);
        // Nothing has been requested yet, because the dialog comes before any system prompt.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
