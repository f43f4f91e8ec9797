/*
 * Colour matrix whose rows sum to 1.15, 1.05 and 0.95, so a grey of 0.5 becomes (0.575, 0.525,
 * 0.475).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Faded warmth.
public class IFValenciaFilter extends GPUImageColorMatrixFilter {
	public IFValenciaFilter(Context context) {
		super(1.0f, new float[] {
				1.0f, 0.1f, 0.05f, 0,
				0.05f, 0.95f, 0.05f, 0,
				0.05f, 0.05f, 0.85f, 0,
				0, 0, 0, 1 });
	}
}
