/*
 * A plain Dialog subclass; its constructor only passes the activity on.
 */
package com.dornelio.loveframe;

import android.app.Activity;
import android.app.Dialog;

public class CustomDialogClass extends Dialog {
	public CustomDialogClass(Activity activity) {
		super(activity);
	}
}
