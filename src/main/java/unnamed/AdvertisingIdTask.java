/*
 * Fetches advertising-id info when run and reports the outcome to a callback: a successful lookup
 * goes to onResult, and any of the four listed exceptions goes to onError and is then logged as a
 * warning.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask
        implements Runnable {

    public final Context context;
    public final AdvertisingIdCallback listener;

    public AdvertisingIdTask(TaskOwner taskOwner, Context context, AdvertisingIdCallback listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            AdvertisingIdProvider.Info info = AdvertisingIdProvider.getInfo(context);
            listener.onResult(info);
        } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Only these four exception types are caught, so any other exception from the lookup
            // or from onResult leaves run. The callback learns of the error before it is logged.
            listener.onError(e);
            AdLog.warn("Exception while getting advertising Id info", e);
        }
    }
}
