/*
 * Maps PromoCodePromotion to and from a JSON object whose only recognised key is
 * "success_content". The String adapter is fetched once from Moshi and then reused. fromJson reads
 * the value into a local and checks that it is present only after the whole object has been
 * consumed.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodePromotionJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodePromotion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success_content")

  private val successContentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "successContent")

  override fun fromJson(reader: JsonReader): PromoCodePromotion {
    var successContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null, as in {"success_content":null}, throws here.
        0 -> successContent = successContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("successContent", "success_content", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key, as in {}, throws here rather than producing an object with a null field.
    return PromoCodePromotion(
        successContent = successContent ?: throw Util.missingProperty("successContent",
            "success_content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoCodePromotion?) {
    // Passing null throws, so callers that need null written out must use a nullSafe wrapper, as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success_content")
    successContentAdapter.toJson(writer, value.successContent)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PromoCodePromotion)"
}
