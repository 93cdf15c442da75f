/*
 * Request body that wraps one line-item update under "line_item". Both update fields are optional
 * and default to null.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItemsRequest(
    @Json(name = "line_item")
    val lineItem: LineItemUpdate
) {
    @JsonClass(generateAdapter = true)
    data class LineItemUpdate(
        @Json(name = "quantity")
        val quantity: Int? = null,
        @Json(name = "gift")
        val gift: Boolean? = null
    )

    companion object
}
