// Plain stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android.gpuimage; it draws through OpenGL ES 2.0,
// which this host lacks), a Robolectric shadow written from the app's calls: the view keeps the picture and the
// filter it is given and draws nothing; capture hands back the kept picture, unfiltered (nothing renders here).
package gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

    private Bitmap image;
    private GPUImageFilter filter;

    /** No OpenGL surface is made: the view is a plain FrameLayout. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected GPUImageFilter getFilter() {
        return filter;
    }

    /** Nothing is drawn, so the scale type changes nothing. */
    @Implementation
    protected void setScaleType(GPUImage.ScaleType scaleType) {
    }

    /** Nothing renders here, so the capture is the kept picture, unfiltered. */
    @Implementation
    protected Bitmap capture() {
        return image;
    }
}
