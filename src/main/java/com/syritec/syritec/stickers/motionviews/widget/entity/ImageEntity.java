/*
 * Supplies a bitmap as the content of a MotionEntity. The bitmap's pixel size is the untransformed
 * size that the base class centres, scales, flips and rotates. Drawing it at 0,0 lets the base
 * class's matrix place it on the canvas.
 */
package com.syritec.syritec.stickers.motionviews.widget.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syritec.syritec.stickers.motionviews.viewmodel.Layer;

/**
 * A sticker picture. It starts in the middle of the canvas at the layer's initial scale.
 */
public class ImageEntity extends MotionEntity {

    private final Bitmap bitmap;

    public ImageEntity(Layer layer, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(layer, canvasWidth, canvasHeight);
        this.bitmap = bitmap;
        layer.setScale(layer.initialScale());
        // Any position the layer already held is overwritten. The 2f keeps odd sizes exact: a
        // 1081-pixel-wide canvas gives 540.5.
        layer.setX(canvasWidth / 2f);
        layer.setY(canvasHeight / 2f);
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas, Paint drawingPaint) {
        canvas.drawBitmap(bitmap, 0, 0, drawingPaint);
    }
}
