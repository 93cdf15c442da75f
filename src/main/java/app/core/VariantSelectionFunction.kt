/*
 * Forwards each received FavoriteProduct to ProductViewModel.selectVariant as the chosen variant.
 */
package app.core

internal class VariantSelectionFunction(
    private val receiver: ProductViewModel
) : (FavoriteProduct) -> Unit {

    override fun invoke(variant: FavoriteProduct) {
        receiver.selectVariant(variant)
    }

}
