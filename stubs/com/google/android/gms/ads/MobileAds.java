/* Stand-in for AdMob's MobileAds (ad service, not rebuilt): hands out rewarded videos. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New object each call, unlike AdMob's singleton.
        return new RewardedVideoAd();
    }
}
