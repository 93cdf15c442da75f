/*
 * Holds a fixed, read-only set of two item type strings.
 */
package app.core

object FeaturedItemTypes {
    val FEATURED_ITEM_TYPES = setOf("item_of_the_week", "fixed_price_item")
}
