/*
 * Holds six non-null values read from one JSON object: a cart quantity, a delivery token string
 * and four lists of integer ids, each tied to its snake_case key by @Json.
 */
package ru.evsarix.evsarix.network.evsarix.model.stuff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitData(
  @Json(name = "cart_total_quantity") val cartTotalQuantity: Int,
  @Json(name = "evsarix_delivery_api_token") val evsarixDeliveryApiToken: String,
  @Json(name = "favorited_items_ids") val favoriteItemsIds: List<Int>,
  @Json(name = "liked_reviews_ids") val likedReviewsIds: List<Int>,
  @Json(name = "purchased_item_variants_ids") val purchasedItemVariantsIds: List<Int>,
  @Json(name = "reviewed_item_variants_ids") val reviewedItemVariantsIds: List<Int>,
)
