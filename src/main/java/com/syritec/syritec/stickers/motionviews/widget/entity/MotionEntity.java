package com.syritec.syritec.stickers.motionviews.widget.entity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.syritec.syritec.stickers.motionviews.utils.MathUtils;
import com.syritec.syritec.stickers.motionviews.viewmodel.Layer;

/**
 * Something that is drawn on the stickers canvas and can be moved, scaled and rotated by touch.
 * Its Layer holds the transform: x and y are the entity's centre in canvas pixels, scale and
 * rotation apply around that centre, and a flipped layer is mirrored horizontally.
 */
public abstract class MotionEntity {

    protected final Layer layer;
    protected final int canvasWidth;
    protected final int canvasHeight;

    private final Matrix matrix = new Matrix();
    /**
     * Corners of the content, before and after the transform: left-top, right-top, right-bottom,
     * left-bottom, as x,y pairs.
     */
    private final float[] srcPoints = new float[8];
    private final float[] destPoints = new float[8];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean isSelected;

    public MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    /**
     * Width of the content before the transform, in pixels.
     */
    public abstract int getWidth();

    /**
     * Height of the content before the transform, in pixels.
     */
    public abstract int getHeight();

    /**
     * Draws the untransformed content with its left-top corner at 0,0.
     */
    protected abstract void drawContent(Canvas canvas, Paint drawingPaint);

    public Layer getLayer() {
        return layer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Puts the entity's centre at the given canvas point.
     */
    public void moveCenterTo(PointF center) {
        layer.setX(center.x);
        layer.setY(center.y);
    }

    /**
     * Moves the centre by the given distance, keeping it on the canvas.
     */
    public void moveBy(float dx, float dy) {
        layer.postTranslate(dx, dy);
        layer.setX(Math.max(0, Math.min(canvasWidth, layer.getX())));
        layer.setY(Math.max(0, Math.min(canvasHeight, layer.getY())));
    }

    /**
     * True when the point lies on the transformed content, tested as its two triangles.
     */
    public boolean pointInLayerRect(PointF point) {
        updateMatrix();
        PointF leftTop = new PointF(destPoints[0], destPoints[1]);
        PointF rightTop = new PointF(destPoints[2], destPoints[3]);
        PointF rightBottom = new PointF(destPoints[4], destPoints[5]);
        PointF leftBottom = new PointF(destPoints[6], destPoints[7]);
        return MathUtils.pointInTriangle(point, leftTop, rightTop, rightBottom)
                || MathUtils.pointInTriangle(point, leftTop, leftBottom, rightBottom);
    }

    public void draw(Canvas canvas, Paint drawingPaint) {
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas, drawingPaint);
        canvas.restore();
        // The border is drawn through the mapped corners, so its width does not scale.
        if (isSelected) {
            Path border = new Path();
            border.moveTo(destPoints[0], destPoints[1]);
            border.lineTo(destPoints[2], destPoints[3]);
            border.lineTo(destPoints[4], destPoints[5]);
            border.lineTo(destPoints[6], destPoints[7]);
            border.close();
            canvas.drawPath(border, borderPaint);
        }
    }

    private void updateMatrix() {
        float width = getWidth();
        float height = getHeight();
        matrix.reset();
        // Centre the content on 0,0 first, so scale, flip and rotation happen around its centre.
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(layer.isFlipped() ? -layer.getScale() : layer.getScale(), layer.getScale());
        matrix.postRotate(layer.getRotationInDegrees());
        matrix.postTranslate(layer.getX(), layer.getY());

        srcPoints[0] = 0;
        srcPoints[1] = 0;
        srcPoints[2] = width;
        srcPoints[3] = 0;
        srcPoints[4] = width;
        srcPoints[5] = height;
        srcPoints[6] = 0;
        srcPoints[7] = height;
        matrix.mapPoints(destPoints, srcPoints);
    }
}
