/*
 * Checks how BaseAdActivity ends its ad flow when the interstitial load fails. AdScreen counts
 * calls to onAdFlowComplete. Online, the failed load completes the flow at once and no
 * interstitial is then due. Offline, the flow stays open; showInterstitialIfDue shows an offline
 * dialog instead, and after five seconds of looper time the dialog closes and the flow completes
 * once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.norraria.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseAdActivityTest {

    public static class AdScreen extends BaseAdActivity {
        /**
         * Raised by each onAdFlowComplete, so a test can tell whether and how often the flow
         * ended.
         */
        public int flowsCompleted;

        @Override
        public void onAdFlowComplete() {
            flowsCompleted++;
        }
    }

    /** Opened with ads on, which loads an interstitial; the stand-in's load fails. */
    private static AdScreen openWithAds() {
        // The extra goes in the launch intent so the activity sees it when it is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdScreen.class).putExtra("special.extra", false);
        AdScreen activity = Robolectric.buildActivity(AdScreen.class, intent).setup().get();
        // Runs the posted load result before the test reads flowsCompleted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void failedLoadOnlineCompletesTheFlow() {
        AdScreen activity = openWithAds();
        assertEquals(1, activity.flowsCompleted);
        assertFalse(activity.showInterstitialIfDue());
    }

    @Test
    public void failedLoadOfflineShowsTheOfflineDialogUntilItsTimeout() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        AdScreen activity = openWithAds();
        // Offline, the failed load leaves the flow open until the dialog ends.
        assertEquals(0, activity.flowsCompleted);

        assertTrue(activity.showInterstitialIfDue());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_offline_ad_message),
                ((TextView) dialog.findViewById(android.R.id.text1)).getText().toString());

        // Advances the looper by the dialog's five-second timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.flowsCompleted);
        // The dialog counts as a seen interstitial, so the next one is not due yet.
        assertFalse(activity.showInterstitialIfDue());
    }
}
