package app.core

/**
 * Promo types shown with their own label and colour.
 */
object SpecialPromoTypes {
    /**
     * Exact server type strings; a type not listed here is not special.
     */
    val all = listOf("sale_item", "item_of_the_week", "fixed_price_item")
}
