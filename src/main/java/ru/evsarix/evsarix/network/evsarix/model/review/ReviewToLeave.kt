/*
 * Holds the fields a user submits for a new review; all four are non-null, so every JSON key is
 * required.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewToLeave(
    @Json(name = "message")
    val message: String,
    @Json(name = "pros")
    val pros: String,
    @Json(name = "cons")
    val cons: String,
    @Json(name = "rating")
    val rating: Int
)
