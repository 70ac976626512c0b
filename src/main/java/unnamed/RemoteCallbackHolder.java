/*
 * Wraps a remote service and a callback interface, locking on this around calls. connect clears
 * the callback and asks the service to bind with the stored descriptor. getVersion and
 * getLatestVersion return null while no callback is set.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackHolder {

    public final RemoteService service;
    public final String descriptor;
    public RemoteInterface callback;

    public RemoteCallbackHolder(RemoteService remoteService, String str) {
        this.service = remoteService;
        this.descriptor = str;
    }

    /**
     * Static setter that writes the field without taking the lock that the other methods use.
     */
    public static void setCallback(RemoteCallbackHolder holder, RemoteInterface callback) {
        holder.callback = callback;
    }

    public final boolean isConnected() {
        boolean isConnected;
        synchronized (this) {
            isConnected = this.service.isConnected();
        }
        return isConnected;
    }

    /**
     * Gives null when no callback is set or when the remote call throws RemoteException, logging a
     * warning in the latter case.
     */
    public final String getVersion() {
        synchronized (this) {
            RemoteInterface remoteInterface = this.callback;
            if (remoteInterface != null) {
                try {
                    return remoteInterface.getVersion();
                } catch (RemoteException e) {
                    Logger.warn("#007 Could not call remote method.", e);
                }
            }
            return null;
        }
    }

    public final String getLatestVersion() {
        synchronized (this) {
            RemoteInterface remoteInterface = this.callback;
            if (remoteInterface != null) {
                try {
                    return remoteInterface.getLatestVersion();
                } catch (RemoteException e) {
                    Logger.warn("#007 Could not call remote method.", e);
                }
            }
            return null;
        }
    }

    /**
     * Clearing the callback first makes both version getters return null until one is set again.
     * The callback passed to bind receives this holder, and i goes into BindOptions.
     */
    public final void connect(Payload payload, int i) {
        synchronized (this) {
            this.callback = null;
            this.service.bind(payload, this.descriptor, new BindOptions(i), new ConnectionCallback(this));
        }
    }
}
