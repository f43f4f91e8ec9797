/*
 * Keeps the previous raw finger position and two-finger spacing between events, so each event
 * applies only the change since the last one.
 */
package com.dornelio.loveframe;

import android.view.MotionEvent;
import android.view.View;

// One finger drags the view by its travel; two fingers scale it by the change in their distance.
public class MultiTouchListener implements View.OnTouchListener {
	private float lastX, lastY, lastSpacing;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getPointerCount() > 1) {
			float spacing = (float) Math.hypot(event.getX(0) - event.getX(1),
					event.getY(0) - event.getY(1));
			// lastSpacing is 0 before any two-finger event, so the first one only records it.
			// Example: spacing 20, then 40, doubles both scales.
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpacing > 0) {
				view.setScaleX(view.getScaleX() * spacing / lastSpacing);
				view.setScaleY(view.getScaleY() * spacing / lastSpacing);
			}
			lastSpacing = spacing;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
			view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
		}
		// Updated on every event, including DOWN, so a drag is measured from where the finger
		// touched.
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
