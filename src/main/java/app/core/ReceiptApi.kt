package app.core

import ru.evsarix.evsarix.network.evsarix.model.receipts.Receipt

interface ReceiptApi {
    suspend fun getReceipts(): List<Receipt>
    /**
     * Submits one receipt by its fp string and number.
     */
    suspend fun submitReceipt(fp: String, num: Int)
}
