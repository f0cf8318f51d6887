/*
 * A hidden banner that slides in on showBanner and, when tapped, plays its out animation and
 * notifies the listener. Both animations are loaded once in the constructor, and their listeners
 * switch visibility. The view is shown as the in animation starts and set to GONE only when the
 * out animation ends. The title is a string resource whose last 14 characters are drawn underlined
 * and white in a custom typeface.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;

public class FilterBannerView extends LinearLayout {

    View contentView;
    private WorkSansTextView tvTitle;
    private OnClearFilterBannerClickListener listener;
    private Animation inAnim;
    private Animation outAnim;

    /**
     * Hides the banner only at the end, so the out animation plays while it is still visible.
     */
    private Animation.AnimationListener outListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            FilterBannerView.this.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The view starts GONE, so it must become visible as the in animation starts or nothing would
     * be seen.
     */
    private Animation.AnimationListener inListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            FilterBannerView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            FilterBannerView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public FilterBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true returns the root, so contentView is this banner and its
        // click listener covers the whole banner.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_clear, this, true);
        tvTitle = (WorkSansTextView) findViewById(R.id.tvFilterTitle);
        inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.filter_in_anim);
        inAnim.setAnimationListener(inListener);

        outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.filter_out_anim);
        outAnim.setAnimationListener(outListener);

        setVisibility(GONE);

        setupTitle();
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called at once, without waiting for the out animation to finish.
                startAnimation(outAnim);
                if(listener != null)
                    listener.onClearClick();
            }
        });
    }

    public void showBanner(){
        startAnimation(inAnim);
    }

    public void setListener(OnClearFilterBannerClickListener listener) {
        this.listener = listener;
    }

    private void setupTitle() {
        SpannableString text = new SpannableString(getContext().getString(R.string.currently_in_filter_mode_press_to_clear));
        // Underlined white style on the last 14 characters
        text.setSpan(new CustomTypefaceSpan(TypefaceManager.obtainTypeface(getContext(), 6)) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }, text.length() - 14, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTitle.setText(text);
    }

    public interface OnClearFilterBannerClickListener {
        void onClearClick();
    }
}
