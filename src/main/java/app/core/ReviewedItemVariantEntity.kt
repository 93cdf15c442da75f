/*
 * Holds only the id of a reviewed item variant.
 */
package app.core

data class ReviewedItemVariantEntity(
  val id: Int
)
