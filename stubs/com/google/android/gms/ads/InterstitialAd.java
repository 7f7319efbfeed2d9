/*
 * Stand-in for AdMob's interstitial (ad service, not rebuilt): every request fills; show() opens
 * the ad and closes it at once, and it is then no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes even when not loaded; AdMob shows nothing then.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
