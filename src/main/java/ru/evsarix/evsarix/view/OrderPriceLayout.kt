/*
 * Renders an order's total price and cashback, each formatted with formatAmount and followed by
 * the ruble symbol. It also exposes a click hook on the cashback tip icon.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.CallbackClickListener
import app.core.Currency
import app.core.currencySymbols
import app.core.formatAmount
import app.core.layoutInflater
import ru.evsarix.evsarix.data.model.ui.OrderPriceInfo
import ru.evsarix.evsarix.databinding.LayoutOrderPriceBinding

class OrderPriceLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * The two-argument inflate adds the layout's children to this view directly.
     */
    private val binding = LayoutOrderPriceBinding.inflate(layoutInflater, this)

    fun setOnTipClickListener(onClick: () -> Unit) {
        // Each call replaces the tip icon's previous click listener.
        binding.imageViewCashbackTip.setOnClickListener(CallbackClickListener(onClick))
    }

    fun setOrderPriceInfo(priceInfo: OrderPriceInfo) {
        binding.textViewTotalPrice.text = "${formatAmount(priceInfo.totalPrice, false)} ${currencySymbols[Currency.RUB]}"
        binding.textViewCashback.text = "${formatAmount(priceInfo.cashback, false)} ${currencySymbols[Currency.RUB]}"
    }
}
