/*
 * Holds the collection shown on screen. setCollection publishes a model right away. loadCollection
 * fetches one by id in a coroutine and reports failures as one-shot error events.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.models.home.CollectionUiModel

/**
 * A collection screen: the collection passed in, or the one loaded by id.
 */
class CollectionViewModel(
    dispatchers: CoroutineDispatchers,
    private val repository: GoldRepository
) : BaseViewModel(dispatchers) {

    val collection = MutableLiveData<CollectionUiModel>()

    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    fun setCollection(value: CollectionUiModel) {
        collection.value = value
    }

    fun loadCollection(id: Int) {
        launch {
            try {
                // The fetched collection goes to the continuation only when the fetch returns
                // without throwing.
                CollectionsFetchContinuation(this@CollectionViewModel)(repository.fetchCollection(id))
            } catch (error: Exception) {
                // A null message becomes an empty string, so an event is still emitted.
                mutableError.emitSuccess(error.message.orEmpty())
            }
        }
    }
}
