/*
 * A compound widget that inflates a layout with an icon, an arrow, a hint, a label and a value
 * text, then switches those views between an empty and a filled state. setChosenValue shows the
 * hint in the empty state, and the label plus the value with an activated icon in the filled
 * state. setHasError tints the icon and hint and plays a shake animation, and clearing the error
 * restores the normal colours. Every setter relies on init having looked up the child views, and
 * every constructor reaches init through the chained this(...) calls.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;

/**
 * Chooser widget with icon, hint, label and chosen value
 */
public class ChooserView extends RelativeLayout {

    private ImageView mIconImageView;
    private ImageView mArrowImageView;
    private TextView mHintTextView;
    private TextView mLabelTextView;
    private TextView mTextView;

    public ChooserView(Context context) {
        this(context, null);
    }

    public ChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The only constructor that does any work; the shorter ones pass null attrs and defStyle 0
     * here, so init runs exactly once per instance.
     */
    public ChooserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Set new hint
     */
    public void setHint(String hint) {
        mHintTextView.setText(hint);
    }

    /**
     * Set new hint as string resID
     */
    public void setHint(@StringRes int id) {
        mHintTextView.setText(id);
    }

    /**
     * Set new label
     */
    public void setLabel(String label) {
        mLabelTextView.setText(label);
    }

    /**
     * Set new label as string resID
     */
    public void setLabel(@StringRes int id) {
        mLabelTextView.setText(id);
    }

    /**
     * Sets the text to be displayed. and sets the hint invisible.
     */
    public void setChosenValue(String text) {
        // TextUtils.isEmpty treats null and "" alike, so either value returns the widget to the
        // hint state.
        if(!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
            mTextView.setVisibility(VISIBLE);
            mLabelTextView.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden views' space, so the widget keeps its
            // size when it switches state.
            mHintTextView.setVisibility(INVISIBLE);
            // The activated flag lets a state-list icon drawable show a different look once a
            // value is chosen.
            mIconImageView.setActivated(true);
        } else {
            mTextView.setVisibility(INVISIBLE);
            mLabelTextView.setVisibility(INVISIBLE);
            mHintTextView.setVisibility(VISIBLE);
            mIconImageView.setActivated(false);
        }
    }

    /**
     * Set whether arrow is visible
     */
    public void setOpenable(boolean openable) {
        // INVISIBLE keeps the arrow's space reserved, so toggling it does not shift the other
        // views.
        mArrowImageView.setVisibility(openable ? VISIBLE : INVISIBLE);
    }

    /**
     * Set whether the widget is in an error state.
     */
    public void setHasError(boolean hasError) {
        if(hasError) {
            // Without an icon drawable only the hint colour and the shake show the error.
            if (mIconImageView.getDrawable() != null) {
                // The icon drawable is tinted with SRC_IN, so its own colours are replaced by the
                // error colour. Without a drawable, only the hint colour and the shake show the
                // error.
                mIconImageView.getDrawable().setColorFilter(
                        ContextCompat.getColor(getContext(), R.color.edit_text_error),
                        PorterDuff.Mode.SRC_IN);
            }
            mHintTextView.setTextColor(Color.RED);
            // Clearing first restarts the shake on repeated error calls instead of leaving an
            // earlier run in place.
            clearAnimation();
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        } else {
            if (mIconImageView.getDrawable() != null) {
                // Removes the tint set by the error branch; the hint then returns to the selector
                // colour below.
                mIconImageView.getDrawable().clearColorFilter();
            }
            mHintTextView.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.gray_selector_hint));
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this view as the root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.view_chooser, this);

        int pad = getResources().getDimensionPixelSize(R.dimen.chooser_view_start_end_padding);
        int tb = getResources().getDimensionPixelSize(R.dimen.chooser_view_top_bottom_padding);
        // These padding values come from dimension resources and replace any padding set in XML.
        setPadding(pad, tb, pad, tb);

        mIconImageView = (ImageView) findViewById(R.id.iv_selector_icon);
        mArrowImageView = (ImageView) findViewById(R.id.iv_arrow);
        mHintTextView = (TextView) findViewById(R.id.tv_hint);
        mLabelTextView = (TextView) findViewById(R.id.tv_label);
        mTextView = (TextView) findViewById(R.id.tv_text);
        // Starts in the empty state, like setChosenValue with null, except that the icon's
        // activated flag is left untouched.
        mLabelTextView.setVisibility(INVISIBLE);
        mTextView.setVisibility(INVISIBLE);

        if (attrs != null) {
            TypedArray attributeArray = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.ChooserView,
                    defStyle, 0);

            mHintTextView.setText(attributeArray.getString(R.styleable.ChooserView_hint));
            mLabelTextView.setText(attributeArray.getString(R.styleable.ChooserView_label));
            // If no icon attribute is set, getResourceId falls back to defStyle, which is 0 when
            // the shorter constructors were used.
            mIconImageView.setImageResource(
                    attributeArray.getResourceId(R.styleable.ChooserView_icon, defStyle));
            boolean openable = attributeArray.getBoolean(R.styleable.ChooserView_openable, false);
            setOpenable(openable);

            // The TypedArray is returned for reuse and must not be read after this call.
            attributeArray.recycle();
        }
    }
}
