/*
 * Navigation directions for the home_to_product action, with the product id put in the arguments
 * bundle under productId.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

data class HomeToProduct(val productId: Int) : NavDirections {

    override fun getActionId(): Int = R.id.home_to_product

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putInt("productId", productId)
        }
    }
}
