/*
 * Shows a row of heart images as a rating control and, unless display-only, lets the user pick a
 * whole-number score by tapping or dragging across it. init builds one equally weighted ImageView
 * per star. refreshStars paints each one on or off from mCurrentScore. onTouchEvent turns a touch
 * x into a score, scales the touched star up while it is held, and reports each change to
 * onScoreChanged together with ratingBarTagId. XML attributes are read before init, so the stars
 * are built with the configured count, padding and drawables.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.syritec.syritec.R;

import lombok.Getter;
import lombok.Setter;

public class CustomRatingBar extends LinearLayout {

    /**
     * Receives each score change made by touch; setScore changes the score without calling it.
     */
    @Getter
    @Setter
    private IRatingBarCallbacks onScoreChanged;

    /**
     * Number of star views; changing it through setmMaxStars rebuilds every view.
     */
    protected int mMaxStars = 5;
    protected float mCurrentScore = 0;
    protected float mStarPadding;
    protected int mStarOnResource = R.drawable.syritec_heart_select;
    protected int mStarOffResource = R.drawable.syritec_heart;
    protected boolean mOnlyForDisplay;
    private ImageView[] mStarsViews;

    /**
     * X of the last ACTION_DOWN, used to measure how far a drag has travelled.
     */
    protected double mLastX;
    /**
     * Array index of the star currently scaled up, or -1 when none is.
     */
    protected int mLastStarId;

    /**
     * Id handed back with each callback, so one listener can tell several bars apart.
     */
    private int ratingBarTagId;

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeAttributes(attrs, context);
        init();

        // Lets a pressed star, scaled to 1.2x, draw past its own bounds; only this constructor
        // sets it.
        setClipChildren(false);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeAttributes(attrs, context);
        init();
    }

    public float getScore() {
        return mCurrentScore;
    }

    public void setScore(float score) {
        // Rounds to the nearest half: 3.3 gives round(6.6) = 7, so 3.5. refreshStars lights only
        // whole stars, so 3.5 shows three on and the fourth off.
        mCurrentScore = Math.round(score * 2) / 2f;
        refreshStars();
    }

    public void setmMaxStars(int mMaxStars) {
        this.mMaxStars = mMaxStars;
        // Rebuilds the row so the new count takes effect at once.
        init();
    }

    /**
     * The new drawable shows only after the next refreshStars or rebuild; existing views are not
     * repainted here.
     */
    public void setmStarOnResource(int mStarOnResource) {
        this.mStarOnResource = mStarOnResource;
    }

    public void setmStarOffResource(int mStarOffResource) {
        this.mStarOffResource = mStarOffResource;
    }

    public void setRatingBarTagId(int ratingBarTagId) {
        this.ratingBarTagId = ratingBarTagId;
    }

    /**
     * Passing true enables touch selection; false makes onTouchEvent ignore input.
     */
    public void setScrollToSelect(boolean scrollToSelect) {
        this.mOnlyForDisplay = !scrollToSelect;
    }

    public void initializeAttributes(AttributeSet set, Context context) {
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.CustomRatingBar);

        // Only attributes present in the XML are visited; each raw styleable index below selects
        // one field, and any other index is ignored.
        int attr = a.getIndexCount();
        for (int i = 0; i < attr; i++) {
            int attribute = a.getIndex(i);
            if (attribute == 1)
                mMaxStars = a.getInt(attribute, 5);
            else if (attribute == 7)
                mCurrentScore = a.getFloat(attribute, 0);
            else if (attribute == 5)
                mStarOnResource = a.getResourceId(attribute, R.drawable.syritec_heart_select);
            else if (attribute == 4)
                mStarOffResource = a.getResourceId(attribute, R.drawable.syritec_heart);
            else if (attribute == 6)
                mStarPadding = a.getDimension(attribute, 0f);
            else if (attribute == 2)
                mOnlyForDisplay = a.getBoolean(attribute, false);
        }

        // Returns the TypedArray for reuse, so it must come after the last read.
        a.recycle();
    }

    public void init() {
        mStarsViews = new ImageView[mMaxStars];
        // With zero stars nothing is built and any earlier views stay in place.
        if (mStarsViews.length == 0)
            return;

        mStarsViews = null;
        // Clears the old star views so a rebuild after setmMaxStars does not add a second row.
        removeAllViews();

        mStarsViews = new ImageView[mMaxStars];
        for (int i = 0; i < mMaxStars; i++) {
            ImageView imageView = createStar();
            addView(imageView);
            mStarsViews[i] = imageView;
        }
        refreshStars();
    }

    private float getScoreForPosition(float x) {
        // Splits the width into equal slots and rounds x / slot to the nearest star. For width 500
        // and five stars the slot is 100, so x 260 gives 2.6, hence 3, and x 40 gives 0, which
        // lights none. A negative result becomes 1, and anything past the last slot is clamped to
        // mMaxStars.
        float scoreSize = (float) getWidth() / (float) mMaxStars;
        float value = (x / scoreSize);
        float result = Math.round(value);
        if (result < 0)
            result = 1;
        if (result > mMaxStars)
            result = mMaxStars;
        return result;
    }

    private int getImageForScore(float score) {
        // Maps a score to its star's array index: 3 gives 2, and 0 gives -1, which getImageView
        // turns into null.
        if (score > 0)
            return Math.round(score) - 1;
        else
            return -1;
    }

    public void refreshStars() {
        for (int i = 1; i <= mMaxStars; i++) {
            // Star i is on when i <= score, so a half score leaves its partial star off.
            if (i <= mCurrentScore) //turn on
                mStarsViews[i - 1].setImageResource(mStarOnResource);
            else { //turn off
                // A fresh off drawable is fetched and tinted grey for each off star.
                Drawable starOffResource = ContextCompat.getDrawable(getContext(), mStarOffResource);
                DrawableCompat.setTint(starOffResource, ContextCompat.getColor(getContext(), R.color.grey_text_reg));
                mStarsViews[i - 1].setImageDrawable(starOffResource);
            }
        }
    }

    private ImageView createStar() {
        ImageView imageView = new ImageView(getContext());
        // MATCH_PARENT with weight 1 shares the row's width equally among the stars.
        LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        imageView.setPadding((int) mStarPadding, 0, (int) mStarPadding, 0);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(params);
        Drawable starOffResource = ContextCompat.getDrawable(getContext(), mStarOffResource);
        DrawableCompat.setTint(starOffResource, ContextCompat.getColor(getContext(), R.color.grey_text_reg));
        imageView.setImageDrawable(starOffResource);

        return imageView;
    }

    private ImageView getImageView(int i) {
        // An out-of-range index, including -1, yields null, which both animate helpers skip.
        try {
            return mStarsViews[i];
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every touch so children never receive one and all input reaches onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Display-only bars still consume the gesture but never change the score.
        if (mOnlyForDisplay)
            return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                float oldScore = mCurrentScore;
                mCurrentScore = getScoreForPosition(event.getX());
                animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                mLastStarId = getImageForScore(mCurrentScore);
                if (oldScore != mCurrentScore) {
                    refreshStars();
                    if (onScoreChanged != null)
                        onScoreChanged.scoreChanged(ratingBarTagId, mCurrentScore);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // After a drag of more than 50 px from the down point, asks ancestors not to
                // intercept, so a scrolling parent does not take over.
                if (Math.abs(event.getX() - mLastX) > 50) {
                    requestDisallowInterceptTouchEvent(true);
                }
                float oldMoveScore = mCurrentScore;
                mCurrentScore = getScoreForPosition(event.getX());
                // Only a real score change swaps the enlarged star, repaints and notifies, so
                // moves within one slot do nothing.
                if (oldMoveScore != mCurrentScore) {
                    animateStarRelease(getImageView(mLastStarId));
                    animateStarPressed(getImageView(getImageForScore(mCurrentScore)));
                    mLastStarId = getImageForScore(mCurrentScore);
                    refreshStars();
                    if (onScoreChanged != null)
                        onScoreChanged.scoreChanged(ratingBarTagId, mCurrentScore);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel shrinks the held star back and clears the index.
                animateStarRelease(getImageView(mLastStarId));
                mLastStarId = -1;
                break;
        }
        return true;
    }

    private void animateStarPressed(ImageView imageView) {
        if (imageView != null)
            ViewCompat.animate(imageView).scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
    }

    private void animateStarRelease(ImageView imageView) {
        if (imageView != null)
            ViewCompat.animate(imageView).scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    public interface IRatingBarCallbacks {
        void scoreChanged(int ratingBarTagId, float score);
    }

}
