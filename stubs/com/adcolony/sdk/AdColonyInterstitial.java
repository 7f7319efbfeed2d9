/* Stand-in for AdColony's interstitial (ad service, not rebuilt): expired once shown. */
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        expired = true;
        listener.onOpened(this);
        // A null reward listener throws here, unlike AdColony.
        AdColony.rewardListener.onReward(new AdColonyReward());
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
