package app.core

/**
 * Holds only the id of a purchased item variant (table `purchased_item_variants`).
 */
data class PurchasedItemVariant(val id: Int)
