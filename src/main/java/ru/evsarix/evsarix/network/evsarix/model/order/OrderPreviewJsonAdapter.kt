/*
 * Converts OrderPreview to and from a JSON object. fromJson walks the object's keys once and
 * matches each against the options table. It collects values into nullable locals and builds the
 * object only after endObject, throwing if any of the four keys was absent. toJson writes the same
 * four keys in a fixed order through the same sub-adapters.
 */
package ru.evsarix.evsarix.network.evsarix.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused", "DEPRECATION")
public class OrderPreviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderPreview>() {
  /**
   * selectName returns this list's index, so the key order here must match the when branches 0 to
   * 3 in fromJson; for example, "total_price" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "total_price", "status")

  /**
   * Shared by id and total_price; the last argument is only the property name used in error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Moshi ships no Date adapter, so the Moshi passed in must have one registered or this lookup
   * throws during construction; the JSON date format depends on that registered adapter.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): OrderPreview {
    // Nullable locals record which keys were seen; a repeated key simply overwrites the earlier
    // value.
    var id: Int? = null
    var createdAt: Date? = null
    var totalPrice: Int? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with a JsonDataException naming both the Kotlin and
          // JSON names, rather than waiting for the missing-property check.
          val value_ = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
          id = value_
        }
        1 -> {
          val value_ = dateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdAt", "created_at", reader)
          createdAt = value_
        }
        2 -> {
          val value_ = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPrice", "total_price", reader)
          totalPrice = value_
        }
        3 -> {
          val value_ = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
          status = value_
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name when it returns -1, so skipName must run before skipValue
          // discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object has been read because JSON keys may arrive in any
    // order; a key that never appeared throws naming it.
    return OrderPreview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderPreview?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null; callers that need null output wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("total_price")
    intAdapter.toJson(writer, value_.totalPrice)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The initial capacity of 35 covers the 34-character result here.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrderPreview").append(')') }
}
