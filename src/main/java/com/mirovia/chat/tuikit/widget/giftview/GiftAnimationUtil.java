/*
 * The factory methods return ObjectAnimators over View properties without starting them; only
 * startAnimation starts anything, chaining two animators in an AnimatorSet. Callers build the
 * fly-in, pulse and fade animators, then either start them or pass a pair to startAnimation. The
 * returned set can be used to cancel the chain.
 */
package com.mirovia.chat.tuikit.widget.giftview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.widget.TextView;

/**
 * The animators of the combo-gift banner (GiftLayout): flying in from the left, the pulse of the
 * combo number, and flying up while fading out.
 */
public class GiftAnimationUtil {

    /**
     * Moves target horizontally from x "from" to x "to" (translationX) in duration ms.
     */
    public static ObjectAnimator createFlyFromLtoR(View target, float from, float to, long duration,
                                                   TimeInterpolator interpolator) {
        // translationX is an offset from the view's laid-out position: from -300 to 0 slides the
        // view in from 300 px to the left of where it is placed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * One pulse of the combo number: it grows, shrinks a little below its size and settles.
     */
    public static ObjectAnimator scaleGiftNum(TextView target) {
        // The three values are spread evenly over the 400 ms: scale starts at 1.7, is 0.8 at 200
        // ms and ends at 1. Alpha dips to 0.6 at the midpoint.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.6f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY, alpha);
        animator.setDuration(400);
        return animator;
    }

    /**
     * Moves target vertically from translationY "star" to "end" while it fades out, in duration
     * ms after startDelay ms.
     */
    public static ObjectAnimator createFadeAnimator(View target, float star, float end, int duration, int startDelay) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", star, end);
        // Alpha ends at 0 and stays there after the animation, so the view remains invisible until
        // its alpha is set again.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha);
        // The delay runs before the duration: a 300 ms delay with a 500 ms duration ends 800 ms
        // after start.
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Plays animator1 and then animator2, and returns the running set.
     */
    public static AnimatorSet startAnimation(ObjectAnimator animator1, ObjectAnimator animator2) {
        AnimatorSet animSet = new AnimatorSet();
        // animator2 starts when animator1 ends, so the chain lasts the sum of both durations.
        animSet.play(animator1).before(animator2);
        animSet.start();
        return animSet;
    }
}
