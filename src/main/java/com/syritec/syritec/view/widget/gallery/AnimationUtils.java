/*
 * A static helper that switches a view between shown and gone with an alpha fade lasting the
 * system double-tap timeout.
 */
package com.syritec.syritec.view.widget.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewConfiguration;

public final class AnimationUtils {


    /**
     * Throwing blocks instantiation, including through reflection.
     */
    private AnimationUtils() {
        throw new AssertionError();
    }


    public static void animateVisibility(final View view) {

        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden, and the view
        // fades in from alpha 0 to 1.
        final boolean isVisible = view.getVisibility() == View.VISIBLE;
        final ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, "alpha", isVisible ? 1f : 0f, isVisible ? 0f : 1f);
        animator.setDuration(ViewConfiguration.getDoubleTapTimeout());
        // When fading out, GONE is set only at the end so the fade stays visible. When fading in,
        // VISIBLE is set before start so the rising alpha can be seen.
        if (isVisible) {
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.VISIBLE);
        }
        animator.start();
    }

}
