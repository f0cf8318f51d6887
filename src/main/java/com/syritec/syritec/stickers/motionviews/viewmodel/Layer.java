/*
 * Keeps a sticker's flip flag, rotation, scale and x/y position, changed step by step through the
 * post methods or overwritten through the setters. reset restores the defaults. The scale bounds
 * used by postScale come from getMinScale and getMaxScale, which subclasses can override and which
 * default to Limits.
 */
package com.syritec.syritec.stickers.motionviews.viewmodel;

/**
 * The layer holds transform properties (translation, rotation, scaling) for its entity.
 * The layer is responsible for handling its internal state, given
 * a few commands:
 * - {@link #postTranslate(float, float)}
 * - {@link #postRotate(float)}
 * - {@link #postScale(float)}
 */
public class Layer  {

    private boolean isFlipped;
    private float rotationInDegrees;
    private float scale;
    private float x, y;

    /**
     * The constructor sets the scale to 1, not to the 0.4 returned by initialScale.
     */
    public Layer() {
        reset();
    }

    protected void reset() {
        rotationInDegrees = 0f;
        scale = 1f;
        isFlipped = false;
        x = 0f;
        y = 0f;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void postScale(float diff) {
        float newScale = scale + diff;

        // A step that would cross a bound is dropped, not clamped: 3.9 + 0.2 = 4.1 is rejected, so
        // the scale stays at 3.9.
        if (newScale >= getMinScale() && newScale <= getMaxScale()) {
            scale = newScale;
        }
    }

    public void postRotate(float degrees) {
        rotationInDegrees += degrees;
        // Java's % keeps the sign of the dividend, so the value stays within (-360, 360): 350 + 20
        // gives 10, and -350 - 20 gives -10.
        rotationInDegrees = rotationInDegrees % 360;
    }

    public void postTranslate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void flip() {
        isFlipped = !isFlipped;
    }

    /**
     * Returns rotation information.
     *
     * @return degrees
     */
    public float getRotationInDegrees() {
        return rotationInDegrees;
    }

    public void setRotationInDegrees(float degrees) {
        rotationInDegrees = degrees;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Unlike postScale, this setter skips the min and max check.
     */
    public void setScale(float mScale) {
        scale = mScale;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Returns whether the layer is flipped.
     *
     * @return flip
     */
    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean flipped) {
        isFlipped = flipped;
    }

    protected float getMaxScale() {
        return Limits.MAX_SCALE;
    }

    protected float getMinScale() {
        return Limits.MIN_SCALE;
    }

    public float initialScale() {
        return Limits.INITIAL_ENTITY_SCALE;
    }

    /**
     * Interface fields are implicitly public static final constants.
     */
    interface Limits {
        float MIN_SCALE = 0.06f;
        float MAX_SCALE = 4f;
        float INITIAL_ENTITY_SCALE = 0.4f;
    }
}
