/*
 * Matching rows pull channels together: colour differences shrink to 0.65 of their size while
 * greys brighten by 1.1.
 */
package com.jp.co.cyberagent.android.gpuimage.sample.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

// Faded and flat.
public class IFSierraFilter extends GPUImageColorMatrixFilter {
	public IFSierraFilter(Context context) {
		super(1.0f, new float[] {
				0.8f, 0.15f, 0.15f, 0,
				0.15f, 0.8f, 0.15f, 0,
				0.15f, 0.15f, 0.8f, 0,
				0, 0, 0, 1 });
	}
}
