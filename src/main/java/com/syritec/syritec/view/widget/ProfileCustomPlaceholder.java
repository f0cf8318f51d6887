/*
 * Empty frame that callers fill at runtime with a layout of their choice and then make visible.
 * One overload also looks up an action view by id inside that layout and attaches a click listener
 * to it if it is found.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class ProfileCustomPlaceholder extends FrameLayout {
    View actionView;

    public ProfileCustomPlaceholder(Context context) {
        super(context);
    }

    public ProfileCustomPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileCustomPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates another copy of the layout into this frame, because nothing already there
     * is removed first.
     */
    public void setupPlaceHolder(int layoutResId, int actionViewId, OnClickListener onClickListener) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        actionView = findViewById(actionViewId);
        // If the id is not in the inflated layout, no listener is attached, but the placeholder is
        // still shown.
        if (actionView != null) {
            actionView.setOnClickListener(onClickListener);
        }
        setVisibility(VISIBLE);
    }

    public void setupPlaceHolder(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        setVisibility(VISIBLE);
    }
}
