/*
 * Works out once, when the class loads, whether the build's manufacturer string and one of two
 * model strings both match, and exposes the answer as a constant flag.
 */
package unnamed;

import android.os.Build;

public abstract class AmazonDevices {
    public static final boolean isAmazonFireTv;
    static {
        boolean isFireTv = false;
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String model = Build.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                isFireTv = true;
            }
        }
        isAmazonFireTv = isFireTv;
    }
}
