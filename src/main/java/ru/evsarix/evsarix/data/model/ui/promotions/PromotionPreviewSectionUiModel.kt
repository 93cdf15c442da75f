/*
 * Groups promotion previews into one list section whose id joins a fixed prefix with sectionId.
 */
package ru.evsarix.evsarix.data.model.ui.promotions

import app.core.ListItem
import app.core.PromotionPreviewUiModel

data class PromotionPreviewSectionUiModel(
    val sectionId: Int = 0,
    val promotions: List<PromotionPreviewUiModel>
) : ListItem {
    /**
     * sectionId defaults to 0, so every section built without one gets the id
     * ITEM_PROMOTION_PREVIEW_SECTION0.
     */
    override fun getId(): Any = ID + sectionId

    // The section id is printed under the label "id"
    override fun toString(): String =
        "PromotionPreviewSectionUiModel(id=$sectionId, promotions=$promotions)"

    companion object {
        private const val ID = "ITEM_PROMOTION_PREVIEW_SECTION"
    }
}
