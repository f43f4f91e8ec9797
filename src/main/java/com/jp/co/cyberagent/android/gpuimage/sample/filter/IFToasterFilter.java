/*
 * Red becomes 1.4R+0.1G, green 0.1R+G and blue only 0.7B, so a grey of 0.5 becomes (0.75, 0.55,
 * 0.35).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Strongly warm, burnt.
public class IFToasterFilter extends GPUImageColorMatrixFilter {
	public IFToasterFilter(Context context) {
		super(1.0f, new float[] {
				1.4f, 0.1f, 0f, 0,
				0.1f, 1.0f, 0f, 0,
				0f, 0f, 0.7f, 0,
				0, 0, 0, 1 });
	}
}
