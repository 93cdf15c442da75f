/*
 * Opens the clicked item by passing its productId to the fragment repository's openItem.
 */
package app.core

import app.core.ItemUiModel

internal class OnItemClickReference(private val receiver: ItemsFragment) : (ItemUiModel) -> Unit {
    override fun invoke(p0: ItemUiModel) {
        receiver.repository.openItem(p0.productId)
    }
}
