/*
 * Forwards each clicked item model to the brand view model's product navigation.
 */
package app.core

import app.core.ItemUiModel

class NavigateToProductAdapter(
    private val brand: BrandViewModel
) : (ItemUiModel) -> Unit {
    override fun invoke(p1: ItemUiModel) = brand.navigateToProduct(p1)
}
