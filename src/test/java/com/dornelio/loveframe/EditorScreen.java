/*
 * Base class for the Robolectric tests: its helpers drive the app as a user does, building
 * MainActivity, answering its picker and opening the activity it started, so the editor always
 * gets its photo through Constant.startBmp. The activities it returns have been created, started
 * and resumed.
 */
package com.dornelio.loveframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Opens EditPhoto from the launcher, as a user does. AsyncTasks run in place, their results on idle().
@RunWith(RobolectricTestRunner.class)
public abstract class EditorScreen {
	/**
	 * The launcher built by the latest pick; each pick replaces it.
	 */
	MainActivity launcher;

	@Before
	public void runTasksInPlace() {
		// Background work runs at once on the test thread, while results posted to the main looper
		// still wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// Taps the launcher's button and answers the picker; returns the activity started then, if any.
	Intent pick(int resultCode, Uri photo) {
		launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		launcher.findViewById(R.id.btpick).performClick();
		// The picker intent must be taken off the queue first, so the next call returns only what
		// the result handler started, or null if it started nothing.
		Intent picker = shadowOf(launcher).getNextStartedActivity();
		shadowOf(launcher).receiveResult(picker, resultCode, new Intent().setData(photo));
		return shadowOf(launcher).getNextStartedActivity();
	}

	// A 60x40 photo of one colour.
	static Uri photo(int color) throws IOException {
		File file = File.createTempFile("photo", ".png");
		// ARGB_8888 and lossless PNG keep the colour exact, so tests can compare a pixel such as
		// (30, 20) with equals.
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	EditPhoto openEditor(int color) throws IOException {
		return open(EditPhoto.class, pick(Activity.RESULT_OK, photo(color)));
	}

	/**
	 * Assumes a BitmapDrawable; any other drawable throws ClassCastException.
	 */
	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Runs everything queued on the main looper, including posted AsyncTask results.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
