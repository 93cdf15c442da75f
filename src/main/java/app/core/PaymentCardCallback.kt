/*
 * Callback with no arguments that marks card payment as chosen on the payment layout of the
 * new-order payment screen.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.PaymentMethod
import ru.evsarix.evsarix.ui.new_order.payment.NewOrderPaymentFragment

/**
 * Shows card payment as the chosen method.
 */
class PaymentCardCallback(private val fragment: NewOrderPaymentFragment) : () -> Unit {
    /**
     * Reads the binding when the callback runs, not when it is made.
     */
    override fun invoke() {
        fragment.binding.paymentLayout.setPaymentMethod(PaymentMethod.Card)
    }
}
