/*
 * Navigation directions for the collection_to_product action. They pass the product id as an Int
 * argument under the "productId" key, which the destination must read by that exact name.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

data class CollectionToProduct(
    private val productId: Int
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("productId", productId)
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.collection_to_product
    }

}
