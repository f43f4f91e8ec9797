/*
 * Hands the picked image to the editor through the static Constant.startBmp rather than intent
 * extras: the button starts ACTION_PICK for images, and onActivityResult decodes the returned URI
 * before starting EditPhoto.
 */
package com.dornelio.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import java.io.FileNotFoundException;

// The launcher: the user picks a photo, which EditPhoto then opens.
public class MainActivity extends Activity {
	/**
	 * Request code checked in onActivityResult, so results for other requests are ignored.
	 */
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btpick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK)
						.setType("image/*"), PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result starts nothing; StartTest relies on this.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null)
			return;
		// If the URI cannot be opened, the exception is only logged and the editor is not started.
		try {
			Constant.startBmp = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(data.getData()));
			startActivity(new Intent(this, EditPhoto.class));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
