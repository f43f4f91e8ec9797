/*
 * Colour matrix whose rows sum to 1.3, 1.1 and 1.05, so a grey of 0.5 becomes (0.65, 0.55, 0.525).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Peach and pink.
public class IFNashvilleFilter extends GPUImageColorMatrixFilter {
	public IFNashvilleFilter(Context context) {
		super(1.0f, new float[] {
				1.1f, 0.1f, 0.1f, 0,
				0.05f, 0.95f, 0.1f, 0,
				0.1f, 0.1f, 0.85f, 0,
				0, 0, 0, 1 });
	}
}
