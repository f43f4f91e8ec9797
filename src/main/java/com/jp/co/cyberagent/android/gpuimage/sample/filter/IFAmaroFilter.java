/*
 * Fixed colour matrix at full intensity: only scales channels, red and green by 1.1 and blue by
 * 1.2, without mixing them.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Brighter, with lifted blues.
public class IFAmaroFilter extends GPUImageColorMatrixFilter {
	public IFAmaroFilter(Context context) {
		super(1.0f, new float[] {
				1.1f, 0f, 0f, 0,
				0f, 1.1f, 0f, 0,
				0f, 0f, 1.2f, 0,
				0, 0, 0, 1 });
	}
}
