/*
 * Holds a payment id and the URL of its external form, both required in the JSON.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "id") val id: Int,
    @Json(name = "external_form_url") val externalFormUrl: String
)
