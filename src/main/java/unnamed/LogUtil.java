/*
 * Builds log text from a message and an optional throwable, all under one shared lock.
 * formatMessage appends the throwable's stack trace, indented two spaces per line. If an
 * UnknownHostException appears anywhere in the cause chain, a short fixed note replaces the trace.
 * The level-named methods call formatMessage under the lock and discard the result, and they do
 * not use their tag argument.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class LogUtil {
    public static final Object lock = new Object();

    public static void logDebug(String tag, String message) {
        synchronized (lock) {
            formatMessage(message, null);
        }
    }

    public static String formatMessage(String message, Throwable throwable) {
        String details;
        if (throwable != null) {
            synchronized (lock) {
                Throwable cause = throwable;
                // Walks the cause chain until it ends in null or reaches an UnknownHostException.
                do {
                    if (cause == null) {
                        // The full trace of the outer throwable is used, trimmed, with each tab
                        // replaced by four spaces.
                        details = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    } else if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    } else {
                        cause = cause.getCause();
                    }
                } while (true);
            }
        } else {
            details = null;
        }
        if (!TextUtils.isEmpty(details)) {
            // A message "Load failed" with trace lines "A\nB" becomes "Load failed\n  A\n  B\n";
            // when there are no details, the message is returned unchanged.
            return message + "\n  " + details.replace("\n", "\n  ") + '\n';
        }
        return message;
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            formatMessage(message, throwable);
        }
    }

    public static void logInfo(String tag, String message) {
        synchronized (lock) {
            formatMessage(message, null);
        }
    }

    public static void logVerbose(String tag, String message) {
        synchronized (lock) {
            formatMessage(message, null);
        }
    }

    public static void logWarn(String tag, String message) {
        synchronized (lock) {
            formatMessage(message, null);
        }
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (lock) {
            formatMessage(message, throwable);
        }
    }
}
