/*
 * Reports whether a throwable is an ErrnoException with errno EACCES; any other type, including
 * null, gives false.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class PermissionErrors {
    private static boolean isAccessDenied(Throwable throwable) {
        return (throwable instanceof ErrnoException) && ((ErrnoException) throwable).errno == OsConstants.EACCES;
    }

    public static boolean isPermissionError(Throwable throwable) {
        return isAccessDenied(throwable);
    }
}
