/*
 * Item callback that adds the item's productId to favorites through the fragment's repository.
 */
package app.core

import ru.evsarix.evsarix.ui.home.section.SectionFragment

class SectionEventHandler(val fragment: SectionFragment) : (ItemUiModel) -> Unit {
    override fun invoke(it: ItemUiModel) {
        fragment.repository.addToFavorites(it.productId)
    }
}
