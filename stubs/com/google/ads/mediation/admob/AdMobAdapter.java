// Stand-in for Google Mobile Ads' AdMob adapter (an ad service, not served here): only the class
// that names the network extras.
package com.google.ads.mediation.admob;

/**
 * An empty class here, unlike Google Mobile Ads' real mediation adapter.
 */
public class AdMobAdapter {
}
