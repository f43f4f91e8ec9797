/*
 * Colour matrix in which every channel mixes all three inputs; the rows sum to 1.3, 1.1 and 1.0,
 * so white turns warm.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Faded sepia.
public class IFEarlybirdFilter extends GPUImageColorMatrixFilter {
	public IFEarlybirdFilter(Context context) {
		super(1.0f, new float[] {
				0.9f, 0.3f, 0.1f, 0,
				0.25f, 0.75f, 0.1f, 0,
				0.2f, 0.2f, 0.6f, 0,
				0, 0, 0, 1 });
	}
}
