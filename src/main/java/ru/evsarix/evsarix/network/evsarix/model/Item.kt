/*
 * Describes an item as exchanged in JSON, with @Json mapping each property to a snake_case key.
 * Properties typed without ? must be present and non-null in the input, while the others may be
 * absent or null.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter = true, Moshi looks up ItemJsonAdapter in this package instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "hide_quantity_label")
    val hideQuantityLabel: Boolean?,
    @Json(name = "quantity_in_stock")
    val quantityInStock: Int,
    @Json(name = "discount_threshold")
    val discountThreshold: Int,
    @Json(name = "promotional_discount_threshold")
    val promotionalDiscountThreshold: Int?,
    @Json(name = "price")
    val price: Int,
    @Json(name = "colors")
    val colors: List<ProductColor>?,
    @Json(name = "brand")
    val brand: Brand?,
    @Json(name = "promo_type")
    val promoType: String?,
    @Json(name = "promo_starts_at")
    val promoStartsAt: Date?,
    @Json(name = "promo_ends_at")
    val promoEndsAt: Date?
)
