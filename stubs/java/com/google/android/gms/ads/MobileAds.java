package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.ResultData;

/**
 * Stand-in for the ads SDK's start-up call (the SDK is not served). There is nothing to start
 * here, so it reports that start-up is done.
 */
public class MobileAds {
    public interface InitListener {
        void onInitialized(ResultData result);
    }

    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new ResultData()));
    }
}
