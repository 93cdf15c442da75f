/*
 * Holds the id, link URL and image URL for one banner.
 */
package app.core

data class BannerUiModel(
    val id: Int,
    val url: String,
    val imageUrl: String,
)
