package app.core

import com.google.zxing.BarcodeFormat

/** Receipts carry their fiscal data in a QR code; no other format is decoded. */
object ScannerFormats {
    /**
     * A list of one, so the formats can be handed over as a collection.
     */
    val formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
}
