/*
 * Converts PromoCodeActivationRequest to and from a JSON object whose one required key is "code".
 * The String adapter is fetched once from Moshi in the constructor and reused by both directions.
 * fromJson keeps the field in a local and builds the object only after the closing brace has been
 * read.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeActivationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeActivationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): PromoCodeActivationRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only entry in options, and an explicit JSON null here throws instead of
        // being stored.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        else -> {
          // Unknown keys are skipped with their values, so the x in {"code":"A","x":1} is ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoCodeActivationRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoCodeActivationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PromoCodeActivationRequest)"
}
