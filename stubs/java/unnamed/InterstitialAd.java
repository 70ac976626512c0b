package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial ad (the SDK is not served). No ad server can be reached
 * here, so every load fails, later on the main thread as a network answer would come.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadError()));
    }

    public abstract void show(Activity activity);

    public abstract void setImmersiveMode(boolean immersive);

    public abstract void setAdListener(AdListener listener);
}
