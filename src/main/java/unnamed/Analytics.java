package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's analytics wrapper. No analytics service is bundled, so events go to the Android log,
 * and only while analytics is enabled.
 */
public abstract class Analytics {
    public static final String TAG = "Analytics";
    public static volatile boolean enabled = false;

    public static void setEnabled(Context context, boolean enable) {
        enabled = enable;
    }

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logEvent(Context context, String event, Bundle params) {
        if (enabled) {
            Log.i(TAG, params == null ? event : event + " " + params);
        }
    }
}
