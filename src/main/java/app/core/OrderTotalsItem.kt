/*
 * Epoxy model that fills the order totals row from a Totals value. It formats four money amounts
 * with PriceFormatter and the item count with a plural resource.
 */
package app.core

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.OrderUiModel
import ru.evsarix.evsarix.databinding.ItemOrderTotalsBinding

@EpoxyModelClass
abstract class OrderTotalsItem : ViewBindingModel<ItemOrderTotalsBinding>(R.layout.item_order_totals){
    @EpoxyAttribute
    lateinit var totals: OrderUiModel.Totals

    @EpoxyAttribute
    lateinit var onDetailsClick: () -> Unit

    override fun bindView(viewBinding: ItemOrderTotalsBinding) = with(viewBinding) {
        // totalQuantity both chooses the plural form and fills the number into it; for example, 3
        // picks the form for 3 and shows 3.
        quantityView.text =
                root.context.resources.getQuantityString(R.plurals.line_items_quantity,
                        totals.totalQuantity,
                        totals.totalQuantity)
        lineItemsPriceView.text = PriceFormatter.format(totals.lineItemsPrice, false)
        appliedDiscountView.text = PriceFormatter.format(totals.appliedDiscount, false)
        cashbackView.text = PriceFormatter.format(totals.cashback, false)
        totalPriceView.text = PriceFormatter.format(totals.totalPrice, false)
        // The delivery fee is shown as given, without PriceFormatter.
        deliveryPriceView.text = totals.deliveryFee
        cashbackTipImage.setOnClickListener { onDetailsClick.invoke() }
    }
}
