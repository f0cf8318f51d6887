/*
 * An AppCompatEditText that always uses the Light typeface, keeps the compound drawables set on
 * it, and adds an error mode and tap detection on those drawables. setHasError changes the hint
 * colour and background tint and swaps the right drawable for an error icon. It then refreshes the
 * drawable state, so onCreateDrawableState can add the custom error state. onTouchEvent tests a
 * press against the bottom, top, left and right drawables, in that order, and reports the first
 * hit to the DrawableClickListener. setErrorHint clears the text and shows a message hint with a
 * shake, and refreshHint restores the hint that was read during construction.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.view.listener.DrawableClickListener;
import com.syritec.syritec.view.util.TypefaceManager;

public class CustomEditText extends AppCompatEditText {

    /**
     * Extra drawable state merged in while in error mode, so selector drawables that declare
     * state_error can change their look.
     */
    private static final int[] STATE_ERROR = {
            R.attr.state_error
    };

    private boolean mHasError;
    private DrawableClickListener clickListener;
    private Drawable drawableRight;
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableBottom;
    private String defaultHint;
    /**
     * Coordinates of the last ACTION_DOWN in view pixels, written by onTouchEvent.
     */
    int actionX, actionY;

    public Drawable getDrawableRight() {
        return drawableRight;
    }

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    {
        // The instance initializer runs after the super constructor returns, so getHint already
        // holds any hint from the XML attributes.
        defaultHint = getHint() != null ? getHint().toString() : null;
    }

    public CustomEditText(Context context) {
        super(context);
        // The typeface is set after super, so it replaces any typeface that came from XML or a
        // style.
        setTypeface(TypefaceManager.obtainTypeface(getContext(), TypefaceManager.Light));
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceManager.obtainTypeface(getContext(), TypefaceManager.Light));
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(TypefaceManager.obtainTypeface(getContext(), TypefaceManager.Light));
    }

    public boolean hasError() {
        return mHasError;
    }

    public void setHasError(boolean hasError) {
        mHasError = hasError;
        if (hasError) {
            this.setHintTextColor(Color.RED);
            // mutate keeps the error tint off other views that share the same background drawable
            // state.
            this.getBackground().mutate().setColorFilter(ContextCompat.
                    getColor(getContext(), R.color.edit_text_error), PorterDuff.Mode.SRC_ATOP);
        } else {
            this.setHintTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_reg));
            // Leaving error mode installs a fresh background drawable rather than removing the
            // filter from the tinted one.
            this.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.abc_edit_text_material));
        }

        // The error icon stands in for the right drawable only in the call below; when the error
        // is cleared, the stored drawableRight is passed again.
        Drawable drawableRight = this.drawableRight;

        if (mHasError) {
            drawableRight = ContextCompat.getDrawable(getContext(), R.drawable.ic_error);
        }

        this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

        // Forces onCreateDrawableState to run again, so STATE_ERROR is added or dropped to match
        // mHasError.
        refreshDrawableState();
    }

    public void setErrorHint(String hint) {
        this.setText("");
        this.setHint(hint);
        this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shakeanim));
    }

    public void refreshHint() {
        this.setHint(defaultHint);
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Asks for one extra slot so the single error state can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mHasError) {
            // if the widget is in error state, merge "state_error" into the current state
            mergeDrawableStates(drawableState, STATE_ERROR);
        }
        return drawableState;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only non-null arguments replace the stored drawables, so a null argument keeps the
        // earlier drawable in the field even though super receives null.
        if (left != null) {
            drawableLeft = left;
        }
        if (right != null) {
            drawableRight = right;
        }
        if (top != null) {
            drawableTop = top;
        }
        if (bottom != null) {
            drawableBottom = bottom;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            actionX = (int) event.getX();
            actionY = (int) event.getY();
            // A bottom or top hit notifies the listener but still passes the event to super, so
            // the field also handles the press.
            if (drawableBottom != null && drawableBottom.getBounds().contains(actionX, actionY)) {
                if (clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                }
                return super.onTouchEvent(event);
            }

            if (drawableTop != null && drawableTop.getBounds().contains(actionX, actionY)) {
                if (clickListener != null) {
                    clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                }
                return super.onTouchEvent(event);
            }

            if (drawableLeft != null) {
                Rect bounds = null;
                bounds = drawableLeft.getBounds();

                int x, y;
                // 13dp converted to pixels and rounded, e.g. at density 2.0 this is 26.5,
                // truncated to 26.
                int extraTapArea = (int) (13 * getResources().getDisplayMetrics().density + 0.5);

                x = actionX;
                y = actionY;

                // Outside the drawable, retry with the touch point shifted by the extra tap area
                if (!bounds.contains(x, y)) {
                    // Trace: a press at (30, 20) with an extra area of 26 gives x = 4 and y = -6;
                    // y falls back to 20, and then x < y sets y to 4, so (4, 4) is tested.
                    x = actionX - extraTapArea;
                    y = actionY - extraTapArea;

                    if (x <= 0) {
                        x = actionX;
                    }
                    if (y <= 0) {
                        y = actionY;
                    }

                    if (x < y) y = x;
                }

                /** Finally check for click **/
                if (bounds.contains(x, y)) {
                    if (clickListener != null) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                        // When a listener handles a left hit, the event is turned into a cancel
                        // and super never sees the press.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
            }
            if (drawableRight != null) {
                Rect bounds = null;
                int x, y;
                // Unlike the left side, this margin is a fixed 13 pixels and is not scaled by
                // density.
                int extraTapArea = 13;

                x = (actionX + extraTapArea);
                y = (actionY - extraTapArea);

                // x is measured back from the right edge, e.g. width 400 and actionX 370 give 400
                // - 383 = 17. y is actionY - 13 unless that value is 0 or less.
                x = getWidth() - x;

                // A press within 13px of the right edge makes x zero or negative, so the margin is
                // added back.
                if (x <= 0) {
                    x += extraTapArea;
                }
                if (y <= 0) {
                    y = actionY;
                }

                bounds = drawableRight.getBounds();

                if (bounds.contains(x, y)) {
                    if (clickListener != null) {
                        clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                    // A right hit with no listener is handled by super, the same as a miss.
                    return super.onTouchEvent(event);
                }
            }
            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        // Drops the drawable references before the superclass finalizer runs.
        drawableRight = null;
        drawableBottom = null;
        drawableLeft = null;
        drawableTop = null;
        super.finalize();
    }

    /**
     * The listener is read on each down press, and null turns reporting off.
     */
    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }
}
