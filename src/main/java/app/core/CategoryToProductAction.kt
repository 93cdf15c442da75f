/*
 * Navigation directions from a category to a product, carrying the product id in the arguments
 * bundle.
 */
package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.evsarix.evsarix.R

data class CategoryToProductAction(val productId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.category_to_product

    override fun getArguments(): Bundle =
        Bundle().apply {
            // The destination reads this value under the key "productId", so both sides must use
            // the same key.
            putInt("productId", productId)
        }

    override fun toString(): String = "CategoryToProduct(productId=$productId)"
}
