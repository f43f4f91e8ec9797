/*
 * A manual harness rather than an assertion test: it reuses EditorScreen's launcher path with a
 * real image file, then renders the editor's whole decor view through loadBitmapFromView and
 * writes it as a PNG.
 */
package com.dornelio.loveframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

// Starts the app as its host would: opens the launcher, taps its button, answers the picker with the
// file that -Dphoto names, and writes what the editor then shows to -Dout (target/editor.png).
// Run it with mvn -q test -Dtest=StartExample -Dphoto=<image file>.
public class StartExample extends EditorScreen {
	@Test
	public void start() throws Exception {
		EditPhoto editor = open(EditPhoto.class, pick(Activity.RESULT_OK,
				Uri.fromFile(new File(System.getProperty("photo")))));
		File out = new File(System.getProperty("out", "target/editor.png"));
		try (FileOutputStream png = new FileOutputStream(out)) {
			EditPhoto.loadBitmapFromView(editor.getWindow().getDecorView())
					.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("The editor shows: " + out.getAbsolutePath());
	}
}
