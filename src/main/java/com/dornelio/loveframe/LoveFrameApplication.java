/*
 * Initialises FastSave when the process starts, before any activity calls getInstance.
 */
package com.dornelio.loveframe;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

public class LoveFrameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		FastSave.init(getApplicationContext());
	}
}
