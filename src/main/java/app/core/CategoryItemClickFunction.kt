/*
 * Passes only the clicked item's productId on to the fragment's service.onItemClick.
 */
package app.core

import ru.evsarix.evsarix.ui.categories.category.CategoryFragment

internal class CategoryItemClickFunction(
        private val receiver: CategoryFragment) : (ItemUiModel) -> Unit {

    override fun invoke(item: ItemUiModel) {
        receiver.service.onItemClick(item.productId)
    }
}
