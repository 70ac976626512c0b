/*
 * Checks premium status on a new background thread and reports the answer on the main looper. If
 * the pro package is not installed, the answer is not premium, not installed, error 0. Otherwise
 * EntitlementCheck decides; a runtime failure there is logged and answered as not premium,
 * installed, error 1. Each answer sets premium and ready on the main thread before the listener
 * runs, so isReady and isPremium read there match what the listener was told.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.norraria.plus.R;

/**
 * Tells whether the user has premium (no ads): the paid pro app is installed and its no-ads
 * entitlement is confirmed. Asks off the main thread and answers on it.
 */
public class PremiumChecker {
    public interface Listener {
        void onStatus(boolean premium, boolean installed, int errorCode);
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    public boolean premium;

    public PremiumChecker(Context context) {
        // Only the application context is kept, so a running check does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPremium() {
        return premium;
    }

    public void checkStatus(Listener listener) {
        new Thread(() -> check(listener)).start();
    }

    private void check(Listener listener) {
        String proPackage = context.getString(R.string.app_pro_pkg_name);
        try {
            context.getPackageManager().getPackageInfo(proPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            answer(listener, false, false, 0);
            return;
        }
        try {
            answer(listener, EntitlementCheck.isConfirmed(context, proPackage), true, 0);
        } catch (RuntimeException e) {
            DebugLog.logException(e);
            answer(listener, false, true, 1);
        }
    }

    private void answer(Listener listener, boolean premium, boolean installed, int errorCode) {
        handler.post(() -> {
            this.premium = premium;
            this.ready = true;
            listener.onStatus(premium, installed, errorCode);
        });
    }
}
