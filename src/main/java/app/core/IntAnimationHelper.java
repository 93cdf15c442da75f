/*
 * Integer-valued animation built on BaseAnimation. createAnimator returns a 350 ms ValueAnimator
 * with accelerate-decelerate timing, whose updates go to an IntUpdateListener bound to this
 * helper. createIntHolder makes named int holders that supply the animated values, and setFraction
 * moves an existing animator to a point in its timeline.
 */
package app.core;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class IntAnimationHelper extends BaseAnimation {
    public int startValue = -1;
    public int endValue = -1;
    public AnimationValue evaluatorHelper = new AnimationValue();

    public IntAnimationHelper(AnimationController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public Animator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new IntUpdateListener(this));
        return animator;
    }

    public final PropertyValuesHolder createIntHolder(String propertyName, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        // IntEvaluator computes from + fraction × (to − from) and casts the result to int at each
        // frame.
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public BaseAnimation setFraction(float f) {
        Animator animator = this.animator;
        if (animator != null) {
            // The play time is the fraction times this.duration, for example 0.5 with a duration
            // of 350 gives 175; the fraction is not clamped.
            long playTime = (long) (f * this.duration);
            // Seeking is skipped until value holders are set, since a ValueAnimator with no values
            // has nothing to move between.
            if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) this.animator).getValues().length > 0) {
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }
}
