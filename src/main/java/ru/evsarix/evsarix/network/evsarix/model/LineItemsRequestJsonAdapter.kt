/*
 * Reads and writes the request envelope that holds one line-item update under the "line_item" key.
 * Unknown keys are skipped. The inner object goes to the LineItemUpdate adapter obtained from
 * Moshi, so that adapter decides the defaults for the inner object's missing fields.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineItemsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineItemsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("line_item")

    private val lineItemUpdateAdapter: JsonAdapter<LineItemsRequest.LineItemUpdate> =
        moshi.adapter(LineItemsRequest.LineItemUpdate::class.java, emptySet(), "lineItem")

    override fun fromJson(reader: JsonReader): LineItemsRequest {
        var lineItemUpdate: LineItemsRequest.LineItemUpdate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "line_item": null fails here. A missing key is reported only
                    // after endObject, so an empty object {} ends in missingProperty.
                    lineItemUpdate = lineItemUpdateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItem", "line_item", reader)
                }
            }
        }
        reader.endObject()
        return LineItemsRequest(
            lineItem= lineItemUpdate ?: throw Util.missingProperty("lineItem", "line_item", reader),
        )
    }

    /**
     * Writes the single "line_item" key and delegates the inner object. A null request throws
     * instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LineItemsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("line_item")
        lineItemUpdateAdapter.toJson(writer, value.lineItem)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("LineItemsRequest").append(')') }
}
