/*
 * Tests the launcher alone: a confirmed pick must start EditPhoto showing the picked colour at
 * pixel (30, 20), and a cancelled pick must start nothing.
 */
package com.dornelio.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;

public class StartTest extends EditorScreen {
	@Test
	public void pickedPhotoOpensInTheEditor() throws Exception {
		int color = Color.rgb(200, 80, 40);
		Intent started = pick(Activity.RESULT_OK, photo(color));
		assertEquals(EditPhoto.class.getName(), started.getComponent().getClassName());
		EditPhoto editor = open(EditPhoto.class, started);
		assertEquals(color, shown(editor.imageView).getPixel(30, 20));
	}

	@Test
	public void cancelledPickStartsNothing() throws Exception {
		// pick returns null when the result handler started no activity.
		assertNull(pick(Activity.RESULT_CANCELED, photo(Color.RED)));
	}
}
