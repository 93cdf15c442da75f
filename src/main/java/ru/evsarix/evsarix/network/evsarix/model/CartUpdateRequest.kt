/*
 * Request body that nests one integer under a cart object, serialized as
 * {"cart":{"applied_discount":N}}.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartUpdateRequest(
    @Json(name = "cart") val cart: Cart
) {
    @JsonClass(generateAdapter = true)
    data class Cart(
        @Json(name = "applied_discount") val appliedDiscount: Int
    )
}
