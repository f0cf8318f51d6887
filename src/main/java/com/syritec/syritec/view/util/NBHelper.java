/*
 * Recolors an ImageView by running a zero-length ARGB color animation from one color to another
 * and, on each update, tinting the given drawable and setting it on the view.
 */
package com.syritec.syritec.view.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public class NBHelper
{

    /**
     * With forceTint the drawable itself gets an SRC_IN color filter, so only its opaque pixels
     * take the color. Otherwise it is wrapped and mutated first, so the tint does not reach other
     * drawables that share its constant state.
     */
    private static Drawable getTintDrawable(Drawable drawable, int color, boolean forceTint)
    {
        if (forceTint)
        {
            drawable.clearColorFilter();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        else
        {
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, color);
            return drawable;
        }
    }

    public static void updateDrawableColor(final Drawable drawable,
                                           final ImageView imageView,
                                           int from,
                                           int to, final boolean forceTint)
    {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        // Zero duration makes the color jump to the end value instead of fading.
        colorAnimation.setDuration(0); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {

            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                int currentColor = (int) animator.getAnimatedValue();
                Drawable tintDrawable = getTintDrawable(drawable, currentColor, forceTint);
                imageView.setImageDrawable(tintDrawable);
            }

        });
        colorAnimation.start();
    }

}
