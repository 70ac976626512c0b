/*
 * Base activity that tracks connectivity while in the foreground. onResume seeds the offline flag
 * from a one-off check and registers a callback for cellular or Wi-Fi networks with internet
 * capability. onPause unregisters it and clears the flag. The callback reads and writes the flag
 * through the static accessors and reports changes through onNetworkChanged, which subclasses
 * override.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public abstract class NetworkAwareActivity extends BaseActivity {
    /**
     * One callback instance lives as long as the activity, so the object registered in onResume is
     * the same one unregistered in onPause.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new NetworkStateCallback(this);
    public boolean offline;

    public static boolean isOffline(NetworkAwareActivity activity) {
        return activity.offline;
    }

    /**
     * Returns the stored value so callers can use the assignment as an expression.
     */
    public static boolean setOffline(NetworkAwareActivity activity, boolean offline) {
        activity.offline = offline;
        return offline;
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // The flag is set before registering, so the callback sees the state as of this
            // resume.
            this.offline = !isOnline();
            // Transports added to one request are alternatives: a network matches when it is
            // cellular or Wi-Fi and offers internet.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            manager.registerNetworkCallback(request, this.networkCallback);
            return;
        }
        logError("Cannot get Connect Manager on resume to register");
    }

    public boolean isOnline() {
        return TutorialVideoHelper.isNetworkAvailable(getApplication());
    }

    /**
     * Hook for subclasses; the default ignores the change.
     */
    public void onNetworkChanged(boolean wifi, boolean cell) {
    }
}
