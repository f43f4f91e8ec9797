/*
 * The green row sums to 0.8 while red and blue sum to 1.0, so a grey of 0.5 becomes (0.5, 0.4,
 * 0.5).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Dark, with purple shadows.
public class IFSutroFilter extends GPUImageColorMatrixFilter {
	public IFSutroFilter(Context context) {
		super(1.0f, new float[] {
				0.8f, 0.1f, 0.1f, 0,
				0.05f, 0.7f, 0.05f, 0,
				0.1f, 0.1f, 0.8f, 0,
				0, 0, 0, 1 });
	}
}
