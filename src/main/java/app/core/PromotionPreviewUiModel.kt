/*
 * Promotion preview list row with a mutable viewed flag and a prefixed list id.
 */
package app.core

import java.util.Date

data class PromotionPreviewUiModel(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val endsAt: Date,
    var isViewed: Boolean
) : ListItem {
    /**
     * Recomputed on each read as endsAt minus the current time in millis.
     */
    val timeLeft: Date
        get() = Date(this.endsAt.time - Date().time)

    override fun getId(): Any = "ITEM_PROMOTION_PREVIEW${this.id}"
}
