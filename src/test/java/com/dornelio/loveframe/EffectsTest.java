/*
 * Tests of the editor's effect strip with one photo of colour (200, 80, 40). Thumbnail names are
 * read back from llHsList by their tvEffectName text. Filters are applied by clicking
 * ivFilterEffect entries, whose index 0 is the Original thumb and index i+1 matches thumbName[i].
 * Each tap samples pixel (30, 20) of the 60x40 photo shown in imageView.
 */
package com.dornelio.loveframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectsTest extends EditorScreen {
	static final int PHOTO = Color.rgb(200, 80, 40);

	@Test
	public void effectButtonTogglesOneRowOfEighteenThumbs() throws Exception {
		EditPhoto editor = openEditor(PHOTO);
		View effect = editor.findViewById(R.id.bteffect);
		// Opening frames first shows that the effect button hides the frame gallery.
		editor.findViewById(R.id.btframe).performClick();
		effect.performClick();
		assertEquals(View.VISIBLE, editor.HsList.getVisibility());
		assertEquals(View.GONE, editor.frameGallery.getVisibility());
		// Expected strip: Original first, then every thumbName in order.
		List<String> names = new ArrayList<String>(Arrays.asList("Original"));
		names.addAll(Arrays.asList(editor.thumbName));
		assertEquals(names, thumbNames(editor));
		// A second click hides the strip and a third shows it with the same names, so toggling
		// adds no duplicate thumbs.
		effect.performClick();
		assertEquals(View.GONE, editor.HsList.getVisibility());
		effect.performClick();
		assertEquals(View.VISIBLE, editor.HsList.getVisibility());
		assertEquals(names, thumbNames(editor));
	}

	@Test
	public void eachFilterIsAppliedToTheUnfilteredPhoto() throws Exception {
		EditPhoto editor = openEditor(PHOTO);
		editor.findViewById(R.id.bteffect).performClick();
		// The +1 skips the Original thumb at index 0.
		int inkwell = Arrays.asList(editor.thumbName).indexOf("Inkwell") + 1;
		int grey = tap(editor, inkwell);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
		int toaster = tap(editor, Arrays.asList(editor.thumbName).indexOf("Toaster") + 1);
		assertNotEquals(PHOTO, toaster);
		assertNotEquals(grey, toaster);
		// The same grey after Toaster holds only if each filter starts from the unfiltered photo,
		// not from the last result.
		assertEquals(grey, tap(editor, inkwell));
		// This click goes to the Original thumb's ivThumb child and must restore the exact picked
		// colour.
		editor.ivFilterEffect.get(0).findViewById(R.id.ivThumb).performClick();
		assertEquals(PHOTO, shown(editor.imageView).getPixel(30, 20));
	}

	static List<String> thumbNames(EditPhoto editor) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < editor.llHsList.getChildCount(); i++)
			names.add(((TextView) editor.llHsList.getChildAt(i)
					.findViewById(R.id.tvEffectName)).getText().toString());
		return names;
	}

	static int tap(EditPhoto editor, int thumb) {
		editor.ivFilterEffect.get(thumb).performClick();
		return shown(editor.imageView).getPixel(30, 20);
	}
}
