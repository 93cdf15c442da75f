/*
 * A data class holding a single integer id, compared by value.
 */
package app.core

data class ViewedPromotionEntity(
    val id: Int
)
