/*
 * Turns a raw binder into an AdManagerCreatorClient. A local interface found in this process is
 * reused; otherwise the binder is wrapped in a new client, and null input yields null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdManagerCreatorProxy implements BinderConverter {
    public static final AdManagerCreatorProxy INSTANCE = new AdManagerCreatorProxy();

    @Override
    public final Object convert(Object value) {
        AdManagerCreatorClient adManagerCreator = null;
        if (value != null) {
            IInterface proxy = ((IBinder) value)
                    .queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            // queryLocalInterface gives null for a binder from another process, so the instanceof
            // test fails and the wrapper is built.
            if (proxy instanceof AdManagerCreatorClient) {
                adManagerCreator = (AdManagerCreatorClient) proxy;
            } else {
                adManagerCreator = new AdManagerCreatorClient((IBinder) value);
            }
        }
        return adManagerCreator;
    }
}
