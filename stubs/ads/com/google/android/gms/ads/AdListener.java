// Stand-in for the AdMob SDK's AdListener (ad service, not rebuilt): the two callbacks IHamidB overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
