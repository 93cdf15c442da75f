package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R

/** The empty receipts history's button: back to the shop (the home tab). */
class ReceiptClickAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // This goes to the home destination by id, whatever screen the history was opened from.
        fragment.findNavController().navigate(R.id.home)
    }
}
