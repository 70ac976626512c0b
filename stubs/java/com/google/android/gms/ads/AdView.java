package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;
import unnamed.BannerListener;

/**
 * Stand-in for the ads SDK's banner view (the SDK is not served). No ad server can be reached
 * here, so a load never brings an ad: the view stays empty and the app's placeholder stays shown.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(BannerListener listener) {
    }

    public boolean isLoading() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
