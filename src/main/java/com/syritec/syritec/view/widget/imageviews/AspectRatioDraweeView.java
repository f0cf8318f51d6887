/*
 * Fresco drawee view that sizes itself from its width. After the normal measurement it keeps the
 * measured width and forces the height to that width times a stored ratio. The ratio comes from
 * the AspectRatioImageView styleable when inflated from XML, and setAspectRatio swaps it and
 * re-lays out the view.
 */
package com.syritec.syritec.view.widget.imageviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;

public class AspectRatioDraweeView extends SimpleDraweeView {

    private float mAspectRatio = DEFAULT_ASPECT_RATIO;
    public static final float DEFAULT_ASPECT_RATIO = 1.f;


    public AspectRatioDraweeView(Context context) {
        super(context);
    }

    public AspectRatioDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyle, 0);
            // Index 0 of the styleable array; without the attribute the ratio stays 1, which makes
            // a square view.
            mAspectRatio = a.getFloat(0, DEFAULT_ASPECT_RATIO);
            a.recycle();
        }
    }

    public AspectRatioDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The ratio is height over width and the cast truncates, so width 301 with ratio 0.5 gives
        // height 150.
        setMeasuredDimension(width, (int) (width * mAspectRatio));
    }

    /**
     * Gets the view's aspect ratio that is used.
     *
     * @return the view's aspect ratio.
     */
    @Override
    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Sets the view's aspect ratio
     *
     * @param aspectRatio the new aspect ratio
     */
    @Override
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }
}
