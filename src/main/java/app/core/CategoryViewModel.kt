package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

/**
 * One catalogue category: its products, loaded once for the category id.
 */
class CategoryViewModel(
    private val categoryId: Int,
    val repository: CategoriesRepository,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val mutableItems = MutableLiveData<List<ListItem>>()
    private val loading = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<Event<String>>()

    val items: LiveData<List<ListItem>> = mutableItems
    val isLoading: LiveData<Boolean> = loading
    val message: LiveData<Event<String>> = mutableMessage

    init {
        launch(Dispatchers.Main) {
            loading.value = true
            try {
                val details = repository.getCategoryDetails(categoryId)
                mutableItems.value = details?.items.orEmpty().map { it.toItemUi() }
            } catch (e: Exception) {
                mutableMessage.emitSuccess(e.localizedMessage.orEmpty())
            }
            loading.value = false
        }
    }
}
