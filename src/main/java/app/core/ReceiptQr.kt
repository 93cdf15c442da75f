package app.core

/** The parts of a fiscal receipt QR string (t=…&s=…&fn=…&i=…&fp=…&n=…). */
private fun receiptQrParts(qr: String): Map<String, String> =
    qr.trim().split('&').mapNotNull { part ->
        part.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
    }.toMap()

/** True when [qr] has the date, amount, fiscal drive, document and sign of a receipt. */
fun isReceiptQr(qr: String): Boolean = receiptQrParts(qr).keys.containsAll(listOf("t", "s", "fn", "i", "fp"))

/** The receipt's amount in kopecks (its "s" part in roubles), -1 when it has none. */
fun receiptAmount(qr: String): Int = receiptQrParts(qr)["s"]?.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: -1
