/*
 * Holds static state shared between screens without intent extras. MainActivity writes startBmp
 * before starting EditPhoto, and FinalPage reads savedPath; the frame gallery's thumbnails come
 * from thumbSrc by position.
 */
package com.dornelio.loveframe;

import android.graphics.Bitmap;

public class Constant {
	// The photo being edited: set by the launcher, read by every filter.
	public static Bitmap startBmp;
	// The last GIF that EditPhoto saved; FinalPage shows it.
	public static String savedPath;
	// Frame gallery thumbs: 0 takes the frame off, N shows frame N.
	public static Integer[] thumbSrc = { R.drawable.frame_none,
			R.drawable.frame_1_normal, R.drawable.frame_2_normal,
			R.drawable.frame_3_normal, R.drawable.frame_4_normal,
			R.drawable.frame_5_normal, R.drawable.frame_6_normal,
			R.drawable.frame_7_normal, R.drawable.frame_8_normal,
			R.drawable.frame_9_normal, R.drawable.frame_10_normal };
}
