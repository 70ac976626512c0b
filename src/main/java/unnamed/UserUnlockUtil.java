/*
 * Reports whether the current user is unlocked by asking the system UserManager through a nested
 * helper class.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockUtil {

    public static boolean isUserUnlocked(Context context) {
        return UserUnlockChecker.checkUserUnlocked(context);
    }

    public abstract static class UserUnlockChecker {

        public static boolean checkUserUnlocked(Context context) {
            // Context.getSystemService(Class) needs API 23, and UserManager.isUserUnlocked needs
            // API 24.
            UserManager userManager = context.getSystemService(UserManager.class);
            return userManager.isUserUnlocked();
        }
    }
}
