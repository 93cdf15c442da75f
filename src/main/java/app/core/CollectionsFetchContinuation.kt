package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.network.evsarix.model.Collection

internal class CollectionsFetchContinuation(
    private val viewModel: CollectionViewModel
) {

    suspend operator fun invoke(
        collection: Collection
    ) {
        val model: CollectionUiModel = CollectionMapper.map(collection)
        // Hands the mapped model to the view model through its postValue method; the mapping is done first
        // so a failure there sends nothing.
        viewModel.collection.postValue(model)
    }
}
