/*
 * All three rows are one weighted sum, so every channel gets the same value; for (200, 80, 40)
 * that is about 112.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Black and white.
public class IFInkwellFilter extends GPUImageColorMatrixFilter {
	public IFInkwellFilter(Context context) {
		super(1.0f, new float[] {
				0.3f, 0.59f, 0.11f, 0,
				0.3f, 0.59f, 0.11f, 0,
				0.3f, 0.59f, 0.11f, 0,
				0, 0, 0, 1 });
	}
}
