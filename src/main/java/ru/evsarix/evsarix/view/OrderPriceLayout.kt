package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.CallbackClickListener
import app.core.CurrencySymbols
import app.core.PriceFormat
import app.core.StringBuilders
import app.core.layoutInflater
import ru.evsarix.evsarix.data.model.ui.OrderPriceInfo
import ru.evsarix.evsarix.databinding.LayoutOrderPriceBinding

class OrderPriceLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Without attachToParent set to true, the inflated layout's views must merge into this view
     * through the layout's root tag to appear here.
     */
    private val binding = LayoutOrderPriceBinding.inflate(layoutInflater, this)

    fun setOnTipClickListener(onClick: () -> Unit) {
        binding.imageViewCashbackTip.setOnClickListener(CallbackClickListener(onClick))
    }

    /**
     * Total and cashback use the same format: numbers grouped with spaces, then the default
     * currency symbol, e.g. 12500 shown as "12 500" plus the symbol.
     */
    fun setOrderPriceInfo(priceInfo: OrderPriceInfo) {
        val totalPriceBuilder = StringBuilder()
        StringBuilders.appendGroupedNumber(priceInfo.totalPrice, false, totalPriceBuilder, ' ')
        StringBuilders.appendCurrencyAndSetText(
            CurrencySymbols.DEFAULT,
            PriceFormat.Plain,
            totalPriceBuilder,
            binding.textViewTotalPrice
        )
        val cashbackBuilder = StringBuilder()
        StringBuilders.appendGroupedNumber(priceInfo.cashback, false, cashbackBuilder, ' ')
        StringBuilders.appendCurrencyAndSetText(
            CurrencySymbols.DEFAULT,
            PriceFormat.Plain,
            cashbackBuilder,
            binding.textViewCashback
        )
    }
}
