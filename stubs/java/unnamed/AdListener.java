package unnamed;

/**
 * Stand-in for the ads SDK's full-screen ad callback (the SDK is not served): the ad was closed,
 * or it could not be shown.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);
}
