/*
 * Connectivity callback bound to a NetworkAwareActivity. When a network becomes available, it
 * looks up that network's capabilities and, if the activity's offline flag is set, posts a
 * CapabilitiesUpdate to the UI thread. notifyCapabilities reduces the capabilities to Wi-Fi and
 * cellular booleans for the activity's onNetworkChanged.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkAwareActivity activity;

    public NetworkStateCallback(NetworkAwareActivity activity) {
        this.activity = activity;
    }

    /**
     * Static entry point that lets other classes reach the private notifyCapabilities.
     */
    public static void dispatchCapabilities(NetworkStateCallback callback, NetworkCapabilities capabilities) {
        callback.notifyCapabilities(capabilities);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network net) {
        // Network callbacks arrive on a connectivity thread rather than the UI thread, so the
        // activity update goes through runOnUiThread.
        ConnectivityManager connectManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectManager != null) {
            NetworkCapabilities capabilities = connectManager.getNetworkCapabilities(net);
            if (capabilities != null) {
                if (NetworkAwareActivity.isOffline(this.activity)) {
                    this.activity.runOnUiThread(new CapabilitiesUpdate(this, capabilities));
                }
                NetworkAwareActivity.setOffline(this.activity, true);
                return;
            }
        }
        // Reached when either the manager or the network's capabilities are unavailable, which
        // leaves the flag untouched.
        this.activity.logError("Cannot get Connect Manager to determine state");
    }

    private void notifyCapabilities(NetworkCapabilities capabilities) {
        // A network can report both transports, so each flag is checked on its own.
        boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean cell = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        this.activity.onNetworkChanged(wifi, cell);
    }
}
