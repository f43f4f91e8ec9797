// Stand-in for GPUImage's base filter (GPUImage renders through OpenGL ES, which this host lacks):
// GPUImage returns an unchanged copy for it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
