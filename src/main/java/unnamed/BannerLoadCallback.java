package unnamed;

import android.view.View;

/**
 * Loads the banner late and shows its placeholder text meanwhile.
 */
public class BannerLoadCallback implements Runnable {
    public final BaseAdActivity activity;
    public final View bannerText;

    public BannerLoadCallback(BaseAdActivity activity, View bannerText) {
        this.activity = activity;
        this.bannerText = bannerText;
    }

    @Override
    public void run() {
        activity.loadBanner();
        BaseAdActivity.showBannerTextFor(activity, bannerText);
    }
}
