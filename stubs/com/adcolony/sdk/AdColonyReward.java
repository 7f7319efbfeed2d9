/* Stand-in for AdColony's AdColonyReward (ad service, not rebuilt). */
package com.adcolony.sdk;

/**
 * Holds no amount, unlike AdColony's reward.
 */
public class AdColonyReward {
}
