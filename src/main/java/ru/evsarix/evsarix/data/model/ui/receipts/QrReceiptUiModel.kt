/*
 * A mutable holder of receipt fields; each field is nullable and starts null, so any subset may be
 * set.
 */
package ru.evsarix.evsarix.data.model.ui.receipts

import java.util.Date

data class QrReceiptUiModel(
    var date: Date? = null,
    var time: Pair<String, String>? = null,
    var amount: String? = null,
    var fiscalDrive: String? = null,
    var fiscalDocument: String? = null,
    var fiscalSign: String? = null
)
