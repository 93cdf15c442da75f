package app.core

/**
 * A tap on a product of a home carousel opens the product.
 */
class HomeItemClickFunction(private val fragment: ItemsFragment) : (ItemUiModel) -> Unit {
    /**
     * Only the product id is passed on; opening goes through the fragment's repository.
     */
    override fun invoke(item: ItemUiModel) = fragment.repository.openItem(item.productId)
}
