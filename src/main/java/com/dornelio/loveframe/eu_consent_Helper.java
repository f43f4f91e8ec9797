/*
 * Holds the interstitial ad unit id as a mutable static string.
 */
package com.dornelio.loveframe;

public class eu_consent_Helper {
	// Google's published test unit for interstitials.
	public static String admob_interstial_ad_id = "ca-app-pub-3940256099942544/1033173712";
}
