/*
 * List header item whose id is built from its title string resource.
 */
package app.core

import androidx.annotation.StringRes

data class CategoryHeaderItem(
    @StringRes
    val titleResId: Int
) : ListItem {
    /**
     * Prefixing the resource id keeps header ids distinct from other item types.
     */
    override fun getId(): Any = "ITEM_CATEGORY_HEADER$titleResId"
}
