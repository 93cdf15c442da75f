/*
 * Request payload carrying the chosen collection category ids as one JSON integer array.
 */
package ru.evsarix.evsarix.network.evsarix.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveInterestsRequestBody(
    @Json(name = "collection_category_ids") val collectionCategoriesIds: List<Int>
)
