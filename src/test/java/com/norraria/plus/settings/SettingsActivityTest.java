/*
 * Robolectric tests check SettingsActivity on phone and tablet layouts. They check which
 * preference pane opens, what a click writes to the default shared preferences, and which keys
 * come back in the result intent. pane() idles the main looper first, because fragment
 * transactions are posted, then finds the fragment in the given container: android.R.id.content
 * for the single pane, R.id.content for the tablet detail pane beside the header list. Tests call
 * finish() and then read the result code and intent that the activity set.
 */
package com.norraria.plus.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.R;
import com.norraria.plus.activities.PremiumStatusActivity;
import com.norraria.plus.utils.file.FileContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.GameOptionsFragment;
import unnamed.IntentExtras;
import unnamed.ScanDirectoriesDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static PreferenceFragmentCompat pane(SettingsActivity activity, int containerId) {
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void aChangedContentPreferenceIsReturnedAsItsKey() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = pane(activity, android.R.id.content);
        // On a phone the activity opens straight on GameSettingsFragment, which holds the content
        // keys tested here.
        assertTrue(screen instanceof GameSettingsFragment);
        String key = activity.getString(R.string.settings_content_hide_age_restriction_cover_art_games_key);

        // The click turns the preference from its default of false to true, as the stored value
        // then shows.
        screen.findPreference(key).performClick();
        activity.finish();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra(key, false));
        // A size of 1 proves that only the changed key is reported, with no other extras in the
        // result.
        assertEquals(1, result.getExtras().size());
    }

    @Test
    public void aChosenThemeIsAppliedAtOnceAndStored() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference theme = pane(activity, android.R.id.content).findPreference(activity.getString(R.string.settings_content_choose_theme_key));
        String dark = activity.getString(R.string.settings_content_choose_theme_dark_value);

        // As the list dialog does: the value is kept only when the listener accepts it.
        assertTrue(theme.callChangeListener(dark));
        theme.setValue(dark);

        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // MODE_NIGHT_YES shows the dark value reached UiModeManager at once, and the stored string
        // shows it was also kept.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).getApplicationNightMode());
        assertEquals(dark, PreferenceManager.getDefaultSharedPreferences(activity).getString(theme.getKey(), null));
    }

    @Test
    public void scanOptionsReportTheirKeyOnceTheDialogSaves() {
        // Registered by hand before the dialog opens, because Robolectric creates no provider from
        // the manifest.
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String key = activity.getString(R.string.settings_content_scan_options_key);

        pane(activity, android.R.id.content).findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScanDirectoriesDialog dialog = (ScanDirectoriesDialog) activity.getSupportFragmentManager().findFragmentByTag("ScanDirectoriesDialog");
        assertTrue(dialog.isShowing());
        // While the dialog is only open, resultIntent is still null, so opening the scan options
        // alone reports nothing.
        assertNull(activity.resultIntent);

        // Saving the directories is the step that puts the scan key into the result.
        dialog.saveDirectories();
        activity.finish();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(key, false));
    }

    @Test
    public void aboutShowsThePackageVersionAndOpensItsScreensAsFromSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = pane(activity, android.R.id.content);

        screen.findPreference(activity.getString(R.string.settings_about_version_key)).performClick();
        assertEquals("2.0.18", screen.findPreference(activity.getString(R.string.settings_about_version_key)).getSummary().toString());
        // Clicking the version row starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        screen.findPreference(activity.getString(R.string.settings_about_premium_key)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumStatusActivity.class.getName(), started.getComponent().getClassName());
        // The default of false makes this assert prove that the premium screen was told it came
        // from settings.
        assertTrue(started.getBooleanExtra(IntentExtras.EXTRA_FROM_SETTINGS, false));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHeadersSwitchThePaneAndItsChangesAreReturned() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // xlarge-land gives the two-pane layout: the detail pane opens on GameOptionsFragment, and
        // the header list holds four entries.
        assertTrue(pane(activity, R.id.content) instanceof GameOptionsFragment);
        RecyclerView headers = activity.findViewById(android.R.id.list);
        assertEquals(4, headers.getAdapter().getItemCount());

        // Clicking header 1 swaps the pane to ContentSettingsFragment, titles the action bar with
        // that category and moves the header selection to index 1.
        headers.findViewHolderForAdapterPosition(1).itemView.performClick();
        PreferenceFragmentCompat content = pane(activity, R.id.content);
        assertTrue(content instanceof ContentSettingsFragment);
        assertEquals(activity.getString(R.string.settings_content_cate), activity.getSupportActionBar().getTitle());
        assertEquals(1, activity.headerAdapter.getSelectedIndex());

        String key = activity.getString(R.string.settings_content_show_age_restriction_cover_art_key);
        content.findPreference(key).performClick();
        activity.finish();
        // A change made in a tablet pane comes back in the same result intent as on a phone.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(key, false));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletHeaderIconsKeepTheirOwnColoursAfterAnotherHeaderIsChosen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView headers = activity.findViewById(android.R.id.list);

        // Selecting header 1 and then header 2 checks that header 1's icon goes back to its own
        // tint once it is no longer selected.
        headers.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        headers.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView normal = headers.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text1);
        TextView selected = headers.findViewHolderForAdapterPosition(2).itemView.findViewById(android.R.id.text1);
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        // An unselected header's icon is tinted colorAccent with SRC_IN, while the selected one is
        // white; assertEquals relies on the filters comparing equal by colour and mode.
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_IN), normal.getCompoundDrawables()[0].getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN), selected.getCompoundDrawables()[0].getColorFilter());
    }
}
