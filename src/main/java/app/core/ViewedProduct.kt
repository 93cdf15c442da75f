/*
 * Pairs a product id with the moment it was viewed.
 */
package app.core

import java.util.Date

data class ViewedProduct(
    val id: Int,
    val viewedAt: Date,
)
