package app.core

import ru.evsarix.evsarix.R

/** Colours of the write-a-review button: accented while a review can be written, grey otherwise. */
object ReviewColors {
    /**
     * The text and the stroke use the same colour for the same state.
     */
    val textColor: (Boolean) -> Int = { active -> if (active) R.color.primary_500 else R.color.gray_500 }
    val strokeColor: (Boolean) -> Int = { active -> if (active) R.color.primary_500 else R.color.gray_500 }
}
