// Stand-in for Facebook Audience Network's InterstitialAd (ad service, not rebuilt): a load
// completes on the main thread 100 ms later, as over a network, unless destroy() came first;
// show() logs the placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This stub always reports onAdLoaded and never onError, unlike the real SDK.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdLoaded(InterstitialAd.this);
            }
        }, 100);
    }

    public void destroy() {
        listener = null;
    }

    public void show() {
        Log.i("FacebookAds", "interstitial shown: " + placementId);
    }
}
