package app.core

import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.ui.new_order.payment.NewOrderPaymentFragment

/**
 * Shows payment on receipt as the chosen method.
 */
class PaymentCashCallback(private val fragment: NewOrderPaymentFragment) : () -> Unit {
    override fun invoke() {
        // This only updates the layout; selectPaymentMethod has already set the order's method.
        fragment.binding.paymentLayout.setPaymentMethod(PaymentMethod.Cash)
    }
}
