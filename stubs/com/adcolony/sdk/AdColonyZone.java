/* Stand-in for AdColony's AdColonyZone (ad service, not rebuilt). */
package com.adcolony.sdk;

public class AdColonyZone {
}
