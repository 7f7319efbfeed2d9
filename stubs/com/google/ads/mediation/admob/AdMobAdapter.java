/* Stand-in for AdMob's mediation adapter (ad service, not rebuilt): names the extras' network. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
