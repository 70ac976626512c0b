/*
 * Tests the three outcomes of PremiumStatusActivity: no pro package, a pro package installed but
 * not confirmed, and one installed and confirmed. For the paid case, EntitlementCheck.isConfirmed
 * is replaced by a Robolectric shadow that returns true. installProApp registers a package under
 * the app_pro_pkg_name resource so the package manager reports it as installed. openAndAwaitAnswer
 * polls the activity's billing checker while draining the main looper, and fails if no answer
 * arrives in about five seconds.
 */
package com.norraria.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.norraria.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import unnamed.EntitlementCheck;

@RunWith(RobolectricTestRunner.class)
public class PremiumStatusActivityTest {

    /** The one way to pay: the store's check answers paid, in tests only. */
    @Implements(EntitlementCheck.class)
    public static class PaidEntitlement {
        @Implementation
        public static boolean isConfirmed(Context context, String proPackage) {
            return true;
        }
    }

    private static void installProApp() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo pro = new PackageInfo();
        // Only the package name is filled in, because the tests rely on the package being found by
        // this name.
        pro.packageName = context.getString(R.string.app_pro_pkg_name);
        shadowOf(context.getPackageManager()).installPackage(pro);
    }

    private static PremiumStatusActivity openAndAwaitAnswer() throws InterruptedException {
        PremiumStatusActivity activity = Robolectric.buildActivity(PremiumStatusActivity.class).setup().get();
        // 500 rounds of 10 ms give about five seconds. Each round drains the main looper so that
        // callbacks posted from other threads can run.
        for (int i = 0; i < 500 && !activity.billingChecker.isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.billingChecker.isReady());
        // Retry is enabled again once an answer has come, in all three cases.
        assertTrue(activity.retryButton.isEnabled());
        return activity;
    }

    @Test
    public void unpaidShowsTheExplanationWithTheStoreButton() throws InterruptedException {
        PremiumStatusActivity activity = openAndAwaitAnswer();
        assertEquals(activity.getString(R.string.message_premium_explanation), activity.messageText.getText().toString());
        assertEquals(View.VISIBLE, activity.storeButton.getVisibility());
        // With no pro app installed there is nothing to try again, so only the store button is
        // offered.
        assertEquals(View.GONE, activity.tryAgainLayout.getVisibility());
    }

    @Test
    public void installedProAppThatIsNotPaidOffersToTryAgain() throws InterruptedException {
        installProApp();
        PremiumStatusActivity activity = openAndAwaitAnswer();
        assertEquals(View.VISIBLE, activity.tryAgainLayout.getVisibility());
        // The failed confirmation is also reported in the most recent toast.
        assertEquals(activity.getString(R.string.toast_checker_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PaidEntitlement.class)
    public void paidShowsHasPremiumWithoutTheStoreButton() throws InterruptedException {
        installProApp();
        PremiumStatusActivity activity = openAndAwaitAnswer();
        assertEquals(activity.getString(R.string.message_has_premium), activity.messageText.getText().toString());
        // Once confirmed, the store button is hidden, since there is nothing left to buy.
        assertEquals(View.GONE, activity.storeButton.getVisibility());
    }
}
