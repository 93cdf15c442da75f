package app.core

import ru.evsarix.evsarix.models.cart.CartUiModel

/**
 * The footer changes as a whole; the payload only names the change, so a list update rebinds it
 * in place rather than replacing the row under a dragged slider.
 */
class CartFooterDiffCallback : (CartUiModel, CartUiModel) -> List<Any> {
    /**
     * Any field change yields the single TOTALS_CHANGED payload; equal models yield none.
     */
    override fun invoke(oldItem: CartUiModel, newItem: CartUiModel): List<Any> =
        if (oldItem != newItem) listOf(CartPayloadKeys.TOTALS_CHANGED) else emptyList()
}
