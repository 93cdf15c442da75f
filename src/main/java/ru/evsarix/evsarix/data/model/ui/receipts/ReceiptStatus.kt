/*
 * A receipt review status that maps each case to a string resource.
 */
package ru.evsarix.evsarix.data.model.ui.receipts

import ru.evsarix.evsarix.R

sealed class ReceiptStatus {
    object Approved : ReceiptStatus()
    object Reviewing : ReceiptStatus()
    data class Rejected(val reason: String) : ReceiptStatus()

    /**
     * The when needs no else branch because the class is sealed; Rejected always maps to one
     * resource, so its reason is not part of the returned resource.
     */
    fun getStringResource(): Int {
        return when (this) {
            is Approved -> R.string.receipt_status_approved
            is Reviewing -> R.string.receipt_status_reviewing
            is Rejected -> R.string.receipt_status_rejected
        }
    }
}
