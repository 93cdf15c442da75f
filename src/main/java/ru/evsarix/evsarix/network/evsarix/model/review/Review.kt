/*
 * Holds one review as read from or written to JSON, with each @Json name tying a snake_case key to
 * a property; only itemVariantId, name, pros, cons and rating may be null.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Review(
    @Json(name = "id")
    val id: Int,
    @Json(name = "item_variant_id")
    val itemVariantId: Int?,
    @Json(name = "message")
    val message: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "pros")
    val pros: String?,
    @Json(name = "cons")
    val cons: String?,
    @Json(name = "rating")
    val rating: Int?,
    @Json(name = "likes_count")
    val likesCount: Int
)
