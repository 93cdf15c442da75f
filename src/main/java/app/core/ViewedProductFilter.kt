package app.core

/**
 * A predicate matching only ItemUiModel items; the list and index are unused.
 */
object ViewedProductFilter : (ListItem, List<ListItem>, Int) -> Boolean {

    override fun invoke(item: ListItem, items: List<ListItem>, index: Int): Boolean =
        item is ItemUiModel
}
