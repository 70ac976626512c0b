package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface whose only call returns an IBinder for the given arguments.
 */
public interface RemoteServiceInterface extends IInterface {

    IBinder openChannel(BinderArg accountId, BinderArg channelId, BinderArg packageName, int versionCode);
}
