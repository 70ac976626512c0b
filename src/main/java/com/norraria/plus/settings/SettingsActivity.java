/*
 * Hosts the app settings and reports back to the caller which settings were touched. On
 * extra-large screens it shows a header list beside a pane into which showHeaderFragment puts the
 * chosen fragment; otherwise it shows GameSettingsFragment, which merges all sections, full
 * screen. Every hosted BaseSettingsFragment gets this activity as its SettingsHandler, so reported
 * keys collect in resultIntent, which finish returns with RESULT_OK. The selected header index
 * survives recreation through the saved-state bundle.
 */
package com.norraria.plus.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norraria.plus.R;

import unnamed.AboutSettingsFragment;
import unnamed.BaseActivity;
import unnamed.DebugLog;
import unnamed.GameOptionsFragment;
import unnamed.TipsFragment;

public class SettingsActivity extends BaseActivity implements BaseSettingsFragment.SettingsHandler {
    /**
     * Order fixes the header index: index 0 is the default, so any saved index must stay below the
     * array length of four.
     */
    public static final HeaderListAdapter.HeaderItem[] headers = new HeaderListAdapter.HeaderItem[] {
            new HeaderListAdapter.HeaderItem(GameOptionsFragment.class, R.string.settings_game_header, R.drawable.ic_games_black_24dp),
            new HeaderListAdapter.HeaderItem(ContentSettingsFragment.class, R.string.settings_content_cate, R.drawable.ic_image_black_24dp),
            new HeaderListAdapter.HeaderItem(TipsFragment.class, R.string.settings_feedback_cate, R.drawable.ic_baseline_feedback_24),
            new HeaderListAdapter.HeaderItem(AboutSettingsFragment.class, R.string.settings_about_cate, R.drawable.ic_info_black_24dp),
    };

    public ActionBar actionBar;
    public Intent resultIntent;

    public HeaderListAdapter headerAdapter;
    public final HeaderListAdapter.OnHeaderSelectedListener headerListener = this::handleHeaderClick;

    @Override
    public int getThemeResId() { return R.style.AppTheme; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launch the fragments
        if(this.isTabletLayout()) {
            showTabletHeaders(savedInstanceState);
        } else {
            // commit() only schedules the transaction, so the handler set after it is in place
            // before onCreatePreferences reads it.
            Fragment fragment = new GameSettingsFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
            ((GameSettingsFragment) fragment).setSettingsHandler(this);
        }

        // Change some aspects of the app bar
        actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_settings);
        }
    }

    private void showTabletHeaders(Bundle instanceState) {
        this.setContentView(R.layout.settings_tablet_layout);

        int initialHeader = 0;
        if(instanceState != null) {
            // Let's keep the same selection on screen rotation
            initialHeader = instanceState.getInt("selected.index.extra", 0);
        }

        // The tablet layout must provide a RecyclerView with id android.R.id.list and a pane with
        // id R.id.content for showHeaderFragment.
        RecyclerView view = findViewById(android.R.id.list);
        headerAdapter = new HeaderListAdapter(headers, initialHeader);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(headerAdapter);
        headerAdapter.setOnHeaderSelectedListener(headerListener);
        view.setHasFixedSize(true);

        // Open the initial header
        showHeaderFragment(headers[initialHeader].headerClass);
    }

    @SuppressWarnings("rawtypes")
    public final boolean isTabletLayout() {
        // Masks the size bits of screenLayout and accepts only the extra-large class; e.g. a large
        // screen (3) is below XLARGE (4) and gets the single-pane layout.
        return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Creates the fragment by reflection, which needs a public no-argument constructor, and
     * replaces the pane, tagging it with the class name. If instantiation fails, the error is
     * logged, a toast is shown and the activity finishes.
     */
    public final void showHeaderFragment(@NonNull Class headerFragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = (Fragment) headerFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.content, fragment, headerFragment.getName())
                    .commit();
            // Only BaseSettingsFragment subclasses can report keys; other header fragments are
            // shown without a handler.
            if(fragment instanceof BaseSettingsFragment) {
                ((BaseSettingsFragment) fragment).setSettingsHandler(this);
            }
        } catch (IllegalAccessException | InstantiationException e) {
            DebugLog.logException(e);
            e.printStackTrace();
            Toast.makeText(this, R.string.toast_settings_headers_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void handleHeaderClick(View view, int index) {
        HeaderListAdapter.HeaderItem header = (HeaderListAdapter.HeaderItem) headerAdapter.getItem(index);
        if(actionBar != null) {
            actionBar.setTitle(header.titleResId);
        }
        showHeaderFragment(header.headerClass);
    }

    @Override
    public void finish() {
        // A result is set only when at least one key was reported, so the caller gets RESULT_OK
        // only after a setting was touched.
        if(resultIntent != null) {
            setResult(Activity.RESULT_OK, resultIntent);
        }

        super.finish();
    }

    @Override
    public void onSettingKeyChanged(String preferenceKey) {
        // Each reported key becomes a boolean extra set to true; reporting the same key twice just
        // overwrites it, e.g. two clicks on the scan option leave one extra.
        if(resultIntent == null) {
            resultIntent = new Intent();
        }

        resultIntent.putExtra(preferenceKey, true);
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

        // headerAdapter exists only in the tablet layout, so the single-pane layout saves no
        // index.
        if(headerAdapter != null) {
            outState.putInt("selected.index.extra", headerAdapter.getSelectedIndex());
        }
    }
}
