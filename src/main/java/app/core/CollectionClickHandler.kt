package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.models.home.CollectionUiModel

class CollectionClickHandler(
    brandViewModel: BrandViewModel
) : FunctionReference(1, brandViewModel, BrandViewModel::class.java, "navigateToCollection", "navigateToCollection(Lru/evsarix/evsarix/models/home/CollectionUiModel;)V", 0), (CollectionUiModel) -> Unit {

    override fun invoke(collection: CollectionUiModel) {
        val viewModel = receiver as BrandViewModel
        // Navigation goes through a posted command, not a direct call.
        viewModel.postCommand(viewModel.navigation.toCollection(collection.id))
    }
}
