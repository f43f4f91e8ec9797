/*
 * Robolectric tests of the editor's interstitial ad and consent flow, each opening EditPhoto
 * through EditorScreen's launcher path. FastSave flags such as EEA_USER and REMOVE_ADS are set
 * before the editor opens to choose a branch. The editor's admob_interstitial field is then read:
 * null means no ad was requested, and isLoaded tells whether one is ready or has already been
 * shown. In the consent case the activity is paused and resumed after the answer, and only then is
 * an ad expected.
 */
package com.dornelio.loveframe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends EditorScreen {
	@Test
	public void resumingOnlineLoadsAnAd() throws Exception {
		assertTrue(openEditor(Color.GRAY).admob_interstitial.isLoaded());
	}

	@Test
	public void resumingOfflineLoadsNone() throws Exception {
		// The shadow then reports no active network, which eu_consent_Class.isOnline treats as
		// offline.
		shadowOf(RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(openEditor(Color.GRAY).admob_interstitial);
	}

	@Test
	public void anEeaUserIsAskedForConsentBeforeAnyAd() throws Exception {
		FastSave.getInstance().saveBoolean("EEA_USER", true);
		// setup runs create, start and resume, so the consent dialog is already showing.
		ActivityController<EditPhoto> controller = Robolectric.buildActivity(EditPhoto.class,
				pick(Activity.RESULT_OK, photo(Color.GRAY))).setup();
		assertNull(controller.get().admob_interstitial);
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button, so SHOW_NON_PERSONALIZE_ADS must be stored as true.
		consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET"));
		assertTrue(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS"));
		controller.pause().resume();
		assertTrue(controller.get().admob_interstitial.isLoaded());
	}

	@Test
	public void noShowsTheAdAndLeavesWhenItCloses() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		tapNo(editor);
		// isLoaded is false once the ad has been shown, and isFinishing shows that closing it
		// ended the editor.
		assertFalse(editor.admob_interstitial.isLoaded());
		assertTrue(editor.isFinishing());
	}

	@Test
	public void noLeavesAtOnceWhenAdsAreRemoved() throws Exception {
		// With REMOVE_ADS set, no ad is ever requested, so the field stays null and No finishes at
		// once.
		FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
		EditPhoto editor = openEditor(Color.GRAY);
		tapNo(editor);
		assertNull(editor.admob_interstitial);
		assertTrue(editor.isFinishing());
	}

	/**
	 * The latest dialog must be the one that the done button opened, since its No button is looked
	 * up there.
	 */
	static void tapNo(EditPhoto editor) {
		editor.findViewById(R.id.btdone).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btno).performClick();
	}
}
