/*
 * The red and green rows sum to 1.2 and 1.15 and blue to 0.9, so a grey of 0.5 becomes (0.6,
 * 0.575, 0.45).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Washed-out yellow.
public class IFWaldenFilter extends GPUImageColorMatrixFilter {
	public IFWaldenFilter(Context context) {
		super(1.0f, new float[] {
				1.1f, 0.1f, 0f, 0,
				0.05f, 1.1f, 0f, 0,
				0f, 0.1f, 0.8f, 0,
				0, 0, 0, 1 });
	}
}
