/*
 * Navigates from the given fragment with a payment-to-order action that carries the dialog type.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentNavigator(fragment: Fragment) : FragmentDelegate(fragment) {

    fun showDialog(dialogType: Int) {
        navigate(NewOrderPaymentToOrderAction(true, dialogType))
    }
}
