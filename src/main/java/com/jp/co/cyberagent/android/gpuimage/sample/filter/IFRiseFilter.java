/*
 * Small cross terms; the rows sum to 1.2, 1.15 and 1.05, so a grey of 0.5 becomes (0.6, 0.575,
 * 0.525).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// A soft, warm glow.
public class IFRiseFilter extends GPUImageColorMatrixFilter {
	public IFRiseFilter(Context context) {
		super(1.0f, new float[] {
				1.05f, 0.1f, 0.05f, 0,
				0.05f, 1.05f, 0.05f, 0,
				0.05f, 0.05f, 0.95f, 0,
				0, 0, 0, 1 });
	}
}
