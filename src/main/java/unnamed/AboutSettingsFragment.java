/*
 * Builds the About settings screen from the about_settings XML resource, shows the installed
 * package's version name as one preference's summary, and attaches a click listener to five other
 * preferences. The static open* methods each launch one destination. Two of them open a web
 * address read from a string resource through an ACTION_VIEW intent. The other three start an
 * in-app activity with EXTRA_FROM_SETTINGS set to true. setupAboutPreferences takes the fragment
 * as a parameter, so any PreferenceFragmentCompat can host these preferences, but it needs the
 * fragment to be attached to an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;

import com.norraria.plus.R;
import com.norraria.plus.activities.PremiumStatusActivity;
import com.norraria.plus.activities.TermsOfServiceActivity;
import com.norraria.plus.tutorials.InstructionsActivity;

import java.util.Objects;

public class AboutSettingsFragment extends androidx.preference.PreferenceFragmentCompat {

    /**
     * Opens the privacy policy address taken from resources in an app that handles ACTION_VIEW for
     * that URI, and always returns false; startActivity throws ActivityNotFoundException if no app
     * can handle the URI.
     */
    public static boolean openPrivacyPolicyWebsite(Activity activity, Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.getString(R.string.website_privacy_policy)));
        activity.startActivity(intent);
        return false;
    }

    /**
     * Starts the premium status screen with EXTRA_FROM_SETTINGS set to true and always returns
     * false.
     */
    public static boolean openPremiumStatusActivity(Activity activity, Preference preference) {
        Intent intent = new Intent(activity, PremiumStatusActivity.class);
        intent.putExtra(IntentExtras.EXTRA_FROM_SETTINGS, true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * Starts the instructions screen with the same from-settings extra and always returns false.
     */
    public static boolean openInstructionsActivity(Activity activity, Preference preference) {
        Intent intent = new Intent(activity, InstructionsActivity.class);
        intent.putExtra(IntentExtras.EXTRA_FROM_SETTINGS, true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * Opens the thanks web page from resources through ACTION_VIEW, the same way as the privacy
     * policy, and always returns false.
     */
    public static boolean openThanksWebsite(Activity activity, Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.getString(R.string.website_thanks)));
        activity.startActivity(intent);
        return false;
    }

    /**
     * Starts the terms of service screen with the from-settings extra and always returns false.
     */
    public static boolean openTermsOfServiceActivity(Activity activity, Preference preference) {
        Intent intent = new Intent(activity, TermsOfServiceActivity.class);
        intent.putExtra(IntentExtras.EXTRA_FROM_SETTINGS, true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * The on*Click methods add no logic; each returns whatever its open* counterpart returns,
     * which is always false.
     */
    public static boolean onInstructionsClick(Activity activity, Preference preference) {
        return openInstructionsActivity(activity, preference);
    }

    public static boolean onThanksClick(Activity activity, Preference preference) {
        return openThanksWebsite(activity, preference);
    }

    public static boolean onPrivacyPolicyClick(Activity activity, Preference preference) {
        return openPrivacyPolicyWebsite(activity, preference);
    }

    public static boolean onTermsOfServiceClick(Activity activity, Preference preference) {
        return openTermsOfServiceActivity(activity, preference);
    }

    public static boolean onPremiumStatusClick(Activity activity, Preference preference) {
        return openPremiumStatusActivity(activity, preference);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Delegates to the shared static setup, passing this fragment.
        setupAboutPreferences(this);
    }

    public static void setupAboutPreferences(final androidx.preference.PreferenceFragmentCompat fragment) {
        // The activity is null when the fragment is not attached, and the requireNonNull check
        // below turns that into a NullPointerException before any key lookup.
        final Activity activity = fragment.getActivity();

        fragment.addPreferencesFromResource(R.xml.about_settings);
        Objects.requireNonNull(activity);
        // Preferences are found by keys held in string resources, so the keys in about_settings
        // must match these strings; findPreference returns null for a missing key.
        Preference versionPref = fragment.findPreference(activity.getString(R.string.settings_about_version_key));
        try {
            // A flags value of 0 asks for only the basic package information, which already
            // includes versionName.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

            versionPref.setSummary(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version summary keeps its value from
            // XML and setup continues with the listeners.
            e.printStackTrace();
        }

        // Each listener is built with the activity, and each is attached with a chained
        // findPreference call, so a key missing from the XML makes that call throw.
        PremiumClickListener premiumClickListener = new PremiumClickListener(activity);
        fragment.findPreference(activity.getString(R.string.settings_about_premium_key)).setOnPreferenceClickListener(premiumClickListener);

        TermsOfServiceClickListener tosClickListener = new TermsOfServiceClickListener(activity);
        fragment.findPreference(activity.getString(R.string.settings_about_tos_key)).setOnPreferenceClickListener(tosClickListener);

        PrivacyPolicyClickListener privacyPolicyClickListener = new PrivacyPolicyClickListener(activity);
        fragment.findPreference(activity.getString(R.string.settings_about_privacy_policy_key)).setOnPreferenceClickListener(privacyPolicyClickListener);

        InstructionsClickListener instructionsOpener = new InstructionsClickListener(activity);
        fragment.findPreference(activity.getString(R.string.settings_about_instructions_key)).setOnPreferenceClickListener(instructionsOpener);

        AcknowledgementClickListener thanksOpener = new AcknowledgementClickListener(activity);
        fragment.findPreference(activity.getString(R.string.settings_about_version_acknowledgement)).setOnPreferenceClickListener(thanksOpener);
    }
}
