/*
 * Handles a tap on a collection by posting the view model's navigation command for that
 * collection's id.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel

class CollectionClickHandler(
    private val receiver: BrandViewModel
) : (CollectionUiModel) -> Unit {

    override fun invoke(collection: CollectionUiModel) {
        val viewModel = receiver as BrandViewModel
        viewModel.postCommand(viewModel.navigation.toCollection(collection.id))
    }
}
