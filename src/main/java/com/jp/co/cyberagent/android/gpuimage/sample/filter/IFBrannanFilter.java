/*
 * Fixed colour matrix at full intensity: red is 1.2R+0.1G, green 0.1R+1.1G, and blue is cut to
 * 0.8B.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Contrasty and yellowed.
public class IFBrannanFilter extends GPUImageColorMatrixFilter {
	public IFBrannanFilter(Context context) {
		super(1.0f, new float[] {
				1.2f, 0.1f, 0f, 0,
				0.1f, 1.1f, 0f, 0,
				0f, 0f, 0.8f, 0,
				0, 0, 0, 1 });
	}
}
