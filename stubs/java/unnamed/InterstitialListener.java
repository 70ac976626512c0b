package unnamed;

/**
 * Stand-in for the ads SDK's interstitial load callback (the SDK is not served).
 */
public interface InterstitialListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadError error);
}
