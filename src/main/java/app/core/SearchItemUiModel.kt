package app.core

/**
 * What the catalogue search shows.
 */
sealed class SearchItemUiModel {

    /**
     * All rows of the result travel together as one list.
     */
    data class SearchRows(val rows: List<ListItem>) : SearchItemUiModel()
}
