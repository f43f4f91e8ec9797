// Stand-in for GPUImage, which renders through OpenGL ES, absent from this host: it applies a
// colour-matrix filter to the pixels on the CPU and returns a copy of the image for any other filter.
// The source bitmap is never changed.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.List;

public class GPUImage {
	private GPUImageFilter filter = new GPUImageFilter();
	private Bitmap image;

	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	public Bitmap getBitmapWithFilterApplied() {
		return apply(image, filter);
	}

	public static void getBitmapForMultipleFilters(Bitmap bitmap, List<GPUImageFilter> filters,
			ResponseListener<Bitmap> listener) {
		for (GPUImageFilter filter : filters)
			listener.response(apply(bitmap, filter));
	}

	private static Bitmap apply(Bitmap bitmap, GPUImageFilter filter) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		// Only colour-matrix filters change pixels here; any other filter gives an unchanged copy,
		// unlike GPUImage, which runs each filter's shader.
		if (filter instanceof GPUImageColorMatrixFilter)
			paint.setColorFilter(new ColorMatrixColorFilter(
					((GPUImageColorMatrixFilter) filter).colorMatrix));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	public interface ResponseListener<T> {
		void response(T item);
	}
}
