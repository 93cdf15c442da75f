package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

/**
 * Navigation action from the cart to the product screen, carrying the product id as the "productId"
 * argument.
 */
data class CartToProduct(val productId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.cart_to_product

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the product screen reads.
        result.putInt("productId", productId)
        return result
    }
}
