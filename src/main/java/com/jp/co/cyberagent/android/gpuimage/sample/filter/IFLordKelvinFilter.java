/*
 * Blue is cut to 0.6B and red raised to 1.3R+0.1G, so a grey of 0.5 ends as (0.7, 0.55, 0.3).
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Burnt orange.
public class IFLordKelvinFilter extends GPUImageColorMatrixFilter {
	public IFLordKelvinFilter(Context context) {
		super(1.0f, new float[] {
				1.3f, 0.1f, 0f, 0,
				0.1f, 1.0f, 0f, 0,
				0f, 0f, 0.6f, 0,
				0, 0, 0, 1 });
	}
}
