/*
 * Fixed colour matrix at full intensity: red becomes 1.1R+0.1G+0.1B, so red gains most, and alpha
 * passes unchanged.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Warm, pink-tinted tones.
public class IF1977Filter extends GPUImageColorMatrixFilter {
	public IF1977Filter(Context context) {
		super(1.0f, new float[] {
				1.1f, 0.1f, 0.1f, 0,
				0f, 1.0f, 0.1f, 0,
				0.1f, 0.1f, 0.9f, 0,
				0, 0, 0, 1 });
	}
}
