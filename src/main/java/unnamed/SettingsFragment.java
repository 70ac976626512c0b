/*
 * Shows the game settings as a preference list and pushes each accepted edit into the game's view
 * model. Every row is described by a static PreferenceEntry, whose key is filled from its string
 * resource in onCreatePreferences and is then used to match changes in onPreferenceChanged. New
 * settings arrive as SettingsExtra values and go through finishWithResult, which refreshes the
 * rows and, once an edit has been accepted, also stores them in the activity's result. The public
 * static helpers give other classes a way into the private handlers.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.preference.FontScalePreference;
import androidx.preference.Preference;

import com.norraria.plus.R;
import com.norraria.plus.activities.VisualNovelActivity;
import com.norraria.plus.vn.VNViewModel;
import com.norraria.plus.vn.VNViewModelFactory;
import com.norraria.plus.vn.VisualNovel;

public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {

  /**
   * Stays null until an edit is accepted or a changed state is restored, and finishWithResult sets
   * no activity result while it is null.
   */
  public Intent resultIntent;

  /**
   * Ties one preference row to the code that pushes its edits into the view model and to the code
   * that shows a new settings value in the row.
   */
  public static class PreferenceEntry {
    public final int titleResId;
    public final PreferenceChangeHandler changeHandler;
    public final PreferenceApplier applier;
    /**
     * Filled in onCreatePreferences from titleResId; until then it is null, so no preference key
     * can match it.
     */
    public String key;

    public PreferenceEntry(int titleResId, PreferenceChangeHandler changeHandler, PreferenceApplier applier) {
      this.titleResId = titleResId;
      this.changeHandler = changeHandler;
      this.applier = applier;
    }
  }

  /**
   * Static, so every fragment instance shares these entries and the keys written into them.
   */
  public static final PreferenceEntry entries[] = new PreferenceEntry[] {
      new PreferenceEntry(R.string.settings_vngame_text_font_scaling_key, new FontScaleChangeHandler(),
          new FontScaleApplier()),
  };

  /**
   * Saved and restored under "has.changed.extra" so a pending result survives recreation of the
   * fragment.
   */
  public boolean hasChanged = false;

  public interface PreferenceChangeHandler {
    boolean handle(VNViewModel viewModel, Preference preference, Object newValue);
  }

  public interface PreferenceApplier {
    void apply(SettingsExtra extra, Preference preference);
  }

  public VNViewModel viewModel;

  public final Preference.OnPreferenceChangeListener preferenceChangeListener = new PreferenceChangeForwarder(this);

  public final Observer viewModelObserver = new SettingsObserver(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      hasChanged = savedInstanceState.getBoolean("has.changed.extra");
      // When an earlier edit had been accepted, the result intent is recreated so later settings
      // updates still reach the activity.
      if (hasChanged && resultIntent == null) {
        resultIntent = new Intent();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("has.changed.extra", hasChanged);
  }


  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.vn_game_settings);

    // Each key is resolved here because both the listener lookup below and the matching in
    // onPreferenceChanged depend on it; a key missing from the XML makes findPreference return
    // null.
    for (PreferenceEntry entry : entries) {
      entry.key = getString(entry.titleResId);
      findPreference(entry.key).setOnPreferenceChangeListener(preferenceChangeListener);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {

    final Activity activity = getActivity();

    // The saved state, the fragment arguments and the activity's intent extras are all handed to
    // fromBundle to find the game.
    VisualNovel game = VisualNovel.fromBundle(savedInstanceState, getArguments(), activity.getIntent().getExtras());
    // Without a game, viewModel stays null and no settings observer is registered.
    if (game == null) {
      DebugLog.logException(new NullPointerException("Activity did not give a visual novel to fragment!"));

      // Nothing to configure without a game, so close the screen.
      if (activity instanceof VisualNovelActivity) {
        ((VisualNovelActivity) activity).quitGame();
      } else {
        activity.finish();
      }
    } else {
      VNViewModelFactory viewModelFactory =
          new VNViewModelFactory(requireActivity().getApplication(), game);

      // Scoped to the activity, so this fragment gets the same view model instance as anything
      // else using that activity scope.
      viewModel = new androidx.lifecycle.ViewModelProvider(getActivity(), viewModelFactory)
          .get(VNViewModel.class);

      // Settings updates reach viewModelObserver only while the fragment's view lifecycle is
      // active.
      viewModel.getSettingsLive().observe(
          getViewLifecycleOwner(),
          viewModelObserver);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }


  ///////////////////////////////////////////////////////////////////////////
  // Listeners for preferences
  ///////////////////////////////////////////////////////////////////////////

  private boolean onPreferenceChanged(Preference preference,
      Object newValue){
    for(PreferenceEntry entry : entries){
      // The key check runs first, so a handler only sees its own row; a handler that returns false
      // falls through exactly like an unknown key.
      if(preference.getKey().equals(entry.key) && entry.changeHandler.handle(viewModel, preference, newValue)){
        hasChanged = true;
        if(resultIntent == null) resultIntent = new Intent();
        return true;
      }
    }

    DebugLog.setCustomKey("item key", preference.getKey());
    DebugLog.logException(new IllegalStateException(
        "Impossible loop cannot find preference that created this"));

    // Returning false tells the preference not to keep the new value.
    return false;
  }

  // Shows the new settings in the preferences and hands them back to the activity once something changed.
  private void finishWithResult(SettingsExtra extra){
    // Every applier runs even when nothing was edited, so the rows always show the latest
    // settings.
    for(PreferenceEntry entry : entries){
      entry.applier.apply(extra, findPreference(entry.key));
    }

    // Example: on first display resultIntent is null, so the rows update but RESULT_OK is not set;
    // after one accepted edit, the same call attaches the settings under "settings.return.extra".
    if(getActivity() != null && resultIntent != null){
      resultIntent.putExtra("settings.return.extra", extra);
      getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }
  }

  public static void applyFontScale(SettingsExtra extra, FontScalePreference preference) {
    preference.setFontScale(extra.getFontScale());
  }

  public static void bindFontScale(SettingsExtra extra, FontScalePreference preference) {
    applyFontScale(extra, preference);
  }

  public static boolean changeFontScale(VNViewModel viewModel, FontScalePreference preference, Integer value) {
    // The raw preference value is divided by the preference's scale divisor before it reaches the
    // view model, whose answer decides whether the edit is kept.
    return viewModel.setFontScale(value.intValue() / preference.getScaleDivisor());
  }

  public static void updateResult(SettingsFragment fragment, SettingsExtra extra) {
    fragment.finishWithResult(extra);
  }

  /**
   * Public route into the private change handler, so another class holding the fragment can
   * forward a preference change to it.
   */
  public static boolean handlePreferenceChange(SettingsFragment fragment, Preference preference, Object newValue) {
    return fragment.onPreferenceChanged(preference, newValue);
  }

  public static boolean handleFontScaleChange(VNViewModel viewModel, FontScalePreference preference, Integer value) {
    return changeFontScale(viewModel, preference, value);
  }
}
