/*
 * Stand-in for AdColony (ad service, not rebuilt): every interstitial request fills; a shown
 * interstitial rewards through the reward listener.
 */
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Fills synchronously; real AdColony answers asynchronously.
        listener.onRequestFilled(new AdColonyInterstitial(listener));
    }
}
