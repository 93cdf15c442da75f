package app.core

import ru.evsarix.evsarix.R

/**
 * The attribute arrays that custom views read.
 */
object StyleableAttrs {
    val TEXT_INDICATOR_BUTTON: IntArray = R.styleable.TextIndicatorButton
}
