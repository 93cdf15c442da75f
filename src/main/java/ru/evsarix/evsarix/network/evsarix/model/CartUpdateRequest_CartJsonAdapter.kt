/*
 * Converts CartUpdateRequest.Cart to and from a JSON object that has one integer under the key
 * "applied_discount". Reading walks the object's names, keeps the integer when that key matches
 * and skips any other name with its value. Writing always emits exactly that one key.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartUpdateRequest_CartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartUpdateRequest.Cart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applied_discount")

  private val appliedDiscountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "appliedDiscount")

  public override fun fromJson(reader: JsonReader): CartUpdateRequest.Cart {
    var appliedDiscount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. A key that never appears fails only after the loop,
        // through missingProperty in the constructor call below.
        0 -> appliedDiscount = appliedDiscountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appliedDiscount", "applied_discount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartUpdateRequest.Cart(
        appliedDiscount = appliedDiscount ?: throw Util.missingProperty("appliedDiscount",
            "applied_discount", reader)
    )
  }

  /**
   * Throws on a null value rather than writing JSON null; wrapping this adapter with nullSafe() is
   * what lets null be written.
   */
  public override fun toJson(writer: JsonWriter, value: CartUpdateRequest.Cart?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applied_discount")
    appliedDiscountAdapter.toJson(writer, value.appliedDiscount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CartUpdateRequest.Cart").append(')') }
}
