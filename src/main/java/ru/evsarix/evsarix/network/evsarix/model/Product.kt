/*
 * Describes one product as received in JSON: identity, stock, brand, rating, variants, spec
 * fields, reviews and its collection. Each property is bound to a snake_case key.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.evsarix.evsarix.network.evsarix.model.review.Review

/**
 * Only rating, sizeChartUrl and hideQuantityLabel have nullable types; every other property needs
 * a non-null value to build a Product.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "gift")
    val gift: Boolean,
    @Json(name = "quantity_in_stock")
    val quantityInStock: Int,
    @Json(name = "brand")
    val brand: Brand,
    @Json(name = "rating")
    val rating: Double?,
    @Json(name = "item_variants")
    val itemVariants: List<ItemVariant>,
    @Json(name = "spec_fields")
    val specFields: List<SpecField>,
    @Json(name = "reviews")
    val reviews: List<Review>,
    @Json(name = "reviews_count")
    val reviewsCount: Int,
    @Json(name = "size_chart_url")
    val sizeChartUrl: String?,
    @Json(name = "collection")
    val collection: ProductCollection,
    @Json(name = "hide_quantity_label")
    val hideQuantityLabel: Boolean?
)
