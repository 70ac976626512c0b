/*
 * Tests GrantStorageActivity, which lists storage volumes the user had marked as ignored and asks
 * for folder access to them. listIgnoredCard builds the scene: it gives the shared
 * StorageEntryFactory a context whose getExternalFilesDirs reports the primary volume and one
 * card, and it saves that card's root in the ignored-paths set. grantCardAndContinue clicks the
 * card's row and answers the system tree picker with the card's root tree. It then checks that the
 * grant is persisted, the row is gone and the continue button is shown. The factory is reset after
 * each test because it is a static singleton.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norraria.plus.R;
import com.norraria.plus.utils.file.FileContentProvider;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.LocalFile;
import unnamed.StorageEntryFactory;

@RunWith(RobolectricTestRunner.class)
public class GrantStorageActivityTest {

    @After
    public void tearDown() {
        // Resets the shared factory, which listIgnoredCard pointed at a fake context, so a later
        // test does not start from it.
        StorageEntryFactory.INSTANCE.init(null);
    }

    /** One SD card beside the primary volume, ignored before, as the system lists the app's folders. */
    private static String listIgnoredCard() {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        Robolectric.setupContentProvider(FileContentProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        // This is the card's app-specific folder. Four levels up is /storage/ABCD-1234, the same
        // root that is saved as ignored below.
        File card = new File("/storage/ABCD-1234/Android/data/" + app.getPackageName() + "/files");
        StorageEntryFactory.INSTANCE.init(new ContextWrapper(app) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                // Index 0 is the primary volume and index 1 is the card, in the order the system
                // uses, with primary storage first.
                return new File[]{new File(Environment.getExternalStorageDirectory(), "Android"), card};
            }
        });
        String ignoredKey = app.getString(R.string.settings_ignore_external_paths);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putStringSet(ignoredKey, Collections.singleton(new LocalFile(new File("/storage/ABCD-1234")).toString())).apply();
        return ignoredKey;
    }

    /** Grants the card from the screen's list; the screen then offers to continue. */
    private static void grantCardAndContinue(GrantStorageActivity activity) {
        View next = activity.findViewById(android.R.id.button1);
        // Continue stays hidden while the card is still listed without access.
        assertEquals(View.GONE, next.getVisibility());
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());

        // The click launches ACTION_OPEN_DOCUMENT_TREE for a result. Robolectric records the
        // intent instead of showing a picker.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // This is the tree the external storage documents provider returns for a volume's root:
        // its document id is the volume name followed by a colon.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "ABCD-1234:");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // Runs posted and delayed work for up to a second, so the list and button updates have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void grantingTheListedDeviceDropsItFromTheIgnoredOnesAndOffersToContinue() {
        String ignoredKey = listIgnoredCard();
        grantCardAndContinue(Robolectric.buildActivity(GrantStorageActivity.class).setup().get());

        Context app = RuntimeEnvironment.getApplication();
        // The card was the only ignored entry, so granting it leaves an empty set under the key
        // rather than removing the key.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet(ignoredKey, null).isEmpty());
    }

    @Test
    public void afterATurnTheOneDeviceListStillOffersToContinue() {
        listIgnoredCard();
        ActivityController<GrantStorageActivity> controller = Robolectric.buildActivity(GrantStorageActivity.class).setup();
        // recreate goes through the teardown and rebuild of a rotation, with fragments restored
        // from saved state.
        controller.recreate();

        GrantStorageActivity activity = controller.get();
        // Exactly one fragment after recreation. A restored fragment plus a newly added one would
        // make two.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        grantCardAndContinue(activity);
    }
}
