/*
 * Applies a search response to CategoriesViewModel. It replaces searchItems with the mapped
 * results and turns off the divider on the last row. Only while search is active does it publish
 * either the results or a single empty-state row whose title includes the query.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.SearchEmptyState
import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel
import ru.evsarix.evsarix.network.evsarix.model.category.SearchResult
import com.github.ajalt.timberkt.i

class SearchItemsResultHandler(
        private val viewModel: CategoriesViewModel,
        private val query: String
) {
    suspend fun handle(items: SearchResult) {
        i { "Result - $items" }
        // The list is cleared and refilled on every response, even if search is no longer active.
        viewModel.searchItems.clear()
        viewModel.searchItems += items.items.map { SearchResultUiModel.fromItem(it) }
        // For an empty result, lastOrNull is null and this step is skipped.
        viewModel.searchItems.lastOrNull()?.dividerEnabled = false
        // An early return here leaves searchItems updated but publishes no new state.
        if (!viewModel.isSearchActive) return
        viewModel.searchState.i(if (viewModel.searchItems.isNotEmpty()) {
            viewModel.searchItems
        } else {
            listOf(SearchEmptyState(viewModel.resourceProvider.getString(
                R.string.categories_search_empty_result_title,
                query
            )))
        })
    }
}
