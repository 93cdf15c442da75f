/*
 * Outcomes of cart actions: a changed line item quantity, a product to share, or an error message.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel

sealed class CartResult {
  data class LineItemQuantity(
    val addedToCart: Boolean,
    val lineItem: LineItemUiModel,
    val maxQuantityReached: Boolean = false
  ): CartResult()

  data class ShareProduct(
    val productVariant: FavoriteProduct,
  ) : CartResult()

  data class Error(val error: String) : CartResult()
}
