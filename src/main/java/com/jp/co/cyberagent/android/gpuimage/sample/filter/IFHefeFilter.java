/*
 * Negative off-diagonal terms push channels apart: a grey of 0.5 becomes red 0.55, green 0.5 and
 * blue 0.35.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Warm and saturated.
public class IFHefeFilter extends GPUImageColorMatrixFilter {
	public IFHefeFilter(Context context) {
		super(1.0f, new float[] {
				1.3f, -0.1f, -0.1f, 0,
				-0.1f, 1.2f, -0.1f, 0,
				-0.1f, -0.1f, 0.9f, 0,
				0, 0, 0, 1 });
	}
}
