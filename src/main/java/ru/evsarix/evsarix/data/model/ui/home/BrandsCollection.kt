package ru.evsarix.evsarix.data.model.ui.home

import app.core.BrandUiModel
import app.core.ListItem

/**
 * Item model to display brands collection on the main screen
 */
data class BrandsCollection(
    val brands: List<BrandUiModel>
) : ListItem {

    override fun getId(): Any = ID

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * collapsed.
     */
    var isExpanded: Boolean = false

    companion object {
        private const val ID = "ITEM_BRANDS_COLLECTION"
    }
}
