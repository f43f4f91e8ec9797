/*
 * Tests of the frame gallery and of dragging and pinching the photo. Frames are chosen through the
 * Gallery's item-click path, after which the main looper is advanced 201 ms so delayed posts run.
 * Backgrounds are checked as bitmaps against the normal and hover drawables of the chosen frame.
 * Touch events are built with fingers(), one pointer per coordinate pair, and sent through
 * dispatchTouchEvent to the photo view.
 */
package com.dornelio.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import org.junit.Test;

import java.time.Duration;

public class FramesTest extends EditorScreen {
	@Test
	public void galleryShowsAndTakesOffTheChosenFrame() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		View frameButton = editor.findViewById(R.id.btframe);
		// Opening effects first shows that the frame button hides the effect strip.
		editor.findViewById(R.id.bteffect).performClick();
		frameButton.performClick();
		assertEquals(View.VISIBLE, editor.frameGallery.getVisibility());
		assertEquals(View.GONE, editor.HsList.getVisibility());
		chooseFrame(editor, 3);
		// Frame 3 puts its normal drawable on img_frame and its hover drawable on
		// img_frame_second, the same pair SaveTest finds in the two GIF frames.
		assertTrue(background(editor.img_frame).sameAs(
				BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_3_normal)));
		assertTrue(background(editor.img_frame_second).sameAs(
				BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_3_hover)));
		// Position 0 is frame_none in Constant.thumbSrc and clears both backgrounds.
		chooseFrame(editor, 0);
		assertNull(editor.img_frame.getBackground());
		assertNull(editor.img_frame_second.getBackground());
		frameButton.performClick();
		assertEquals(View.GONE, editor.frameGallery.getVisibility());
	}

	@Test
	public void dragMovesAndPinchScalesThePhoto() throws Exception {
		EditPhoto editor = openEditor(Color.GRAY);
		View photo = editor.imageView;
		// DOWN at (10, 10) sets the start, MOVE to (40, 30) adds (30, 20) to the translation, and
		// UP moves nothing.
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 40, 30));
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 40, 30));
		assertEquals(30, photo.getTranslationX(), 0.01);
		assertEquals(20, photo.getTranslationY(), 0.01);
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
		// POINTER_DOWN with pointer index 1 in the index bits: fingers 20 apart, which records a
		// spacing of 20 without scaling.
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 120, 100));
		// Fingers now 40 apart, so each scale becomes 1 * 40 / 20 = 2; with two pointers no
		// translation is applied.
		photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 90, 100, 130, 100));
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(2, photo.getScaleY(), 0.01);
	}

	static void chooseFrame(EditPhoto editor, int position) {
		Gallery gallery = editor.frameGallery;
		// performItemClick needs a child view, so the adapter builds one for the position.
		gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(201));
	}

	static Bitmap background(View view) {
		return ((BitmapDrawable) view.getBackground()).getBitmap();
	}

	// A touch event with one finger at each (x, y) pair.
	static MotionEvent fingers(int action, float... xy) {
		// With an odd count of numbers, the last one is dropped.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Times, meta and button states, device, edge flags, source and flags are all 0; the drag
		// assertions rely on the raw coordinates equalling these.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
