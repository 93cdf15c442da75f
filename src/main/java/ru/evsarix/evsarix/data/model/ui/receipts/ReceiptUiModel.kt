/*
 * A receipt list row that carries an approval flag, a status and an optional value, keyed by a
 * prefixed receiptId.
 */
package ru.evsarix.evsarix.data.model.ui.receipts

import app.core.ListItem
import java.util.Date

/**
 * The value may be null, but createdAt is required; approved and status are separate fields, and
 * nothing here keeps them consistent.
 */
data class ReceiptUiModel(
    val receiptId: Int,
    val approved: Boolean,
    val receiptNumber: String,
    val status: ReceiptStatus,
    val value: Int?,
    val createdAt: Date,
) : ListItem {
    /**
     * For example, receiptId 42 gives RECEIPT_ITEM42.
     */
    override fun getId(): Any = ID + receiptId

    // The receipt id is printed under the label "id"
    override fun toString(): String =
        "ReceiptUiModel(id=$receiptId, approved=$approved, receiptNumber=$receiptNumber, status=$status, value=$value, createdAt=$createdAt)"

    companion object {
        private const val ID = "RECEIPT_ITEM"
    }
}
