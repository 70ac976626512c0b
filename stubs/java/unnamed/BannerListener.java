package unnamed;

/**
 * Stand-in for the ads SDK's banner listener (the SDK is not served).
 */
public class BannerListener {
    public void onBannerLoaded() {
    }
}
