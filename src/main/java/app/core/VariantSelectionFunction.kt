package app.core

internal class VariantSelectionFunction(
    private val receiver: ProductViewModel
) : (ItemVariantUiModel) -> Unit {

    /**
     * Passes the chosen variant straight to the view model.
     */
    override fun invoke(variant: ItemVariantUiModel) {
        receiver.selectVariant(variant)
    }

}
