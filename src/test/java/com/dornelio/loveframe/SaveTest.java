/*
 * Tests of the save flow: every case chooses frame 1, taps done and answers Yes through save(),
 * then checks where the GIF lands, what it holds, which activity opens next and how a failure is
 * reported. External storage is mounted only where a test wants the public folder; otherwise the
 * file goes to the app's private dornelio_loveframe_gif directory. The GIF is read back with
 * javax.imageio, apart from Android's decoders, and its two frames are compared with the normal
 * and hover drawables of frame 1.
 */
package com.dornelio.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class SaveTest extends EditorScreen {
	@Test
	public void yesSavesATwoFrameGifAndOpensTheFinalPage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		EditPhoto editor = openEditor(Color.GRAY);
		Intent next = save(editor);
		// Exactly one file is expected in the public folder, named by digits alone with a .gif
		// suffix.
		File[] gifs = new File(Environment.getExternalStorageDirectory(),
				"dornelio/loveframe_gif").listFiles();
		assertEquals(1, gifs.length);
		assertTrue(gifs[0].getName().matches("\\d+\\.gif"));
		assertEquals(gifs[0].getPath(), Constant.savedPath);
		// getNumImages(true) scans the whole file, so the frame count is exact.
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		reader.setInput(ImageIO.createImageInputStream(gifs[0]));
		assertEquals(2, reader.getNumImages(true));
		for (int i = 0; i < 2; i++) {
			int frame = BitmapFactory.decodeResource(editor.getResources(),
					i == 0 ? R.drawable.frame_1_normal : R.drawable.frame_1_hover).getPixel(0, 0);
			// Pixel (1, 1) of each GIF frame is compared with pixel (0, 0) of the matching
			// drawable within 24 per channel, since GIF reduces colours to a palette.
			int edge = reader.read(i).getRGB(1, 1);
			assertEquals(Color.red(frame), Color.red(edge), 24);
			assertEquals(Color.green(frame), Color.green(edge), 24);
			assertEquals(Color.blue(frame), Color.blue(edge), 24);
		}
		assertEquals(FinalPage.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void finalPageShowsTheSavedGif() throws Exception {
		save(openEditor(Color.GRAY));
		// FinalPage reads only Constant.savedPath, so it is opened with no intent.
		FinalPage page = open(FinalPage.class, null);
		BufferedImage gif = ImageIO.read(new File(Constant.savedPath));
		ImageView view = page.findViewById(R.id.imageview_gif);
		// Matching width and height show that the view displays the decoded saved file.
		assertEquals(gif.getWidth(), shown(view).getWidth());
		assertEquals(gif.getHeight(), shown(view).getHeight());
	}

	@Test
	public void withoutExternalStorageTheGifGoesToAPrivateFolder() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		save(editor);
		// getDir returns a folder in the app's private data directory, created if absent.
		File folder = editor.getDir("dornelio_loveframe_gif", Context.MODE_PRIVATE);
		assertEquals(folder, new File(Constant.savedPath).getParentFile());
		assertTrue(new File(Constant.savedPath).length() > 0);
	}

	@Test
	public void theCapturesDrawOnTheMainThread() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		Set<Thread> drawers = new HashSet<>();
		// This drawable records each thread that draws it, so the test can tell whether a capture
		// ran off the main thread.
		editor.imageView.setImageDrawable(new ColorDrawable(Color.GRAY) {
			@Override
			public void draw(Canvas canvas) {
				drawers.add(Thread.currentThread());
				super.draw(canvas);
			}
		});
		// A real worker thread for background work, joined at once so the test stays synchronous;
		// drawing there would add that thread to drawers.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread worker = new Thread(task);
			worker.start();
			try {
				worker.join();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(FinalPage.class.getName(), save(editor).getComponent().getClassName());
		// Only the test thread, which is the main looper's thread under Robolectric, may have
		// drawn.
		assertEquals(Set.of(Thread.currentThread()), drawers);
	}

	@Test
	public void aFailedWriteKeepsTheEditorAndSaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		EditPhoto editor = openEditor(Color.GRAY);
		// Removing the public folder before saving makes the write fail.
		new File(Environment.getExternalStorageDirectory(), "dornelio/loveframe_gif").delete();
		assertNull(save(editor));
		assertFalse(editor.isFinishing());
		assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());
		// After a failure, img_frame is shown and img_frame_second is hidden again.
		assertEquals(View.VISIBLE, editor.img_frame.getVisibility());
		assertEquals(View.INVISIBLE, editor.img_frame_second.getVisibility());
	}

	@Test
	public void backKeyAsksToSaveAndCancelKeepsTheEditor() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		// Back asks to save instead of leaving; cancel must close the dialog and keep the editor.
		editor.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Would you like to save this image?",
				((TextView) dialog.findViewById(R.id.txtmsg)).getText().toString());
		dialog.findViewById(R.id.btcancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(editor.isFinishing());
	}

	// Chooses frame 1, taps done, then Yes; returns the activity started when both captures end.
	static Intent save(EditPhoto editor) {
		// Frame 1 is chosen first because the GIF checks compare against frame 1's drawables.
		FramesTest.chooseFrame(editor, 1);
		editor.findViewById(R.id.btdone).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btyes).performClick();
		// Lets both captures and the write finish; the started activity is null when nothing
		// started.
		idle();
		return shadowOf(editor).getNextStartedActivity();
	}
}
