// Stand-in for the Google Mobile Ads AdMob adapter (not served): the key of the network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
