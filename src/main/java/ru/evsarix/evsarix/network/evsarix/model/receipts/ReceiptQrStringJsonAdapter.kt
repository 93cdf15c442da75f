/*
 * Maps ReceiptQrString to the one-key JSON object {"qr_string": ...} and back, using the String
 * adapter from Moshi. fromJson ignores any other keys and keeps the last qr_string if the key
 * repeats. It throws when that value is null or absent. toJson writes just that key.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptQrStringJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptQrString>() {
    /**
     * With a single name, selectName yields 0 for qr_string and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("qr_string")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "qrString")

    override fun fromJson(reader: JsonReader): ReceiptQrString {
        var qrString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "qr_string": null throws at once instead of leaving the local null.
                0 -> qrString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrString", "qr_string", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is noticed only after endObject, so an empty object {} reaches this point
        // and fails with the qr_string name.
        return ReceiptQrString(
            qrString = qrString ?: throw Util.missingProperty("qrString", "qr_string", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReceiptQrString?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qr_string")
        stringAdapter.toJson(writer, value.qrString)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReceiptQrString").append(')') }
}
