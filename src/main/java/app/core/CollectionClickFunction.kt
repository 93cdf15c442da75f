/*
 * Forwards a tapped collection to the category fragment's service, which navigates to the
 * collection.
 */
package app.core

import ru.evsarix.evsarix.models.home.CollectionUiModel
import ru.evsarix.evsarix.ui.categories.category.CategoryFragment

internal class CollectionClickFunction(
    private val receiver: CategoryFragment
) : (CollectionUiModel) -> Unit {

    override fun invoke(collection: CollectionUiModel) {
        receiver.service.onCollectionClick(collection)
    }
}
