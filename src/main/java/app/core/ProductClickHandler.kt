package app.core

import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.ui.home.collection.CollectionFragment

/**
 * A tap on a product of a collection opens the product.
 */
class ProductClickHandler(private val fragment: CollectionFragment) : (ItemUiModel) -> Unit {
    override fun invoke(item: ItemUiModel) {
        // Navigation passes only the product id, not the rest of the item.
        fragment.findNavController().navigate(CollectionToProduct(item.productId))
    }
}
