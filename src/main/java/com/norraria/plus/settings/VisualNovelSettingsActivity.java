/*
 * Shows per-title settings for one VisualNovel. onCreate rebuilds the novel from saved state or
 * intent extras and finishes at once if it is missing or has no entries. Otherwise it hands the
 * novel to a SettingsFragment as an argument and shows the novel's localized title as the action
 * bar subtitle.
 */
package com.norraria.plus.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.norraria.plus.R;
import com.norraria.plus.vn.VisualNovel;

import unnamed.BaseActivity;
import unnamed.SettingsFragment;

public class VisualNovelSettingsActivity extends BaseActivity {
    public VisualNovel visualNovel;

    @Override
    public int getThemeResId() { return R.style.AppTheme; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        visualNovel = VisualNovel.fromBundle(savedInstanceState, getIntent().getExtras());
        if(visualNovel == null || visualNovel.getEntries().isEmpty()) {
            logError("Unable to load details of invalid visual novel data");
            Toast.makeText(this, R.string.toast_loading_details_error, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the rest of onCreate from using the invalid novel while the
            // activity finishes.
            return;
        }

        Bundle settingsFragmentArguments = new Bundle();
        // onSaveInstanceState uses the same key, so the novel travels under one name both to the
        // fragment and into saved state.
        settingsFragmentArguments.putParcelable("visual.novel.extra", visualNovel);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(settingsFragmentArguments);

        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_game_settings);
            actionBar.setSubtitle(visualNovel.getLocalizedTitle(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The novel is stored so that the next onCreate can pass it to fromBundle through
        // savedInstanceState.
        outState.putParcelable("visual.novel.extra", visualNovel);
    }
}
