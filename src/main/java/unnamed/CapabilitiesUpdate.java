package unnamed;

import android.net.NetworkCapabilities;

/**
 * Hands a network's capabilities to the callback on the UI thread.
 */
public class CapabilitiesUpdate implements Runnable {
    public final NetworkStateCallback callback;
    public final NetworkCapabilities capabilities;

    public CapabilitiesUpdate(NetworkStateCallback callback, NetworkCapabilities capabilities) {
        this.callback = callback;
        this.capabilities = capabilities;
    }

    @Override
    public void run() {
        NetworkStateCallback.dispatchCapabilities(callback, capabilities);
    }
}
