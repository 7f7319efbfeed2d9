/* Stand-in for AdMob's RewardItem (ad service, not rebuilt). */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
