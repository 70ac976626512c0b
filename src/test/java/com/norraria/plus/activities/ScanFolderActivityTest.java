/*
 * Tests ScanFolderActivity, where the user adds folders to scan through the system tree picker.
 * setUp registers the app's file provider and the external storage documents provider, creates a
 * Games folder on external storage and opens the screen. The first row of the list is the add row,
 * and chosen folders follow from position 1. An accepted folder is saved as a StorageEntry string
 * in the custom scan locations set, and its tree grant is persisted. A tree from another authority
 * is not saved, and a dialog with a help video is shown instead.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.R;
import com.norraria.plus.utils.file.FileContentProvider;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StorageEntry;

@RunWith(RobolectricTestRunner.class)
public class ScanFolderActivityTest {
    /**
     * The screen, its list, the default preferences and the scan locations key are set up fresh
     * before each test.
     */
    private ScanFolderActivity activity;
    private RecyclerView list;
    private SharedPreferences prefs;
    private String key;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        // mkdirs returns false when nothing was created, so this fails if the folder could not be
        // made or already existed.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Games").mkdirs());
        activity = Robolectric.buildActivity(ScanFolderActivity.class).setup().get();
        list = activity.findViewById(android.R.id.list);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        key = activity.getString(R.string.settings_content_custom_scan_locations_key);
    }

    /**
     * Taps the add row and answers the system folder picker with the given tree.
     */
    private void pickFolder(Uri tree) {
        // Position 0 is the add row, ahead of any chosen folder.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // Lets the result handling finish before the caller inspects the list and preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aChosenFolderIsStoredAndListedAndRemovingItDropsIt() {
        View next = activity.findViewById(R.id.button);
        assertEquals(View.GONE, next.getVisibility());

        Uri tree = ExternalStorageProvider.treeUri("Games");
        pickFolder(tree);
        // The saved set holds the entry's string form, so parsing the same URI must give an equal
        // string.
        StorageEntry entry = StorageEntry.fromUri(tree);
        assertEquals(Collections.singleton(entry.toString()), prefs.getStringSet(key, null));
        // Two rows: the add row plus the one chosen folder.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(entry.getDisplayName(), ((TextView) row(1).findViewById(android.R.id.text1)).getText().toString());
        // Choosing the folder also takes a persisted grant on the tree.
        assertEquals(1, activity.getContentResolver().getPersistedUriPermissions().size());
        assertEquals(View.VISIBLE, next.getVisibility());

        // In a folder row, button1 is its remove control.
        row(1).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removal leaves an empty set under the key, not a missing one, and the grant is released
        // too.
        assertEquals(Collections.emptySet(), prefs.getStringSet(key, null));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, activity.getContentResolver().getPersistedUriPermissions().size());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void aFolderFromAnotherProviderShowsTheHelpVideoInstead() {
        // The authority is not the external storage provider's, so the pick is refused.
        pickFolder(Uri.parse("content://com.example.documents/tree/root%3AGames"));
        // Null means the set was never written, not merely emptied.
        assertNull(prefs.getStringSet(key, null));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.video_view) != null);
    }
}
