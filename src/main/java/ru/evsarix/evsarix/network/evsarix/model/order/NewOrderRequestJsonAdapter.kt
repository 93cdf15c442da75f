/*
 * Reads and writes a NewOrderRequest as a JSON object with the single key "order", whose value
 * goes through the NewOrder adapter taken from the Moshi instance. Reading skips other keys and
 * fails on a null or absent order; writing refuses a null request.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewOrderRequest>() {
  val options: JsonReader.Options = JsonReader.Options.of("order")
  val orderAdapter: JsonAdapter<NewOrder> = moshi.adapter<NewOrder>(NewOrder::class.java, emptySet(), "order")

  override fun fromJson(reader: JsonReader): NewOrderRequest {
    reader.beginObject()
    var order: NewOrder? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the first name in options. A JSON null here throws at once, and a repeated
        // key keeps its last value.
        0 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so an absent key is reported as missing rather than as
    // null.
    return NewOrderRequest(
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NewOrderRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NewOrderRequest)"
}
