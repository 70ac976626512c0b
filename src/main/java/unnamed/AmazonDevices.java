package unnamed;

import android.os.Build;

/**
 * Only an Amazon-made device whose model is exactly AFTM or AFTB sets this flag.
 */
public abstract class AmazonDevices {
    public static final boolean isAmazonFireTv;
    static {
        boolean z = false;
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String str = Build.MODEL;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            }
        }
        isAmazonFireTv = z;
    }
}
