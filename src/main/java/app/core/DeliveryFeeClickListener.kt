package app.core

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.ui.new_order.payment.NewOrderPaymentFragment

/**
 * The delivery fee row leads back to the delivery step, where the method is chosen.
 */
class DeliveryFeeClickListener(private val fragment: NewOrderPaymentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Popping the payment step, rather than navigating forward, avoids stacking a second
        // delivery screen.
        fragment.findNavController().popBackStack()
    }
}
