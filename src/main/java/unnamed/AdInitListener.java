/*
 * Forwards the ads SDK's initialization result to MainActivity's static handler. It keeps no state
 * of its own.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.norraria.plus.MainActivity;

/**
 * Receives the ads SDK's start-up result.
 */
public final class AdInitListener implements MobileAds.InitListener {
    @Override
    public void onInitialized(ResultData result) {
        MainActivity.onAdsInitialized(result);
    }
}
