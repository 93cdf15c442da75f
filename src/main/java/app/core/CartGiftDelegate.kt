/*
 * Sets up a cart gift row once per holder. It wires the item tap, remove and quantity-change
 * listeners to the supplied callbacks, sets the gift label text, and then hands binding to
 * CartGiftItemBinder.
 */
package app.core

import android.widget.NumberPicker
import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.data.model.ui.cart.LineItemUiModel
import ru.evsarix.evsarix.databinding.ItemCartGiftBinding
import ru.evsarix.evsarix.R

class CartGiftDelegate(
  private val onItemClick: (LineItemUiModel) -> Unit,
  private val onRemoveClick: (Int) -> Unit,
  private val onQuantityChange: (LineItemUiModel, Int) -> Unit
) : Lambda<Unit>(1), Function1<BindingViewHolder<LineItemUiModel, ItemCartGiftBinding>, Unit> {

  override fun invoke(holder: BindingViewHolder<LineItemUiModel, ItemCartGiftBinding>) {
    with (holder.binding) {
      val onItemClick = onItemClick
      // holder.item is read when the click happens, not now, so the listener reports whichever
      // item is bound at that moment.
      root.setOnClickListener(SafeClickListener(500L) { onItemClick(holder.item) })
      val onRemoveClick = onRemoveClick
      // Removal reports the adapter position, not the item, so the callback has to find the line
      // by index.
      imageViewRemove.setOnClickListener(SafeClickListener(500L) { onRemoveClick(holder.bindingAdapterPosition) })
      val onQuantityChange = onQuantityChange
      quantityPicker.setOnValueChangeListener {
        newVal: Int -> onQuantityChange(holder.item, newVal)
      }

      with (textViewGiftFrom) {
        setAnnotatedText(R.string.cart_gift_from_gold_status)
      }
    }

    holder.bind(CartGiftItemBinder(holder))
  }
}
