package ru.evsarix.evsarix.data.model.ui.home

import androidx.annotation.StringRes
import app.core.ListItem

/**
 * Item model of a titled product carousel on the main screen
 */
data class HomeCollection(
    val id: Int,
    @StringRes
    val titleResId: Int,
    val items: List<ListItem>
) : ListItem {

    /**
     * The prefix keeps ids apart from other item types with the same number; collection 3 gives
     * "ITEM_HOME_COLLECTION3".
     */
    override fun getId(): Any = ID + id

    companion object {
        private const val ID = "ITEM_HOME_COLLECTION"
    }
}
