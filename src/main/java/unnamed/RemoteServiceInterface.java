/*
 * Binder interface with one call that takes three wrapped objects and an int and returns an
 * IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteServiceInterface extends IInterface {

    IBinder openChannel(IObjectWrapper accountId, IObjectWrapper channelId, IObjectWrapper packageName, int versionCode);
}
