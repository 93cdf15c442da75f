/*
 * Reads and writes PromoCode as a JSON object keyed "code", "value" and "promotion_label". The
 * three delegate adapters are resolved once from Moshi in the constructor. fromJson stores each
 * matched field in a nullable local and skips any other key. Only after endObject does it check
 * that the two required fields were seen. toJson always writes all three keys in the same fixed
 * order.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCode>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "value",
      "promotion_label")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "value")

  private val promotionLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promotionLabel")

  override fun fromJson(reader: JsonReader): PromoCode {
    var code: String? = null
    var value_: Int? = null
    var promotionLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        // There is no null check here, so a missing label and a null label both leave
        // promotionLabel null.
        2 -> promotionLabel = promotionLabelAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch simply overwrites its
    // local.
    return PromoCode(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        promotionLabel = promotionLabel
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("promotion_label")
    promotionLabelAdapter.toJson(writer, value.promotionLabel)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PromoCode)"
}
