package unnamed;

import android.view.View;

/**
 * Shows the banner's placeholder text late; the banner itself is loaded where the activity
 * decides.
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
        BaseAdActivity.showBannerTextFor(activity, bannerText);
    }
}
