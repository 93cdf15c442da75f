package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.SeekBar
import ru.evsarix.evsarix.feature.onboarding.ui.price.OnboardingPriceFragment

/**
 * Stops an animator; [force] also ends it at its final value rather than where it stands.
 */
fun ValueAnimator.cancelAnimator(force: Boolean = false) {
    // Listeners are removed first so that the end or cancel below triggers none of them.
    removeAllListeners()
    removeAllUpdateListeners()
    if (force) end() else cancel()
}

/**
 * Appends [number] grouped by thousands with [separator], signed when [withSign].
 */
fun appendFormattedNumber(number: Int, withSign: Boolean, builder: StringBuilder, separator: Char) {
    // U+2212 is the minus sign, not a hyphen; zero gets '+'.
    if (withSign) builder.append(if (number >= 0) '+' else '\u2212')
    val digits = kotlin.math.abs(number).toString()
    digits.forEachIndexed { i, c ->
        if (i > 0 && (digits.length - i) % 3 == 0) builder.append(separator)
        builder.append(c)
    }
}

/** Keeps the seek bar's range at the state's maximum once the range animation ends. */
class MaxAnimationListener(private val seekBar: SeekBar, private val state: PriceState.Details) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        seekBar.max = state.details.max
    }
}

/** Once the bar has reached the product's price, the hint animation shows that it can move. */
class ProgressAnimationListener(private val fragment: OnboardingPriceFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Skipped once the fragment is no longer resumed, so no hint starts on a hidden screen.
        if (fragment.isResumed) OnboardingPriceFragment.animateSeekBar(fragment)
    }
}

/** When the hint animation ends, the view model learns where the bar stopped. */
class PriceAnimationListener(private val fragment: OnboardingPriceFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.layoutSeekBar.seekBar.let { fragment.viewModel.seekValueChanged(it.progress) }
    }
}
