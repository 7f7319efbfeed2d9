/*
 * Stand-in for Vungle (ad service, not rebuilt): playable once init has run; playAd() starts and
 * ends the ad, successfully, for each listener.
 */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {

    private static final VunglePub instance = new VunglePub();

    private EventListener[] listeners = {};
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        // Never calls onAdPlayableChanged, unlike Vungle.
        playable = true;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public boolean isAdPlayable() {
        return playable;
    }

    /**
     * Ignores playable, unlike Vungle.
     */
    public void playAd() {
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onAdEnd(true, true);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
