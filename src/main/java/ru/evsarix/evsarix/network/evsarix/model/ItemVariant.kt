/*
 * Holds one purchasable variant of an item as Moshi decodes it from JSON, with its price, discount
 * thresholds, stock, media, reviews and promotion window; each property maps to a snake_case key.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.evsarix.evsarix.network.evsarix.model.review.Review

/**
 * Moshi generates this adapter at compile time. Parsing fails if any non-null key without a
 * default is missing, while photos and imageUrl fall back to null. The Date fields need a Date
 * adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ItemVariant(
    @Json(name = "id") val id: Int,
    @Json(name = "item_id") val itemId: Int,
    @Json(name = "color") val color: ProductColor?,
    @Json(name = "discount_threshold") val discountThreshold: Int,
    @Json(name = "promotional_discount_threshold") val promotionalDiscountThreshold: Int?,
    @Json(name = "min_discount") val minDiscount: Int,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int,
    @Json(name = "quantity_in_stock") val quantityInStock: Int,
    @Json(name = "size") val size: String?,
    @Json(name = "sku") val sku: String,
    @Json(name = "photos") val photos: List<Photo>? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "reviews") val reviews: List<Review>?,
    @Json(name = "url") val url: String,
    @Json(name = "promo_type") val promoType: String?,
    @Json(name = "promo_starts_at") val promoStartsAt: Date?,
    @Json(name = "promo_ends_at") val promoEndsAt: Date?
)
