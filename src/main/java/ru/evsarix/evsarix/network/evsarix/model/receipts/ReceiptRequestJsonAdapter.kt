/*
 * Maps ReceiptRequest to a JSON object whose receipt key holds a nested qr_string object, and
 * hands that nested part to whatever adapter Moshi returns for ReceiptQrString. fromJson skips
 * unknown keys and requires receipt to be present and non-null. toJson writes the outer wrapper
 * and lets the nested adapter write the inner object.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("receipt")

    /**
     * The nested adapter comes from Moshi rather than being built here. The rules for the inner
     * object, such as rejecting a missing qr_string, are therefore those of the adapter Moshi
     * resolves for ReceiptQrString.
     */
    private val receiptAdapter: JsonAdapter<ReceiptQrString> = moshi
        .adapter<ReceiptQrString>(ReceiptQrString::class.java, emptySet(), "receipt")

    override fun fromJson(reader: JsonReader): ReceiptRequest {
        var receipt: ReceiptQrString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside the nested object propagates from this call, before the outer
                // object is finished.
                0 -> receipt =
                    receiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReceiptRequest(
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiptRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receipt")
        receiptAdapter.toJson(writer, value.receipt)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReceiptRequest").append(')') }
}
