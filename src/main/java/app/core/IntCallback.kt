package app.core

/**
 * IntCallback
 *
 * Accepts integer values.
 */
interface IntCallback {
    /**
     * The parameter is named rating, but any integer is accepted.
     */
    fun accept(rating: Int)
}
