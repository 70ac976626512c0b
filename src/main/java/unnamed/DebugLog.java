/*
 * Logging facade in which every method funnels into write. write prints to the Android log under
 * one tag, and only while reportingEnabled is set. The many names are aliases grouped as plain
 * messages, non-fatal errors and key/value pairs, and typed values are turned into text before
 * they reach setCustomKey.
 */
package unnamed;

import android.util.Log;

/**
 * The app's crash-reporting wrapper. No crash-reporting service is bundled, so messages, keys and
 * non-fatal errors go to the Android log, and only while reporting is enabled.
 */
public abstract class DebugLog {
    public static final String TAG = "DebugLog";
    /**
     * Volatile, so a change made on one thread is seen by logging calls on any other.
     */
    public static volatile boolean reportingEnabled = false;

    public static void setReportingEnabled(boolean enabled) {
        reportingEnabled = enabled;
    }

    /* Messages */

    public static void log(String message) {
        // Plain messages go out at INFO; logMessage and logInfo are aliases of this call.
        write(Log.INFO, message, null);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logInfo(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        write(Log.DEBUG, message, null);
    }

    public static void logWarning(String message) {
        write(Log.WARN, message, null);
    }

    public static void logError(String message) {
        write(Log.ERROR, message, null);
    }

    /* Non-fatal errors */

    public static void logException(Throwable throwable) {
        // Throwables are written at ERROR as the fixed text "Non-fatal" followed by the stack
        // trace. logError(Throwable) and notifyListener both route here.
        write(Log.ERROR, "Non-fatal", throwable);
    }

    public static void logError(Throwable throwable) {
        logException(throwable);
    }

    public static void notifyListener(Throwable throwable) {
        logException(throwable);
    }

    /* Keys attached to the next report */

    public static void setCustomKey(String key, String value) {
        // Pairs are printed as "key = value" at INFO, so setCustomKey("slot", "3") logs "slot =
        // 3". Nothing is kept for a later report.
        write(Log.INFO, key + " = " + value, null);
    }

    public static void setCustomString(String key, String value) {
        setCustomKey(key, value);
    }

    public static void putKey(String key, String value) {
        setCustomKey(key, value);
    }

    public static void putString(String key, String value) {
        setCustomKey(key, value);
    }

    public static void logValue(String key, String value) {
        setCustomKey(key, value);
    }

    public static void logKeyValue(String key, String value) {
        setCustomKey(key, value);
    }

    public static void logEvent(String key, String value) {
        setCustomKey(key, value);
    }

    public static void addField(String key, String value) {
        setCustomKey(key, value);
    }

    public static void addField(String key, boolean value) {
        // String.valueOf renders the boolean, so addField("premium", true) logs "premium = true".
        // The int and long variants below work the same way.
        setCustomKey(key, String.valueOf(value));
    }

    public static void addFlag(String key, boolean value) {
        addField(key, value);
    }

    public static void setCustomInt(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    public static void addIntField(String key, int value) {
        setCustomInt(key, value);
    }

    public static void logInt(String key, int value) {
        setCustomInt(key, value);
    }

    public static void logKeyInt(String key, int value) {
        setCustomInt(key, value);
    }

    public static void putValue(String key, long value) {
        setCustomKey(key, String.valueOf(value));
    }

    public static void putLong(String key, long value) {
        putValue(key, value);
    }

    public static void logLong(String key, long value) {
        putValue(key, value);
    }

    private static void write(int priority, String message, Throwable throwable) {
        // The flag is checked at write time, so messages sent while reporting is off are dropped,
        // not queued.
        if (!reportingEnabled) {
            return;
        }
        // String.valueOf prints a null message as the text "null". With a throwable, the stack
        // trace goes on its own line after the message.
        Log.println(priority, TAG, throwable == null ? String.valueOf(message)
                : message + "\n" + Log.getStackTraceString(throwable));
    }
}
