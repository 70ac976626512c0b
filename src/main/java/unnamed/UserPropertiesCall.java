/*
 * Service task that asks the bound remote service for a package's user properties. It passes the
 * name, the allProperties flag and the listener, so results go straight to the listener.
 */
package unnamed;

import android.os.RemoteException;

public final class UserPropertiesCall extends ServiceTask {
    public final ResultListener callback;
    public final ServiceClient connection;
    public final String packageName;
    public final boolean allProperties;
    public final String name;

    public UserPropertiesCall(ServiceClient connection, String packageName, String name, boolean allProperties, ResultListener callback) {
        super(connection, true);
        this.connection = connection;
        this.packageName = packageName;
        this.name = name;
        this.allProperties = allProperties;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        RemoteService service = (RemoteService) Checks.checkNotNull(ServiceClient.getService(connection));
        service.getUserProperties(packageName, name, allProperties, callback);
    }

    @Override
    public final void onFailure() {
        // The listener receives null so it still hears back when the call fails.
        callback.onResult(null);
    }
}
