/*
 * Forwards the premium checker's answer (the premium flag, the installed flag and the error code)
 * to MainActivity's static handler, along with the activity instance this listener was built with.
 */
package unnamed;

import com.norraria.plus.MainActivity;

/**
 * Hands the premium check's answer to the library screen.
 */
public final class CheckListener implements PremiumChecker.Listener {
    public final MainActivity activity;

    public CheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(boolean premium, boolean installed, int errorCode) {
        MainActivity.onPremiumStatus(activity, premium, installed, errorCode);
    }
}
