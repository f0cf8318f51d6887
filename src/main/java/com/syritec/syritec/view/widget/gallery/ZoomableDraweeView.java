/*
 * Zooms and pans a Fresco drawee by keeping one Matrix that onDraw applies to the canvas before
 * the drawee draws itself. Every touch event goes to a pinch detector and to a tap-and-scroll
 * detector. Pinch, double tap and scroll change the matrix, then onTransformChanged clamps it so
 * the zoom never drops below 1 and the scaled picture still covers the view, and redraws. While
 * zoomed, or while more than one finger is down, the parent is asked not to take the touch stream.
 */
package com.syritec.syritec.view.widget.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee that can be zoomed by pinching or double tapping and panned while zoomed. A single tap
 * counts as a click. While zoomed, the parent (the gallery pager) is kept from taking the drag.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /**
     * Upper bound that onScale clamps pinches to; a double tap only zooms from 1 to
     * DOUBLE_TAP_SCALE, so it stays below this bound.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix transform = new Matrix();
    /**
     * Scratch array that getScale fills on every call, so reading the zoom allocates nothing per
     * touch event.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The result is kept between 1 (not zoomed) and MAX_SCALE.
                float scale = getScale();
                // Limits the factor so the new scale lands in [1, MAX_SCALE]. For example, at
                // scale 2.5 a factor of 1.5 becomes min(1.5, 3/2.5=1.2)=1.2, giving 3; at scale 2
                // a factor of 0.3 becomes max(1/2=0.5, 0.3)=0.5, giving 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                transform.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                onTransformChanged();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap timeout has passed, so a double tap never also
                // counts as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: a zoomed view goes back to identity, and an unzoomed one zooms
                // 2x about the tapped point before being clamped.
                if (isScaled()) {
                    resetScale();
                } else {
                    transform.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    onTransformChanged();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isScaled()) {
                    // distanceX and distanceY are the last position minus the current one, so they
                    // are negated to make the picture follow the finger; an unzoomed view does not
                    // pan.
                    transform.postTranslate(-distanceX, -distanceY);
                    onTransformChanged();
                }
                return true;
            }
        });
    }

    public boolean isScaled() {
        return getScale() > 1f;
    }

    public void resetScale() {
        transform.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the zoom matrix confined to this view's own drawing.
        canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a scroll can share one gesture.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Passing false when unzoomed with one finger gives the parent the drag back, so the
            // pager can still swipe between pictures.
            getParent().requestDisallowInterceptTouchEvent(isScaled() || event.getPointerCount() > 1);
        }
        // Always claims the event, so the rest of the gesture keeps coming here.
        return true;
    }

    private float getScale() {
        transform.getValues(values);
        // Only uniform scales and translations are ever applied, so the x scale alone gives the
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed view covering its own bounds, so no empty edge can be dragged in.
     */
    private void onTransformChanged() {
        // At a scale of 1 or less the matrix is reset, which also drops any leftover offset.
        if (getScale() <= 1f) {
            transform.reset();
        } else {
            // Maps the view's bounds through the matrix to see where the picture's edges land.
            // With width 100 and scale 2, left 10 gives dx -10; left -150 and right 50 give dx
            // 100-50 = 50.
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            transform.mapRect(bounds);
            float dx = 0;
            float dy = 0;
            if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < getWidth()) {
                dx = getWidth() - bounds.right;
            }
            if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < getHeight()) {
                dy = getHeight() - bounds.bottom;
            }
            transform.postTranslate(dx, dy);
        }
        invalidate();
    }
}
