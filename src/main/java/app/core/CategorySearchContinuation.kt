/*
 * After a 200 ms pause, searches for the query and sets the loading flag and search result at each
 * request stage.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun CategoriesViewModel.searchItems(query: String) {
	delay(200L)
	networkRequest({
		searchApi.search(query)
	}) {
		start {
			_isLoading.value = true
		}
		reset {
			_isLoading.value = false
			_searchResult.value = null
		}
		result {
			_isLoading.value = false
			_searchResult.value = map {
				SearchItemUiModel.SearchRows(searchRowsUiApplier(it.items.toList(), query))
			}
		}
	}
}
