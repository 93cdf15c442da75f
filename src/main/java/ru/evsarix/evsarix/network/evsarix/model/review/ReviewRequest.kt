/*
 * Wraps a ReviewToLeave under a single "review" JSON key.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewRequest(
    @Json(name = "review")
    val review: ReviewToLeave
)
