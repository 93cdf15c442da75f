package app.core

/**
 * A bought item variant of the user, with the user's review of it when there is one.
 */
data class PurchaseItem(
    val product: FavoriteProduct,
    val review: ReviewUiModel?
) : ListItem {

    /**
     * The id comes from the variant, so variant 42 gives "ITEM_PURCHASE42", and two purchases of
     * the same variant share one id.
     */
    override fun getId(): Any = "ITEM_PURCHASE${product.variantId}"

    fun isReviewed(): Boolean = review != null
}
