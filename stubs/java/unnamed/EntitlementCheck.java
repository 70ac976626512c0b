package unnamed;

import android.content.Context;

/**
 * Stand-in for the store's licence check of the paid pro app's no-ads entitlement, an outside
 * service that can't be had here. It always refuses: the user has not paid.
 */
public class EntitlementCheck {
    public static boolean isConfirmed(Context context, String proPackage) {
        return false;
    }
}
