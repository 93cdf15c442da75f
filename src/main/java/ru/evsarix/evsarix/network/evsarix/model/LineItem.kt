/*
 * Holds one cart line parsed with Moshi. The @Json names map the snake_case keys, and gift, cart
 * and discount are typed to allow null.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItem (
    @Json(name = "id") val id: Int,
    @Json(name = "gift") val gift: Boolean?,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "item_name") val itemName: String,
    @Json(name = "item_variant") val itemVariant: ItemVariant,
    @Json(name = "cart") val cart: CartResponse?,
    @Json(name = "discount") val discount: Int?
)
