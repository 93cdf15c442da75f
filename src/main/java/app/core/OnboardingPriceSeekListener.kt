/*
 * Copies each animation frame's value into the onboarding price seek bar's progress, so the bar
 * follows the animator; the animated value must be an Int or the cast throws.
 */
package app.core

import android.animation.ValueAnimator
import ru.evsarix.evsarix.feature.onboarding.ui.price.OnboardingPriceFragment

class OnboardingPriceSeekListener(private val fragment: OnboardingPriceFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.binding.layoutSeekBar.seekBar.progress = valueAnimator.animatedValue as Int
    }
}
