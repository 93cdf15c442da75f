/*
 * Generic wrapper for a paged response. It holds the "data" list of items and a "meta" block whose
 * four required integers describe the current page and the totals.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationData<T>(
    @Json(name = "data")
    val value: List<T>,
    @Json(name = "meta")
    val meta: Meta,
) {
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "current_page")
        val currentPage: Int,
        @Json(name = "limit_value")
        val limitValue: Int,
        @Json(name = "total_count")
        val totalCount: Int,
        @Json(name = "total_pages")
        val totalPages: Int
    )
}
