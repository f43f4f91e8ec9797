// Stand-in for GPUImage's colour-matrix filter (GPUImage renders through OpenGL ES, which this host
// lacks). colorMatrix is 4x4, one row per output channel (R, G, B, A); intensity mixes it with the
// identity. It is kept as the 4x5 matrix of android.graphics.ColorMatrix.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorMatrixFilter extends GPUImageFilter {
	final float[] colorMatrix = new float[20];

	public GPUImageColorMatrixFilter(float intensity, float[] colorMatrix) {
		for (int i = 0; i < 16; i++)
			this.colorMatrix[i / 4 * 5 + i % 4] = intensity * colorMatrix[i]
					+ (i % 5 == 0 ? 1 - intensity : 0);
	}
}
