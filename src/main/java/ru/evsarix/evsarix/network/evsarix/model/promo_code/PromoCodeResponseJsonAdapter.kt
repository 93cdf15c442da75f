/*
 * Converts PromoCodeResponse to and from JSON, handing the nested "promo_code" and "promotion"
 * objects to adapters obtained from Moshi for those types. All adapters are resolved once at
 * construction, so Moshi must be able to supply the adapters for the nested types by then.
 * fromJson fills three locals and ignores unknown keys. It then requires that id and promo_code
 * were present.
 */
package ru.evsarix.evsarix.network.evsarix.model.promo_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeResponse>() {
  /**
   * The order matters: indices 0, 1 and 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "promo_code", "promotion")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val promoCodeAdapter: JsonAdapter<PromoCode> = moshi.adapter(PromoCode::class.java,
      emptySet(), "promoCode")

  /**
   * The type is nullable because the promotion field may be absent or null.
   */
  private val promotionAdapter: JsonAdapter<PromoCodePromotion?> =
      moshi.adapter(PromoCodePromotion::class.java, emptySet(), "promotion")

  override fun fromJson(reader: JsonReader): PromoCodeResponse {
    var id: Int? = null
    var promoCode: PromoCode? = null
    var promotion: PromoCodePromotion? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A JSON null for promo_code throws, unlike promotion below, which keeps the null.
        1 -> promoCode = promoCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode",
            "promo_code", reader)
        2 -> promotion = promotionAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":1,"promo_code":{...}} with no promotion key yields promotion = null,
    // while leaving out id throws.
    return PromoCodeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promo_code", reader),
        promotion = promotion
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("promo_code")
    promoCodeAdapter.toJson(writer, value.promoCode)
    writer.name("promotion")
    promotionAdapter.toJson(writer, value.promotion)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PromoCodeResponse)"
}
