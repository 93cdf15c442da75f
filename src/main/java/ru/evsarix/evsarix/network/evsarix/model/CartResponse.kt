/*
 * Carries the cart state returned by the server: four integers that must be present and three
 * lists that may be null or absent. The JSON names gift_line_items and loyalty_card_promotions map
 * to promoGiftLineItems and loyaltyPromotions.
 */
package ru.evsarix.evsarix.network.evsarix.model

import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.LoyaltyCardPromotion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(@Json(name = "total_quantity") val totalQuantity: Int,
                        @Json(name = "applied_discount") val appliedDiscount: Int,
                        @Json(name = "min_discount") val minDiscount: Int,
                        @Json(name = "max_discount") val maxDiscount: Int,
                        @Json(name = "line_items") val lineItems: List<LineItem>?,
                        @Json(name = "gift_line_items") val promoGiftLineItems: List<GiftLineItem>?,
                        @Json(name = "loyalty_card_promotions") val loyaltyPromotions: List<LoyaltyCardPromotion>?)
