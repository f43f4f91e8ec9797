/*
 * Decodes the file at Constant.savedPath, which the editor's save step sets, and shows it in one
 * image view; a missing or unreadable file decodes to null, which leaves the view empty.
 */
package com.dornelio.loveframe;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class FinalPage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final_page);
		((ImageView) findViewById(R.id.imageview_gif)).setImageBitmap(BitmapFactory
				.decodeFile(Constant.savedPath));
	}
}
