/*
 * A TextView that cuts its text to three lines with a grey "... SeeMore" marker and can animate
 * open to the full text and back. Whenever new text arrives, onMeasure stores the full text in the
 * view's tag. While the view is neither expanded nor expanding, onMeasure then shows a truncated
 * copy instead. expand rebuilds the full text from the tag, measures the heights before and after,
 * and animates the layout height between them. collapse animates back to the height saved by
 * expand and restores the line limit. The expanded, expanding and animating flags keep onMeasure
 * from truncating during or after expansion, and TextHelper styles mentions and tags in both forms
 * using content and the two listeners.
 */
package com.syritec.syritec.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.mention.MentionableContent;
import com.syritec.syritec.util.TextHelper;

public class ExpandableTextView extends TextView {
    private static final String TAG = "ExpandableTextView";
    private static final int MAXMODE_LINES = 1;
    private long animationDuration = 200L;
    /**
     * Height of the truncated view, measured at the start of expand; collapse animates back to it.
     */
    private int collapsedHeight;
    private TimeInterpolator expandInterpolator;
    private TimeInterpolator collapseInterpolator;
    /**
     * Line limit while collapsed, and also the line count past which onMeasure truncates.
     */
    private final int maxLines;
    private boolean expanded;
    private boolean animating;
    /**
     * True from the start of expand until its animation ends, so onMeasure leaves the full text
     * alone while the height grows.
     */
    private boolean expanding;
    private OnExpandListener onExpandListener;
    private TextHelper.OnTagClickListener listener;
    private TextHelper.OnMentionClickListener mentionListener;
    /**
     * Mention data passed to TextHelper whenever styled text is built.
     */
    private MentionableContent content;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxLines = 3;
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }

    public void setOnTagClickListener(TextHelper.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setOnMentionClickListener(TextHelper.OnMentionClickListener listener) {
        mentionListener = listener;
    }

    public void setMentionableContent(MentionableContent content) {
        this.content = content;
    }

    @Override
    public int getMaxLines() {
        return super.getMaxLines();
    }

    public boolean toggle() {
        // Returns whether an animation was started.
        return expanded ? collapse() : expand();
    }

    public boolean expand() {
        // Calls made during an animation are rejected; the flags clear in onAnimationEnd.
        if (expanded || animating || maxLines < 0) {
            return false;
        } else {
            expanding = true;
            animating = true;

            if (onExpandListener != null) {
                onExpandListener.onExpand(this);
            }

            // Measures at the current width with unbounded height to record the truncated text's
            // height before the text is swapped.
            measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            collapsedHeight = getMeasuredHeight();

            // The full text comes from the tag set by onMeasure, so expand needs an earlier
            // measure pass; the touch listener is replaced to match the new spans.
            SpannableStringBuilder sp = TextHelper.getSpannableStringWithMentionsAndTags(getTag().toString(), content, mentionListener, listener);
            setOnTouchListener(new TextHelper.TouchTextView(sp));

            setText(sp);

            // Raises the line limit to the resource value so the next measure gives the expanded
            // height.
            setMaxLines(getResources().getInteger(R.integer.expanded_text_lines_count));

            measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );

            int expandedHeight = getMeasuredHeight();

            // The text already fits, so there is nothing to animate: the flags reset and false is
            // returned, while the full text and raised limit stay in place.
            if (expandedHeight == collapsedHeight) {
                animating = false;
                expanding = false;
                return false;
            }

            // Each frame writes the animated value into a fixed layout height, which drives the
            // visible growth.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Back to WRAP_CONTENT so the height follows the content again.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);

                    expanded = true;
                    animating = false;
                    expanding = false;
                }
            });
            valueAnimator.setInterpolator(expandInterpolator);
            valueAnimator.setDuration(animationDuration).start();

            return true;
        }
    }

    public boolean collapse() {
        if (!expanded || animating || maxLines < 0) {
            return false;
        } else {
            animating = true;

            if (onExpandListener != null) {
                onExpandListener.onCollapse(this);
            }

            // Runs from the current, expanded height down to the collapsedHeight saved by the last
            // expand.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    setLayoutParams(layoutParams);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restoring the line limit only at the end keeps the full text visible while
                    // the height shrinks.
                    setMaxLines(maxLines);

                    // Back to WRAP_CONTENT so the height follows the content again.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);

                    // Clearing expanded lets onMeasure truncate again on a later pass.
                    expanded = false;
                    animating = false;
                }
            });
            valueAnimator.setInterpolator(collapseInterpolator);
            valueAnimator.setDuration(animationDuration).start();

            return true;
        }
    }

    /**
     * Set the duration for the expand/collapse animation.
     * @param animationDuration The length of the animation, in milliseconds.
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Set a new OnExpandListener.
     * @param onExpandListener The new listener.
     */
    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Get the current OnExpandListener.
     * @return The current listener, can be null, if not set.
     */
    public OnExpandListener getOnExpandListener() {
        return onExpandListener;
    }

    /**
     * Set a time interpolator for both expand and collapse animations.
     * @param interpolator TimeInterpolator to be used in this animation.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    /**
     * Set a time interpolator for the expand animation.
     * @param expandInterpolator TimeInterpolator to be used in this animation.
     */
    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    /**
     * Get the current expand animation time interpolator.
     * @return The current expand animation time interpolator.
     */
    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }

    /**
     * Set a time interpolator for the collapse animation.
     * @param collapseInterpolator TimeInterpolator to be used in this animation.
     */
    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    /**
     * Get the current collapse animation time interpolator.
     * @return The current collapse animation time interpolator.
     */
    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // suffix holds the current text without its last 11 characters, the length of "...
        // SeeMore". After truncation that prefix is still inside the stored full text, so the tag
        // survives. New text fails the check and resets the state.
        CharSequence suffix = getText().length() >= 11 ? getText().subSequence(0, getText().length() - 11) : "";

        // getTag is cast to String, so any tag set elsewhere must be a string.
        if (getTag() == null || !((String)getTag()).contains(suffix)) {
            expanded = false;
            expanding = false;
            // The tag keeps the full, untruncated text for expand to restore.
            setTag(getText().toString());
        }

        // Truncates only text longer than maxLines, and never while expanding or expanded.
        if(getLayout() != null && getLayout().getLineCount() > maxLines && !expanding && !expanded) {
            String text;
            // Offset just past the last character of line maxLines. Cutting 11 characters before
            // it and appending the marker keeps the length: endIndex 120 gives 109 characters plus
            // 11, which is 120. With endIndex 11 or less, only the first character is kept.
            int endIndex = getLayout().getLineEnd(maxLines - 1);
            if (11 < endIndex)
                text = getText().subSequence(0, endIndex - 11) + "... SeeMore";
            else
                text = getText().subSequence(0, 1) + "... SeeMore";

            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gray_selector_hint));
            SpannableStringBuilder sp = TextHelper.getSpannableStringWithMentionsAndTags(text, content, mentionListener, listener);
            // Greys exactly the 11-character marker at the end.
            sp.setSpan(fcs, text.length() - 11, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            setOnTouchListener(new TextHelper.TouchTextView(sp));
            setText(sp);

            // Re-measures so the reported size fits the truncated text; on that pass the tag is
            // kept because the new prefix is inside it.
            measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);
        void onCollapse(ExpandableTextView view);
    }
}
