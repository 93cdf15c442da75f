package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * After checkout the app goes to the created order.
 */
class OrderHandler(private val fragment: Fragment) {

    fun onOrderCreated(orderId: Int) {
        // The fragment must be inside a navigation host, otherwise findNavController throws.
        fragment.findNavController().navigate(NewOrderPaymentToOrderAction(true, orderId))
    }
}
