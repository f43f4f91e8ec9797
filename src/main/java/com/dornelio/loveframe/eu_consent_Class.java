/*
 * Two static helpers for ad consent: a connectivity check, and a dialog whose answer is stored
 * through FastSave.
 */
package com.dornelio.loveframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appizona.yehiahd.fastsave.FastSave;

public class eu_consent_Class {
	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	// Asks an EEA user about personalised ads and stores the answer.
	public static void DoConsentProcess(Context context, Activity activity) {
		// One listener serves both buttons; the which argument tells them apart.
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ADS_CONSENT_SET records that a choice was made; any button but Yes stores
				// SHOW_NON_PERSONALIZE_ADS as true, as AdsTest expects after tapping No.
				FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
				FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS",
						which != DialogInterface.BUTTON_POSITIVE);
			}
		};
		// Not cancelable, so back or an outside tap cannot close it without an answer.
		new AlertDialog.Builder(activity)
				.setMessage("May we show you ads that are personalised for you?")
				.setCancelable(false)
				.setPositiveButton("Yes", answer)
				.setNegativeButton("No, show less relevant ads", answer)
				.show();
	}
}
