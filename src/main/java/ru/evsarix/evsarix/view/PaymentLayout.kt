/*
 * Holds the card and cash payment buttons, highlights the one that matches the current
 * PaymentMethod and forwards their taps to caller callbacks.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.CardClickListener
import app.core.CashClickListener
import app.core.layoutInflater
import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.databinding.LayoutPaymentBinding

class PaymentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding = LayoutPaymentBinding.inflate(layoutInflater, this, true)

    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        // Each button checks its own subtype, so at most one is selected; a method that is neither
        // Card nor Cash leaves both unselected.
        binding.buttonPaymentCard.setMethodSelected(paymentMethod is PaymentMethod.Card)
        binding.buttonPaymentCash.setMethodSelected(paymentMethod is PaymentMethod.Cash)
    }

    fun setOnPaymentCardClickListener(onClick: () -> Unit) {
        // Calling again replaces the earlier listener.
        binding.buttonPaymentCard.setOnClickListener(CardClickListener(this, onClick))
    }

    fun setOnPaymentCashClickListener(onClick: () -> Unit) {
        binding.buttonPaymentCash.setOnClickListener(CashClickListener(this, onClick))
    }

}
