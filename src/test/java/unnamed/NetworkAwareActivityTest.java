/*
 * Tests a NetworkAwareActivity subclass under Robolectric. The activity starts with no active
 * network, and the test then hands a Wi-Fi network to the callback it registered. It checks that
 * onNetworkChanged ran exactly once with wifi true, and that pausing leaves no callback
 * registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkAwareActivityTest {

    /**
     * Counts calls and keeps the last wifi flag so the assertions can see what the base class
     * reported.
     */
    public static class WatchingActivity extends NetworkAwareActivity {
        public int changes;
        public boolean wifi;

        @Override
        public void onNetworkChanged(boolean wifi, boolean cell) {
            this.changes++;
            this.wifi = wifi;
        }
    }

    @Test
    public void networkComingBackWhileResumedReachesOnNetworkChanged() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<WatchingActivity> controller = Robolectric.buildActivity(WatchingActivity.class).setup();
        WatchingActivity activity = controller.get();
        assertTrue(activity.offline);
        // Takes the first registered callback; next() throws if setup registered none.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();

        Network wifi = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are set before onAvailable so that a lookup of this network reports
        // Wi-Fi transport.
        shadowOf(manager).setNetworkCapabilities(wifi, capabilities);
        callback.onAvailable(wifi);
        // Runs any work the callback posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.changes);
        assertTrue(activity.wifi);
        controller.pause();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
