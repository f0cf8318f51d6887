/*
 * Floating near-me button that animates in and out and reports taps to an
 * OnNearMeBtnClickListener. Showing runs showAnim; when it ends, the view becomes visible and the
 * arrow and two text animations start, each listener revealing its own child. Hiding runs
 * hideAnim; when it ends, the view and its children become invisible. isEnabled gates the public
 * show and hide calls and showing on scroll, while isAnimationStarted lets the nested-scroll
 * behaviour avoid starting an animation while another one is running. The view starts GONE, so
 * setNearMeBtnEnabled must run before showNearBtn or scrolling can bring it up.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.syritec.syritec.R;

public class NearButton extends FrameLayout{

    private OnNearMeBtnClickListener listener;
    private WorkSansTextView tvMe;
    private WorkSansTextView tvNear;
    private ImageView ivArrow;

    private Animation showAnim;
    private Animation hideAnim;
    private Animation meAnim;
    private Animation nearAnim;
    private Animation arrowAnim;

    /**
     * True while the show, hide or arrow animation runs. It is cleared when show and hide end and
     * when the arrow ends, and only the scroll behaviour reads it.
     */
    private boolean isAnimationStarted = false;
    /**
     * Set by setNearMeBtnEnabled and cleared by disableNearMeBtn.
     */
    private boolean isEnabled = false;


    private Animation.AnimationListener meListener =  new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            tvMe.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Animation.AnimationListener nearListener =  new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            tvNear.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The arrow is visible only while its animation runs. Its end also clears isAnimationStarted,
     * which marks the whole show sequence as finished.
     */
    private Animation.AnimationListener arrowListener =  new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            ivArrow.setVisibility(VISIBLE);
            isAnimationStarted = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            ivArrow.setVisibility(INVISIBLE);
            isAnimationStarted = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Animation.AnimationListener showListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isAnimationStarted = true;

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flag is cleared here and set again at once by startContentAnim, so it stays true
            // until the arrow animation ends.
            NearButton.this.setVisibility(VISIBLE);
            isAnimationStarted = false;
            startContentAnim();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isAnimationStarted = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE rather than GONE keeps the layout space; the scroll behaviour treats both
            // states as not visible.
            NearButton.this.setVisibility(INVISIBLE);
            hideContent();
            isAnimationStarted = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public interface OnNearMeBtnClickListener{
        void onNearMeClick();
    }

    public NearButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_near_btn, this, true);

        this.tvMe = findViewById(R.id.tvMe);
        this.tvNear = findViewById(R.id.tvNear);
        this.ivArrow = findViewById(R.id.ivArrowIcon);

        meAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_me_text);
        nearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_nera_text);
        arrowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_rotate_icon_near);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.near_btn_hide);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.near_btn_show);

        hideAnim.setAnimationListener(hideListener);
        showAnim.setAnimationListener(showListener);
        arrowAnim.setAnimationListener(arrowListener);
        meAnim.setAnimationListener(meListener);

        // Hidden until setNearMeBtnEnabled plays the show animation.
        this.setVisibility(GONE);

        // A tap hides the button whatever isEnabled is, then notifies the listener.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NearButton.this.startAnimation(hideAnim);
                if (listener != null){
                    listener.onNearMeClick();
                }
            }
        });

        nearAnim.setAnimationListener(nearListener);
    }

    public void setOnNearMeBtnClickListener(OnNearMeBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Enables and shows in one call.
     */
    public void setNearMeBtnEnabled(){
        isEnabled = true;
        this.startAnimation(showAnim);
    }

    public void showNearBtn(){
        // Unlike hideNearBtn there is no visibility check, so calling this while the button is
        // shown replays the show animation.
        if (isEnabled) {
            this.startAnimation(showAnim);
        }
    }

    public void hideNearBtn(){
        if (isEnabled) {
            // Animates out only when visible, so repeated hides don't replay the animation.
            if (this.getVisibility() == VISIBLE) {
                this.startAnimation(hideAnim);
            }
        }
    }

    /**
     * Plays the hide animation even when the button is already hidden.
     */
    public void disableNearMeBtn(){
        isEnabled = false;
        this.startAnimation(hideAnim);
    }

    private void startContentAnim(){
        isAnimationStarted = true;
        this.ivArrow.startAnimation(arrowAnim);
        tvMe.startAnimation(meAnim);
        tvNear.startAnimation(nearAnim);
    }

    private void hideContent(){
        tvMe.setVisibility(INVISIBLE);
        tvNear.setVisibility(INVISIBLE);
        ivArrow.setVisibility(INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Inner, non-static class, so it reads the outer button's flags and animations directly. A
     * positive consumed vertical scroll hides a visible button. A negative one shows a hidden
     * button if it is enabled. Both cases are skipped while an animation is running.
     */
    class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<NearButton> {

        public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
            super();
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,NearButton child, View directTargetChild, View target, int nestedScrollAxes) {
            // Only vertical nested scrolls are accepted, so horizontal scrolling never toggles the
            // button.
            return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, NearButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            // The hide path doesn't check isEnabled, so scrolling hides a visible button even when
            // it is disabled.
            if (dyConsumed > 0 && child.getVisibility() == VISIBLE) {
                if (!isAnimationStarted){
                    NearButton.this.startAnimation(hideAnim);
                }
            } else if (dyConsumed < 0 && child.getVisibility() != VISIBLE && !isAnimationStarted && isEnabled) {
                NearButton.this.startAnimation(showAnim);
            }
        }
    }
}
