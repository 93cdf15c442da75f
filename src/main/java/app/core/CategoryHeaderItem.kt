package app.core

import androidx.annotation.StringRes

data class CategoryHeaderItem(
    @StringRes
    val titleResId: Int
) : ListItem {
    /**
     * Distinct per title resource, so headers with different titles stay separate list items.
     */
    override val id: Any
        get() = "ITEM_CATEGORY_HEADER$titleResId"
}
