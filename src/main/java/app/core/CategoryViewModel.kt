/*
 * Loads one category's collections once, when the view model is created. Each collection is mapped
 * to a row, and the last row is flagged. Failures become one-shot message events.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

/**
 * One catalogue category: its collections, loaded once for the category id.
 */
class CategoryViewModel(
    private val categoryId: Int,
    val repository: CategoriesRepository,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val mutableItems = MutableLiveData<List<ListItem>>()
    internal val loading = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<Event<String>>()

    val items: LiveData<List<ListItem>> = mutableItems
    val isLoading: LiveData<Boolean> = loading
    val message: LiveData<Event<String>> = mutableMessage

    init {
        launch(Dispatchers.Main) {
            CategoryDetailsCoroutine2(this@CategoryViewModel)()
            try {
                val details = repository.getCategoryDetails(categoryId)
                // Null details, or details with no collections, give an empty list instead of an
                // error.
                val collections = details?.collections.orEmpty().map(CollectionMapper::map)
                // Only the final row is flagged; an empty list flags nothing.
                collections.lastOrNull()?.isLast = true
                mutableItems.value = collections
            } catch (e: Exception) {
                // A null message becomes an empty string, so an event is still emitted.
                mutableMessage.emitSuccess(e.localizedMessage.orEmpty())
            }
            // Runs after both success and failure, so loading always ends.
            loading.value = false
        }
    }
}
