/*
 * Base activity that adds a banner and a time-gated interstitial, with an offline dialog as
 * fallback, on top of NetworkAwareActivity. setContentView starts the banner once the layout
 * exists. onNetworkChanged and onResume trigger interstitial loads, and showInterstitialIfDue
 * decides at call time whether to show the held ad or the offline dialog. The state these share is
 * interstitialAd, showOfflineDialog and the last-seen timestamp in appSettings: load listeners set
 * or clear interstitialAd and raise showOfflineDialog when offline, and both display paths stamp
 * the time. A true boolean "special.extra" intent flag, carried on by startWithAdGate, stops
 * banner and interstitial loading and showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.AdView;
import com.norraria.plus.R;
import com.norraria.plus.activities.PremiumStatusActivity;

public abstract class BaseAdActivity extends NetworkAwareActivity {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It carries the offline timeout and the delayed banner load, and onDestroy
     * removes both.
     */
    public final Handler handler;
    public AdView bannerView;
    public Dialog offlineDialog;
    public boolean showOfflineDialog;

    public InterstitialAd interstitialAd;

    public final AdListener adListener;
    public BaseAdActivity() {
        this.handler = new Handler();
        this.timeoutRunnable = new OfflineDialogTimeout(this);
        // Attached to each loaded interstitial. On onAdLoaded it drops the current ad, stamps the
        // last-seen time and requests the next ad before signalling completion.
        this.adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                setInterstitialAd(BaseAdActivity.this, null);
                syncInterstitialSeen(BaseAdActivity.this);
                loadInterstitial();
                onAdFlowComplete();
            }

            @Override
            public void onAdFailedToLoad(AdError loadAdError) {
                setInterstitialAd(BaseAdActivity.this, null);
                if (canShowAdStatic(BaseAdActivity.this)) {
                    onAdFlowComplete();
                } else {
                    setShowOfflineDialog(BaseAdActivity.this, true);
                }
            }
        };
    }

    public final Runnable timeoutRunnable;

    @Override
    public void onNetworkChanged(boolean availableNow, boolean availableBefore) {
        // Loads only when the intent carries special.extra set to false and the network is
        // available now or was before. For example, availableNow=true, availableBefore=false and
        // extra false gives a load, while a missing extra skips it.
        if (!(!availableNow && !availableBefore || !getIntent().hasExtra("special.extra") || this.isSpecialExtra())) {
            this.loadBanner();
            // An interstitial already held is kept rather than replaced.
            if (this.interstitialAd == null) {
                this.loadInterstitial();
            }
        }
    }

    public static void openProStoreFor(BaseAdActivity baseAdActivity, DialogInterface dialogInterface, int which) {
        baseAdActivity.openProStore(dialogInterface, which);
    }

    public boolean shouldDelayBanner() {
        return false;
    }

    /**
     * Static accessors like this let the anonymous listeners and helper classes reach instance
     * state; it returns the value it stored.
     */
    public static InterstitialAd setInterstitialAd(BaseAdActivity adActivity, InterstitialAd interstitialAd) {
        adActivity.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    /**
     * Same check as canShowAdStatic: both only report isOnline.
     */
    public static boolean canShowAdFor(BaseAdActivity adActivity) {
        return adActivity.isOnline();
    }

    public void onAdFlowComplete() {
    }

    public static InterstitialAd getInterstitialAd(BaseAdActivity adActivity) {
        return adActivity.interstitialAd;
    }

    public static void syncInterstitialSeen(BaseAdActivity adActivity) {
        adActivity.recordInterstitialSeen();
    }

    /**
     * Returns true when something was shown. Once the five-minute gate has passed, a held
     * interstitial wins. Otherwise the offline dialog appears only after a load failed while
     * offline, and false is returned when neither applies.
     */
    public boolean showInterstitialIfDue() {
        if (shouldShowInterstitial()) {
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
                return true;
            } else if (this.showOfflineDialog) {
                // The dialog is built once and reused on later calls; its buttons lead to the
                // store page and the premium status screen.
                if (this.offlineDialog == null) {
                    View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                    ((TextView) dialogView.findViewById(android.R.id.text1)).setText(R.string.message_offline_ad_message);
                    this.offlineDialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogView).setCancelable(false).setNegativeButton(R.string.label_play_store, new PlayStoreClickListener(this)).setPositiveButton(R.string.label_remove_ads, new RemoveAdsClickListener(this)).create();
                }
                this.offlineDialog.show();
                // Stamping the time here restarts the five-minute gate, just as showing a real
                // interstitial does through adListener.
                recordInterstitialSeen();
                // Posted after 5000 ms. Both dialog buttons remove this callback before leaving
                // the activity.
                this.handler.postDelayed(this.timeoutRunnable, 5000);
                return true;
            }
        }
        return false;
    }

    public static void hideOfflineDialogFor(BaseAdActivity baseAdActivity) {
        baseAdActivity.hideOfflineDialog();
    }

    public void loadBanner() {
        // Does nothing when the layout has no R.id.banner view. When it has one,
        // R.id.banner_container and R.id.banner_text are also looked up without null checks, so
        // they must exist.
        AdView banner = findViewById(R.id.banner);
        if (banner != null) {
            // Skips reloading while an existing banner reports isLoading().
            if (this.bannerView == null || !this.bannerView.isLoading()) {
                findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
                banner.loadAd(buildAdRequest());
                bannerView = banner;
                banner.setAdListener(new BannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        super.onBannerLoaded();
                        findViewById(R.id.banner_text).setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public final boolean isSpecialExtra() {
        return getIntent().getBooleanExtra("special.extra", false);
    }

    /**
     * Expects offlineDialog to exist, so it must follow a showInterstitialIfDue call that built
     * it. hide keeps the dialog for reuse instead of dismissing it.
     */
    private void hideOfflineDialog() {
        onAdFlowComplete();
        this.offlineDialog.hide();
    }

    public static AdListener getAdListener(BaseAdActivity baseAdActivity) {
        return baseAdActivity.adListener;
    }

    public static boolean setShowOfflineDialog(BaseAdActivity adActivity, boolean showOfflineDialog) {
        adActivity.showOfflineDialog = showOfflineDialog;
        return showOfflineDialog;
    }

    @Override
    public void onDestroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        }
        // Passing null removes every pending callback, including the offline timeout and a delayed
        // banner load, so none of them runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.offlineDialog != null && this.offlineDialog.isShowing()) {
            this.offlineDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Copies this activity's special.extra value into the child intent unless the caller already
     * set one, so the flag carries along a chain of screens.
     */
    public void startWithAdGate(ActivityResultLauncher<Intent> launcher, Intent intent) {
        if (!intent.hasExtra("special.extra")) {
            intent.putExtra("special.extra", isSpecialExtra());
        }
        launcher.launch(intent);
    }

    /**
     * Stores the current wall-clock time in milliseconds under the last-seen key, which
     * shouldShowInterstitial and loadInterstitial both read.
     */
    public final void recordInterstitialSeen() {
        appSettings.putLong(getString(R.string.settings_last_seen_interstitial), System.currentTimeMillis()).apply();
    }

    /**
     * Starts the banner right after the layout is set, unless special.extra is true. A subclass
     * returning true from shouldDelayBanner gets a BannerLoadCallback posted 3000 ms later
     * instead.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        View banner_text = findViewById(R.id.banner_text);
        if (!isSpecialExtra()) {
            if (shouldDelayBanner()) {
                this.handler.postDelayed(new BannerLoadCallback(this,banner_text), 3000);
            } else {
                loadBanner();
                if (banner_text != null) {
                    findViewById(R.id.banner_text).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void showBannerTextFor(BaseAdActivity adActivity, View bannerText) {
        adActivity.showBannerText(bannerText);
    }

    public void onInterstitialLoaded() {
    }

    public static boolean canShowAdStatic(BaseAdActivity adActivity) {
        return adActivity.isOnline();
    }

    /**
     * Destroys the view only while it is shown, but in every case hides the container and drops
     * the reference, so loadBanner starts fresh next time.
     */
    public void destroyBanner() {
        if (this.bannerView != null) {
            if (this.bannerView.isShown()) {
                this.bannerView.destroy();
            }
            findViewById(R.id.banner_container).setVisibility(View.GONE);
            this.bannerView = null;
        }
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private void showBannerText(View bannerText) {
        if (bannerText != null) {
            findViewById(R.id.banner_text).setVisibility(View.VISIBLE);
        }
    }

    private void openPremiumStatus(DialogInterface dialog, int which) {
        this.handler.removeCallbacks(this.timeoutRunnable);
        startActivity(new Intent(this, PremiumStatusActivity.class));
    }

    public void loadInterstitial() {
        if (isSpecialExtra()) {
            return;
        }
        // The offline flag is cleared on each attempt, so the dialog only comes back after a fresh
        // failure while offline.
        this.showOfflineDialog = false;
        // A missing last-seen entry reads as 1, so a first run still loads; only a stored 0 stops
        // loading here.
        if (appSettings.getLong(getString(R.string.settings_last_seen_interstitial), 1) != 0) {
            // No new request is made while an interstitial is held.
            if (this.interstitialAd == null) {
                InterstitialAd.load(this, getString(R.string.admob_interstitial_id), buildAdRequest(), new InterstitialListener() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        onAdLoaded((InterstitialAd) ad);
                    }

                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitialAd(BaseAdActivity.this, ad);
                        // Immersive mode is set and the shared adListener attached before
                        // subclasses hear of the load through onInterstitialLoaded.
                        BaseAdActivity.getInterstitialAd(BaseAdActivity.this).setImmersiveMode(true);
                        BaseAdActivity.getInterstitialAd(BaseAdActivity.this).setAdListener(BaseAdActivity.getAdListener(BaseAdActivity.this));
                        onInterstitialLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadError loadAdError) {
                        setInterstitialAd(BaseAdActivity.this, null);
                        if (BaseAdActivity.canShowAdFor(BaseAdActivity.this)) {
                            onAdFlowComplete();
                        } else {
                            setShowOfflineDialog(BaseAdActivity.this, true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
        // Reloads on return only when the intent carries special.extra set to false.
        if (getIntent().hasExtra("special.extra") && !isSpecialExtra()) {
            loadInterstitial();
        }
    }

    private void openProStore(DialogInterface dialog, int which) {
        // Cancels the pending offline timeout so it no longer runs once the store page opens;
        // openPremiumStatus does the same.
        this.handler.removeCallbacks(this.timeoutRunnable);
        Intent vender = new Intent(Intent.ACTION_VIEW);
        vender.setData(Uri.parse(getString(R.string.website_store_pro_app)));
        startActivity(vender);
    }

    /**
     * 300000 ms is five minutes. With a stamp at 1,000,000, a call at 1,250,000 gives 250,000 and
     * returns false. A missing stamp reads as 1, so the gate has already passed.
     */
    public boolean shouldShowInterstitial() {
        return !isSpecialExtra() && System.currentTimeMillis() - appSettings.getLong(getString(R.string.settings_last_seen_interstitial), 1) >= 300000;
    }

    @Override
    public void onPause() {
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
        super.onPause();
    }

    public static void openPremiumStatusFor(BaseAdActivity baseAdActivity, DialogInterface dialogInterface, int which) {
        baseAdActivity.openPremiumStatus(dialogInterface, which);
    }
}
