package app.core

/**
 * What the price screen's seek bar is to show.
 */
sealed class PriceState {
    /** Move the seek bar to [details], animated or at once. */
    data class Details(val details: ProductDetails, val animate: Boolean) : PriceState()
    /**
     * No product details to show; it carries no data.
     */
    object None : PriceState()
}
