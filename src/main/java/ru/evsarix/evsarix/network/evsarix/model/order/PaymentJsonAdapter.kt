/*
 * Reads and writes Payment as a JSON object with the keys id and external_form_url. fromJson
 * collects both values in any order, skipping unknown keys, and constructs Payment only after the
 * object closes. toJson writes both keys in a fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payment>() {
  /**
   * Index 0 maps to id and 1 to external_form_url in the when below; reordering this list without
   * changing the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "external_form_url")

  /**
   * Moshi's primitive int adapter reads with nextInt, so a non-integer number such as 1.5 fails
   * the read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "externalFormUrl")

  public override fun fromJson(reader: JsonReader): Payment {
    var id: Int? = null
    var externalFormUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
          id = value_
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw
              // A JSON null for the URL throws here instead of reaching the non-null constructor
              // parameter.
              Util.unexpectedNull("externalFormUrl", "external_form_url", reader)
          externalFormUrl = value_
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key never appeared, the missing one is reported; with both absent, id is reported first
    // because the arguments evaluate in written order.
    return Payment(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        externalFormUrl = externalFormUrl ?: throw
            Util.missingProperty("externalFormUrl", "external_form_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("external_form_url")
    stringAdapter.toJson(writer, value_.externalFormUrl)
    writer.endObject()
  }

  /**
   * The capacity is only a starting size; StringBuilder grows if the text is longer.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Payment").append(')') }
}
