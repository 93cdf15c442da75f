/*
 * Search result row built from a network Item, keeping its id, name and image URL.
 */
package ru.evsarix.evsarix.data.model.ui.categories

import app.core.ListItem
import ru.evsarix.evsarix.network.evsarix.model.Item

data class SearchResultUiModel(
        val id: Int,
        val name: String,
        val imageUrl: String,
        var dividerEnabled: Boolean = true
) : ListItem {
    override fun getId(): Any {
        // Prefix plus numeric id, so id 7 gives the prefix followed by 7.
        return ID + id
    }

    companion object {
        private const val ID = "ITEM_SEARCH_RESULT"

        fun fromItem(item: Item): SearchResultUiModel {
            // dividerEnabled stays at its default true; being a var, callers can switch it off
            // afterwards.
            return SearchResultUiModel(item.id, item.name, item.imageUrl)
        }
    }
}
