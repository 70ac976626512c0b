/*
 * Fetches version info for the app's own package and version code after a delay, stores it on the
 * Session, and asks the Session to schedule another attempt when the result is unusable. Both the
 * delay and the retry limit come from retryCount, and each retry passes retryCount + 1.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

// Summary: Delayed task with retry logic that fetches version info and stores result in Session.
public final class DelayedVersionCheck implements Runnable {
    public final int retryCount;
    public final Session owner;

    public DelayedVersionCheck(Session owner, int retryCount, boolean hasStrategy) {
        this.owner = owner;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        Session s = owner;
        int versionCode = retryCount;
        // Waits retryCount seconds first, so 2 gives a 2000 ms sleep and the first attempt with 0
        // runs at once.
        if (versionCode > 0) {
            try {
                Thread.sleep((long) (versionCode * 1000));
            } catch (InterruptedException e) {
            }
        }
        VersionInfo version = null;
        // Any failure in the lookup or the fetch leaves version null, which later counts as a
        // reason to retry.
        try {
            PackageManager pm = s.context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(s.context.getPackageName(), 0);

            String packageName = s.context.getPackageName();
            String versionCodeStr = Integer.toString(info.versionCode);
            Context ctx = s.context;

            version = VersionClient.fetch(ctx, packageName, versionCodeStr);
        } catch (Throwable e) {
        }
        // The result is stored before the retry decision, so even a null result replaces the
        // stored value.
        Session.storeResult(owner, version);
        int retries = this.retryCount;
        // Retries happen only while retryCount is below 4, so the attempt with count 4 stores its
        // result and stops.
        if (retries < 4) {
            if (version == null) {
                s.scheduleRetry(retryCount + 1, true);
                return;
            }
            boolean present = version.isPresent();
            if (!present) {
                s.scheduleRetry(retryCount + 1, true);
                return;
            }
            String veriHash = version.getHash();
            String ignoreHash = "0000000000000000000000000000000000000000000000000000000000000000";
            boolean hashEqual = veriHash.equals(ignoreHash);
            if (hashEqual) {
                s.scheduleRetry(retryCount + 1, true);
                return;
            }
            boolean notActive = !version.isActive();
            if (notActive) {
                s.scheduleRetry(retryCount + 1, true);
                return;
            }
            boolean notAllowed = !version.getPolicy().isAllowed();
            if (notAllowed) {
                s.scheduleRetry(retryCount + 1, true);
                return;
            }

            boolean hasSentinelValue;
            // A ttl of -2 also triggers a retry; any other ttl ends the chain with no further
            // call.
            if (version.getPolicy().getTtl() != -2L) {
                hasSentinelValue = false;
            } else {
                hasSentinelValue = true;
            }
            if (hasSentinelValue) {
                s.scheduleRetry(retryCount + 1, true);
            }
        }
    }
}
