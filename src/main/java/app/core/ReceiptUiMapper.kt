package app.core

import android.net.Uri
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptState
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptStatus
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptUiModel
import ru.evsarix.evsarix.network.evsarix.model.receipts.Receipt

/**
 * An approved receipt is accepted; one reviewed but not approved is rejected for its reject key;
 * any other is still being checked. The number is the receipt's document number (the QR string's
 * "i"), or its fiscal sign when the string has none.
 */
fun Receipt.toUi() = ReceiptUiModel(
    receiptId = id,
    approved = approved,
    receiptNumber = Uri.parse("?$qrString").getQueryParameter("i") ?: fp,
    status = when {
        // Approval is checked first, so an approved receipt counts as accepted whatever its state.
        approved -> ReceiptStatus.Approved
        // Only the Reviewed state yields a rejection; every other state counts as still under
        // review.
        ReceiptState.fromString(state) == ReceiptState.Reviewed -> ReceiptStatus.Rejected(rejectKey)
        else -> ReceiptStatus.Reviewing
    },
    value = value,
    createdAt = createdAt
)
