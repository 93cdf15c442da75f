/*
 * Checks how app.core turns a server Receipt into its UI form (status and receipt number through
 * toUi) and how it tells a fiscal QR string from other scanned text and reads its amount.
 */
package ru.evsarix.evsarix.campaigns

import app.core.isReceiptQr
import app.core.receiptAmount
import app.core.toUi
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptStatus
import ru.evsarix.evsarix.network.evsarix.model.receipts.Receipt

/** The receipt rules the scanner and the history rest on. */
@RunWith(RobolectricTestRunner::class)
class ReceiptRulesTest {
    /**
     * Every fixture shares one fiscal string and the reject key "duplicate"; only approval and
     * state vary.
     */
    private fun receipt(approved: Boolean, state: String) =
        Receipt(1, approved, "1234567890", "t=20240305T1030&s=99.90&fn=1&i=15&fp=1234567890&n=1", state, null, Date(), "duplicate")

    @Test
    fun statusFollowsApprovalAndReview() {
        assertEquals(ReceiptStatus.Approved, receipt(approved = true, state = "reviewed").toUi().status)
        assertEquals(ReceiptStatus.Rejected("duplicate"), receipt(approved = false, state = "reviewed").toUi().status)
        // Not approved and not yet reviewed reads as under review, not rejected.
        assertEquals(ReceiptStatus.Reviewing, receipt(approved = false, state = "arrived").toUi().status)
        // The receipt number comes from the string's i= part, 15.
        assertEquals("15", receipt(approved = false, state = "created").toUi().receiptNumber)
    }

    @Test
    fun onlyAFiscalStringIsAReceipt() {
        assertTrue(isReceiptQr("t=20240305T1030&s=99.90&fn=1&i=15&fp=1234567890&n=1"))
        assertFalse(isReceiptQr("WELCOME500"))
        // s=99.90 yields 9990, the amount counted in hundredths.
        assertEquals(9990, receiptAmount("t=20240305T1030&s=99.90&fn=1&i=15&fp=1234567890&n=1"))
    }
}
