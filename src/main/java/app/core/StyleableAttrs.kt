package app.core

import ru.evsarix.evsarix.R

/**
 * The attribute arrays that custom views read.
 */
object StyleableAttrs {
    /**
     * Aliases of the generated R arrays, gathered in one place.
     */
    val PROFILE_BIG_BUTTON: IntArray = R.styleable.ProfileBigButton
    val TEXT_INDICATOR_BUTTON: IntArray = R.styleable.TextIndicatorButton
    val REVIEW_VIEW: IntArray = R.styleable.ReviewView
}
