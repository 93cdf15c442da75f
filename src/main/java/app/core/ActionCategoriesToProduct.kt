/*
 * Describes the navigation from categories to a product screen, passing the product id under the
 * "productId" key in the argument bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

data class ActionCategoriesToProduct(
  val productId: Int
) : NavDirections {
  override fun getActionId(): Int {
    return R.id.action_categories_to_product
  }

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("productId", this.productId)
    return result
  }
}
