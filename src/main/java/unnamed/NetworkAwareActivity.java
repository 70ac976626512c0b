package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

/**
 * Watches connectivity only between onResume and onPause, mirroring changes into the offline flag.
 */
public abstract class NetworkAwareActivity extends BaseActivity {
    public final ConnectivityManager.NetworkCallback networkCallback = new NetworkStateCallback(this);
    public boolean offline;

    /**
     * Static accessors let NetworkStateCallback read and write the flag.
     */
    public static boolean isOffline(NetworkAwareActivity activity) {
        return activity.offline;
    }

    public static boolean setOffline(NetworkAwareActivity activity, boolean offline) {
        activity.offline = offline;
        return offline;
    }

    @Override
    public void onPause() {
        // Unregistering must pair with the registration in onResume; an unregistered callback
        // makes the call throw.
        super.onPause();
        ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
        if (manager != null) {
            manager.unregisterNetworkCallback(this.networkCallback);
            this.offline = false;
        } else {
            logError("Cannot get Connect Manager on resume to unregister");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The string is Context.CONNECTIVITY_SERVICE.
        ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
        if (manager != null) {
            // Sampled before registering, so the first onAvailable can tell whether connectivity
            // came back.
            this.offline = !isOnline();
            // Transport 0 is cellular, 1 is Wi-Fi, capability 12 requires internet access.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(0).addTransportType(1).addCapability(12).build();
            manager.registerNetworkCallback(request, this.networkCallback);
            return;
        }
        logError("Cannot get Connect Manager on resume to register");
    }

    public boolean isOnline() {
        return TutorialVideoHelper.isNetworkAvailable(getApplication());
    }

    /**
     * Default does nothing; subclasses override it and are called on the UI thread.
     */
    public void onNetworkChanged(boolean wifi, boolean cell) {
    }
}
