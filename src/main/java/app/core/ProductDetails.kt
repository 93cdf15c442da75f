package app.core

/**
 * The price panel of the selected demo product. The seek bar runs up to the full [price]
 * ([max]) and rests on the discounted price ([progress]).
 */
data class ProductDetails(
    val price: Int,
    val newPrice: Int,
    val oldPrice: Int,
) {
    /**
     * Example: price 1000 and newPrice 800 give max 1000 and progress 800.
     */
    val max: Int get() = price
    val progress: Int get() = newPrice
}
