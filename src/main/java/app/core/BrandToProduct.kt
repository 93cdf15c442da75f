/*
 * Navigation directions for the brand_to_product action, which put the product id into the
 * argument bundle under the key productId.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

data class BrandToProduct(val productId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.brand_to_product

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putInt("productId", productId)
            return result
        }
}
