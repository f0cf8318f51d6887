/*
 * Animates shared views' bounds, transforms and image matrices together as one transition set,
 * with a duration the caller chooses.
 */
package com.syritec.syritec.view.util;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.view.animation.AnticipateOvershootInterpolator;

public class DetailTransition extends TransitionSet
{

    public DetailTransition(int duration)
    {
        setOrdering(ORDERING_TOGETHER);
        // The anticipate-overshoot interpolator pulls each change back a little before it moves,
        // then carries it past its end before it settles.
        addTransition(new ChangeBounds()).
                addTransition(new ChangeTransform()).
                addTransition(new ChangeImageTransform()).
                setDuration(duration)
                .setStartDelay(10).setInterpolator(new AnticipateOvershootInterpolator());
    }
}
