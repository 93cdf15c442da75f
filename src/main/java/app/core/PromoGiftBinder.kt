/*
 * Binds a promo gift list row. A full bind sets the divider, image, name, enabled state and
 * checked state, while a CheckedChanged payload updates only the check. The radio button's
 * listener is removed before any update and set again afterwards, so checked changes made while
 * binding fire no listener.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel

class PromoGiftBinder(
	private val viewHolder: AdapterViewHolder<PromoGiftUiModel>,
	private val onPromoGiftChecked: (PromoGiftUiModel) -> Unit
) : (List<Any?>) -> Unit {
	
	/**
	 * Keeps the original button drawable so that a disabled item can hide it and a later enabled
	 * bind can restore it.
	 */
	private val defaultButtonDrawable = viewHolder.itemView.findViewById<RadioButton>(R.id.radioButtonPromoGift)!!.buttonDrawable
	
	override fun invoke(diffPayloads: List<Any?>) {
		with(viewHolder) {
			itemView.findViewById<RadioButton>(R.id.radioButtonPromoGift)!!.setOnCheckedChangeListener(null)
			when (diffPayloads.firstOrNull()) {
				// Only the checked state changed, so the rest of the item is left as it is
				PromoGiftPayload.CheckedChanged -> {
					itemView.findViewById<RadioButton>(R.id.radioButtonPromoGift)!!.isChecked = item.isSelected
				}
				else -> {
					itemView.findViewById<View>(R.id.viewPromoGiftDivider)!!.setVisibilityState(!item.isLast, true)
					itemView.findViewById<ImageView>(R.id.imageViewPromoGift)!!.loadImage(item.photoUrl)
					with(itemView.findViewById<RadioButton>(R.id.radioButtonPromoGift)!!) {
						text = item.name
						isEnabled = item.isEnabled
						isChecked = item.isSelected
						buttonDrawable = if (item.isEnabled) defaultButtonDrawable else null
					}
				}
			}
			itemView.findViewById<RadioButton>(R.id.radioButtonPromoGift)!!.setOnCheckedChangeListener(PromoGiftCheckedListener(onPromoGiftChecked, viewHolder))
		}
	}
}
