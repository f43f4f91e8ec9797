/*
 * Colour matrix whose blue row, 0.1R+0.1G+1.2B, is the strongest, while red falls to 0.9R+0.1B;
 * alpha is unchanged.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Cool, icy tones.
public class IFHudsonFilter extends GPUImageColorMatrixFilter {
	public IFHudsonFilter(Context context) {
		super(1.0f, new float[] {
				0.9f, 0f, 0.1f, 0,
				0f, 1.0f, 0.1f, 0,
				0.1f, 0.1f, 1.2f, 0,
				0, 0, 0, 1 });
	}
}
