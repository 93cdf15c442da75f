/*
 * Mutable list item for one review, identified by a string key built from reviewId, with its like
 * state changed in place.
 */
package app.core

data class ReviewUiModel(
    val reviewId: Int,
    val itemVariantId: Int,
    val message: String,
    val name: String?,
    val timestamp: String,
    val pros: String?,
    val cons: String?,
    var rating: Int?,
    var likesCount: Int,
    var isLiked: Boolean,
    var dividerEnabled: Boolean
) : ListItem {

    var isActive = true

    /**
     * For example, reviewId 42 gives ITEM_REVIEW42.
     */
    override fun getId(): Any = "ITEM_REVIEW$reviewId"

    fun updateLiked(liked: Boolean) {
        isLiked = liked
        // The count moves by exactly one on every call, whatever isLiked was before.
        likesCount += if (liked) 1 else -1
    }

    override fun toString(): String {
        return "ReviewUiModel(id=$reviewId, itemVariantId=$itemVariantId, message=$message, name=$name, " +
            "timestamp=$timestamp, pros=$pros, cons=$cons, rating=$rating, likesCount=$likesCount, " +
            "isLiked=$isLiked, dividerEnabled=$dividerEnabled)"
    }

}
