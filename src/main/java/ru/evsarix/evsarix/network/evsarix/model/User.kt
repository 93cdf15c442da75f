package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO авторизованного пользователя.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Int,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "birthdate") val birthdate: String?,
    @Json(name = "email") val email: String,
    @Json(name = "gender") val gender: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "balance") val balance: Int,
    @Json(name = "gold_status_expires_at") val goldStatusExpiresAt: String?,
    @Json(name = "gifts_to_receive") val giftsToReceive: Int?,
    @Json(name = "receipts_count") val receiptsCount: Int?,
    @Json(name = "orders_count") val ordersCount: Int?,
    @Json(name = "purchased_item_variants_count") val purchasedItemVariantsCount: Int?,
    @Json(name = "favorites_count") val favoritesCount: Int?,
    @Json(name = "is_new") val isNew: Boolean,
    @Json(name = "api_token") val apiToken: String,
) {
    /** Удобный аксессор, безопасно игнорирующий `null` из ответа. */
    val giftsToReceiveOrZero: Int get() = giftsToReceive ?: 0
}
