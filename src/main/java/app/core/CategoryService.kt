/*
 * Turns taps on one category screen into navigation on the fragment's controller: a product by its
 * id, or a collection passed along with its id.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.models.home.CollectionUiModel

/**
 * Navigation of one category screen.
 */
class CategoryService(private val fragment: Fragment) {

    fun onItemClick(productId: Int) =
        fragment.findNavController().navigate(CategoryToProductAction(productId))

    fun onCollectionClick(collection: CollectionUiModel) =
        fragment.findNavController().navigate(CategoryToCollection(collection, collection.id))
}
