/*
 * Text view that applies a typeface chosen by a style index from the WorkSansTextView attributes
 * and routes clicks through itself so that one click can be suppressed. Every setOnClickListener
 * call stores the caller's listener and registers this view as the real listener. onClick then
 * either consumes a pending preventNextClick flag or forwards to the stored listener. onTouchEvent
 * gives the movement method the first look at each event and marks the superclass touch handling
 * with a flag that other code can query.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;

public class WorkSansExpandableTextView extends ExpandableTextView implements View.OnClickListener {

    // *********************************************************************************************
    // Variables
    // *********************************************************************************************

    private static final String TAG = WorkSansTextView.class.getSimpleName();
    /**
     * ignoreSpannableClick is true only during super.onTouchEvent; preventClick is a one-shot flag
     * set by preventNextClick and cleared by the next onClick.
     */
    private boolean ignoreSpannableClick, preventClick;
    private View.OnClickListener clickListener;

    // *********************************************************************************************
    // Constructor
    // *********************************************************************************************

    public WorkSansExpandableTextView(@NonNull Context context) {
        super(context);
        onInitTypeface(context, null, 0);
    }

    public WorkSansExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public WorkSansExpandableTextView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInitTypeface(context, attrs, defStyle);

    }

    // *********************************************************************************************
    // Methods
    // *********************************************************************************************

    private void onInitTypeface(Context context, AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
            // does not render in layout editor
            return;
        }
        // Index 6 is passed to TypefaceManager when there are no attrs or the attribute is unset;
        // only the first entry of the styleable array is read.
        int styleIndex = 6;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WorkSansTextView, defStyle, 0);
            if (a != null) {
                styleIndex = a.getInt(0, 6);
                a.recycle();
            }
        }

        Typeface tf = TypefaceManager.obtainTypeface(context, styleIndex);
        setTypeface(tf);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMovementMethod() != null) {
            // The movement method sees the raw event before the superclass does; the cast requires
            // the text to be a Spannable whenever a movement method is set.
            getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
        }
        ignoreSpannableClick = true;
        boolean touch = super.onTouchEvent(event);
        ignoreSpannableClick = false;
        return touch;
    }

    public boolean ignoreSpannableClick() {
        return ignoreSpannableClick;
    }


    public void preventNextClick() {
        this.preventClick = true;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.clickListener = l;
        // Registering this view even for a null listener keeps it clickable, so onClick still runs
        // and can clear preventClick.
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (preventClick) {
            preventClick = false;
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
