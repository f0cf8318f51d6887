/*
 * Text view that applies a typeface picked by a style index from its WorkSansTextView attributes
 * and wraps the click listener so a single click can be skipped. The constructor arguments are
 * kept in protected fields. setOnClickListener installs this view as the actual listener, and
 * onClick either consumes the flag left by preventNextClick or forwards to the stored listener.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;

public class WorkSansTextView extends AppCompatTextView implements View.OnClickListener {

    // *********************************************************************************************
    // Variables
    // *********************************************************************************************

    private static final String TAG = WorkSansTextView.class.getSimpleName();
    /**
     * Kept from construction so subclasses can read the same style inputs later; they are set
     * before the edit-mode check, so they are filled in the layout editor too.
     */
    protected int defStyle;
    protected AttributeSet attrs;
    private boolean ignoreSpannableClick, preventClick;
    private View.OnClickListener clickListener;

    // *********************************************************************************************
    // Constructor
    // *********************************************************************************************

    public WorkSansTextView(@NonNull Context context) {
        super(context);
        onInitTypeface(context, null, 0);
    }

    public WorkSansTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public WorkSansTextView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInitTypeface(context, attrs, defStyle);

    }

    // *********************************************************************************************
    // Methods
    // *********************************************************************************************

    private void onInitTypeface(Context context, AttributeSet attrs, int defStyle) {
        this.attrs = attrs;
        this.defStyle = defStyle;
        if (isInEditMode()) {
            // does not render in layout editor
            return;
        }
        // Index 6 is used when there are no attrs or the attribute is missing; a null typeface
        // from TypefaceManager leaves the inherited typeface in place.
        int styleIndex = 6;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WorkSansTextView, defStyle, 0);
            if (a != null) {
                styleIndex = a.getInt(0, 6);
                a.recycle();
            }
        }
        Typeface typeface = TypefaceManager.obtainTypeface(context, styleIndex);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMovementMethod() != null) {
            getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
        }
        // Code that runs synchronously inside super.onTouchEvent can call ignoreSpannableClick()
        // to see that the touch is already being handled as a view touch; the flag is false again
        // once the call returns.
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
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A prevented click is dropped and the flag reset, so only the one next click is swallowed
        // and later clicks reach clickListener again.
        if (preventClick) {
            preventClick = false;
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
