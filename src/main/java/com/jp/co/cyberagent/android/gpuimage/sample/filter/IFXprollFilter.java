/*
 * Red is only scaled by 1.2, while green and blue share a tenth of each other: green is 1.1G+0.1B,
 * blue 0.1G+0.7B.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Cross-processed: green-yellow highlights.
public class IFXprollFilter extends GPUImageColorMatrixFilter {
	public IFXprollFilter(Context context) {
		super(1.0f, new float[] {
				1.2f, 0f, 0f, 0,
				0f, 1.1f, 0.1f, 0,
				0f, 0.1f, 0.7f, 0,
				0, 0, 0, 1 });
	}
}
