package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.R;
import com.norraria.plus.activities.PermissionsActivity;
import com.norraria.plus.utils.file.FileContentProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanDirectoriesDialogTest {
    private final List<String> heard = new ArrayList<>();
    private final BaseDialogFragment.Listener host = new BaseDialogFragment.Listener() {
        @Override
        public void onButtonClick(View view) {
            heard.add("button");
        }

        @Override
        public void onScanRequested() {
            heard.add("scan");
        }

        @Override
        public void onDismissed() {
            heard.add("dismissed");
        }
    };
    private BaseActivity activity;
    private ScanDirectoriesDialog dialog;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Games").mkdirs());
        activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Shown the way the library screen shows it.
        dialog = ScanDirectoriesDialog.newInstance(R.string.message_scan_directories_quick_explanation, true);
        dialog.setCallback(host);
        dialog.showIn(activity.getDialogManager());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedFolderIsSavedAndTheClosingDialogAsksTheHostToScan() {
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.getDialog().findViewById(android.R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri tree = ExternalStorageProvider.treeUri("Games");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singleton(StorageEntry.fromUri(tree).toString()),
                prefs.getStringSet(activity.getString(R.string.settings_content_custom_scan_locations_key), null));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("scan", "dismissed"), heard);
    }

    @Test
    public void doNotRemindMeIsStoredAndAnUnchangedDialogAsksForNoScan() {
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean(activity.getString(R.string.settings_ignore_asking_folder_scanning), false));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismissed"), heard);
    }
}
