package app.core

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: remembers the order waiting for its card payment to be confirmed while the
 * payment page is open, and forgets it when checkout ends.
 */
class ConfirmationViewModel : ViewModel() {

    var pendingOrderId: Int? = null

    /**
     * Call this when checkout ends, so a later screen doesn't see the old order id.
     */
    fun release() {
        pendingOrderId = null
    }
}
