/*
 * Each row sums to 1, so greys stay grey while colour differences grow: red minus green becomes
 * 1.75 times larger.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Strongly saturated.
public class IFLomoFilter extends GPUImageColorMatrixFilter {
	public IFLomoFilter(Context context) {
		super(1.0f, new float[] {
				1.5f, -0.25f, -0.25f, 0,
				-0.25f, 1.5f, -0.25f, 0,
				-0.25f, -0.25f, 1.5f, 0,
				0, 0, 0, 1 });
	}
}
