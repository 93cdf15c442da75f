package ru.evsarix.evsarix.data.model.ui.home

import app.core.BannerUiModel
import app.core.ListItem

/**
 * Model to display list of banners on the main screen
 */
data class BannersList(val banners: List<BannerUiModel>) : ListItem {

    companion object {
        private const val ID = "ITEM_BANNERS"
    }

    /**
     * The id is constant, so every banners list is treated as the same item whatever its banners.
     */
    override fun getId(): Any = ID
}
