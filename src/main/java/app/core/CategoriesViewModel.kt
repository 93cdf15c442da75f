/*
 * Drives the catalogue tab from three live sources: the loaded categories, whether a search is
 * active, and the last search result. A mediator merges them into one list for the screen.
 * Categories load as soon as the view model is created. Search runs in a cancellable job, and
 * exiting search clears the result so the categories show again. Navigation goes out as posted
 * commands, not direct calls.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.SearchEmptyState
import ru.evsarix.evsarix.data.model.ui.categories.SearchResultUiModel
import ru.evsarix.evsarix.models.category.CategoryUiModel
import ru.evsarix.evsarix.network.evsarix.model.Item
import app.core.searchItems as searchItemsRequest

/**
 * The catalogue tab: the categories, or while searching the results of the last query.
 */
class CategoriesViewModel(
    dispatchers: CoroutineDispatchers,
    val repository: CategoriesRepository,
    val searchApi: SearchApi,
    val resourceProvider: ResourceProvider
) : BaseViewModel(dispatchers) {

    val categories = mutableListOf<CategoryUiModel>()
    val mutableCategories = MutableLiveData<List<ListItem>>()
    val mutableLoading = MutableLiveData<Boolean>()
    val mutableError = MutableLiveData<Event<String>>()
    /**
     * Becomes true once the categories have been set, even to an empty list.
     */
    val hasLoaded: Boolean get() = mutableCategories.value != null

    val isSearching = MutableLiveData(false)
    val _isLoading = MutableLiveData(false)
    /**
     * null means there is no search result to show, either before the first one or after exiting
     * search.
     */
    val _searchResult = MutableLiveData<kotlin.Result<SearchItemUiModel>?>()

    private var searchJob: Job? = null

    /**
     * Recomputes the shown list whenever any of the three sources changes; as a MediatorLiveData
     * it only listens while it has an active observer.
     */
    private val shownItems = MediatorLiveData<List<ListItem>>().apply {
        val update = { _: Any? -> value = currentItems() }
        addSource(mutableCategories, update)
        addSource(_searchResult, update)
        addSource(isSearching, update)
    }

    init {
        launch(Dispatchers.Main) { fetchCategories() }
    }

    private fun currentItems(): List<ListItem> {
        val result = _searchResult.value
        // Falls back to the categories when not searching, and also while a search is active but
        // has no result yet.
        if (isSearching.value != true || result == null) return mutableCategories.value.orEmpty()
        // A failed search shows an empty list; a successful one shows its rows.
        return result.getOrNull()?.let { (it as SearchItemUiModel.SearchRows).rows } ?: emptyList()
    }

    fun liveCategories(): LiveData<List<ListItem>> = shownItems

    fun liveCategoriesProgressVisibility(): LiveData<Boolean> = mutableLoading

    fun liveCategorySearchInProgress(): LiveData<Boolean> = _isLoading

    fun liveCategoryErrorMessage(): LiveData<Event<String>> = mutableError

    /**
     * True only when the list holds a value that is non-null and not empty.
     */
    fun categoriesListHasValue(list: LiveData<List<ListItem>>): Boolean = !list.value.isNullOrEmpty()

    /**
     * A newer query cancels the one before it while it still waits out its delay.
     */
    fun searchItems(query: String) {
        // Cancels first, so both the blank path and a new search drop the search in progress.
        searchJob?.cancel()
        // An empty or whitespace-only query leaves search instead of sending a request.
        if (query.isBlank()) {
            exitSearch()
            return
        }
        searchJob = launch(Dispatchers.Main) {
            CategoriesSearchLambda(this@CategoriesViewModel)()
            searchItemsRequest(query)
        }
    }

    fun exitSearch() {
        searchJob?.cancel()
        _isLoading.value = false
        // Setting the result to null makes the mediator switch back to the categories.
        _searchResult.value = null
        launch(Dispatchers.Main) { SearchResetCoroutine(this@CategoriesViewModel)() }
    }

    /**
     * For example, three items give three rows with the divider turned off on the third. Zero
     * items give a single empty-state row whose title includes the query.
     */
    fun searchRowsUiApplier(items: List<Item>, query: String): List<ListItem> {
        val rows = items.map { SearchResultUiModel.fromItem(it) }
        rows.lastOrNull()?.dividerEnabled = false
        return rows.ifEmpty {
            listOf(SearchEmptyState(resourceProvider.getString(R.string.categories_search_empty_result_title, query)))
        }
    }

    /**
     * Builds a SearchRequest, configures it with block, then runs call through it.
     */
    suspend fun <T> networkRequest(call: suspend () -> T, block: SearchRequest<T>.() -> Unit) =
        SearchRequest<T>().apply(block).run(call)

    fun openProducts(category: CategoryUiModel) = postCommand(CategoriesToCategory(category).toNavigationCommand())

    fun openProduct(product: SearchResultUiModel) = postCommand(ActionCategoriesToProduct(product.id).toNavigationCommand())

    fun openSearchResults() = exitSearch()
}
