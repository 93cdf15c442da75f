package app.core

import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemCartProductBinding

/**
 * A Function that is used to bind the quantity change listener to the cart item view holder.
 */
class CartQuantityChangeListener(
    private val onQuantityChanged: (LineItemUiModel, Int) -> Unit,
    private val holder: BindingViewHolder<LineItemUiModel, ItemCartProductBinding>
) : (Int) -> Unit {
    /**
     * The item is read when the callback fires, so it reflects the holder's current binding rather
     * than the one present when the listener was created.
     */
    override fun invoke(count: Int) {
        onQuantityChanged(holder.item, count)
    }
}
