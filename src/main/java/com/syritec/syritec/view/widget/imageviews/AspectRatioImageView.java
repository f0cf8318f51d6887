/*
 * Plain ImageView with a height of measured width times mAspectRatio, where the ratio comes from
 * the AspectRatioImageView styleable or defaults to 1.
 */
package com.syritec.syritec.view.widget.imageviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syritec.syritec.R;

public class AspectRatioImageView extends ImageView {

    private float mAspectRatio = DEFAULT_ASPECT_RATIO;
    public static final float DEFAULT_ASPECT_RATIO = 1.f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyle, 0);
            // Reads the first attribute of the styleable; the TypedArray is recycled right away
            // because it is a pooled object.
            mAspectRatio = a.getFloat(0, DEFAULT_ASPECT_RATIO);
            a.recycle();
        }
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height the parent allowed is discarded, so width 400 with ratio 0.75 always yields a
        // 400 by 300 view.
        setMeasuredDimension(width, (int) (width * mAspectRatio));
    }

    /**
     * Gets the view's aspect ratio that is used.
     *
     * @return the view's aspect ratio.
     */
    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Sets the view's aspect ratio
     *
     * @param aspectRatio the new aspect ratio
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        // requestLayout makes the next layout pass call onMeasure again with the new ratio.
        requestLayout();
    }
}
