/*
 * ImageView that draws its bitmap rotated about the view centre and shrinks it when needed so it
 * fits inside the view. It then outlines the rotated image's bounding box with a gray stroke.
 * onLayout saves the image matrix once, and each onDraw starts from those saved values before
 * applying rotation and scaling. setAngle only stores the angle and redraws.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syritec.syritec.R;

public class RotateImageView extends ImageView {
    private Paint mPaint;
    private float mAngleDegrees = 0f;
    private Rect mFrameRect;
    /**
     * Null until the first layout; onDraw relies on onLayout having filled it.
     */
    private float[] mMatrixValues;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAngle(float degrees){
        mAngleDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Captured only once, so later layouts keep the first matrix as the baseline.
        if (mMatrixValues == null) {
            mMatrixValues = new float[9];
            getImageMatrix().getValues(mMatrixValues);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Matrix matrix = getImageMatrix();
        // Restores the baseline on every frame so rotation and scaling do not pile up across
        // redraws.
        matrix.reset();

        //restore initial matrix values
        matrix.setValues(mMatrixValues);

        // The drawable must be a BitmapDrawable, because the bitmap's size sets the aspect ratio.
        float imageRatio = (float) ((BitmapDrawable) getDrawable()).getBitmap().getWidth() /
                ((BitmapDrawable) getDrawable()).getBitmap().getHeight();

        float viewRatio = (float) getMeasuredWidth() / getMeasuredHeight();

        float imageWidth, imageHeight;

        // Estimates the displayed image size from the aspect ratios; an 800x600 bitmap in a
        // 400x300 view has ratio 1.33, giving 400x300.
        if (imageRatio > 1 || imageRatio > viewRatio) {
            imageWidth = getMeasuredWidth();
            imageHeight = imageWidth / imageRatio;

        } else {
            imageHeight = getMeasuredHeight();
            imageWidth = imageRatio * imageHeight;
        }

        matrix.postRotate(mAngleDegrees, (float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2);

        float diagonal = (float) Math.sqrt(imageHeight * imageHeight + imageWidth * imageWidth);
        // angle0 is the angle between the image diagonal and its vertical side, so diagonal times
        // sin and cos of angle0 plus the rotation give the rotated extents.
        float angle0 = (float) Math.acos(imageHeight / diagonal);

        float angle1 = (float) (Math.toRadians(Math.abs(mAngleDegrees)) + angle0);
        float angle2 = (float) (Math.toRadians(Math.abs(mAngleDegrees)) + -angle0);

        // Despite the names, max(widthA, widthB) is the rotated image's vertical extent and
        // max(heightA, heightB) its horizontal extent. At 0 degrees they equal imageHeight and
        // imageWidth.
        float widthA = (float) Math.abs(Math.cos(angle1) * diagonal);
        float widthB = (float) Math.abs(Math.cos(angle2) * diagonal);
        float heightA = (float) Math.abs(Math.sin(angle1) * diagonal);
        float heightB = (float) Math.abs(Math.sin(angle2) * diagonal);

        // scale down so the rotated image fits into the view bounds
        float scalePercent = Math.min(getMeasuredHeight() /
                Math.max(widthA, widthB), getMeasuredWidth() / Math.max(heightA, heightB));

        // Only shrinks; an image that already fits is never enlarged.
        if (scalePercent < 1) {
            matrix.postScale(scalePercent, scalePercent, getMeasuredWidth()/2f, getMeasuredHeight()/2f);
        }

        setImageMatrix(matrix);

        super.onDraw(canvas);

        // Matches the bounding box to the scaled image; in the 90-degree example the frame is 225
        // wide and 300 high.
        int frameHeight = (int) (Math.max(widthA, widthB) * ((scalePercent < 1) ? scalePercent : 1));
        int frameWidth = (int) (Math.max(heightA, heightB) * ((scalePercent < 1) ? scalePercent : 1));

        // Centres the frame in the view, the same point the rotation and scaling pivot on.
        int frameX = (getMeasuredWidth() - frameWidth) / 2;
        int frameY = (getMeasuredHeight() - frameHeight) / 2;

        mFrameRect.set(frameX, frameY, frameWidth + frameX, frameHeight + frameY);

        canvas.save();
        canvas.drawRect(mFrameRect, mPaint);
        canvas.restore();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(this.getResources().getDimension(R.dimen.divider_height));
        mPaint.setColor(Color.GRAY);

        mFrameRect = new Rect();
    }
}
