/*
 * Reads and writes Receipt as a JSON object with eight keys, passing each value to a Moshi adapter
 * chosen by its type. fromJson gathers the values into nullable locals in any key order and builds
 * the Receipt after endObject. toJson emits the keys in declaration order. Only value tolerates a
 * missing key or a JSON null. Every other key must appear with a non-null value, or the read
 * fails.
 */
package ru.evsarix.evsarix.network.evsarix.model.receipts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<Receipt>() {
  /**
   * Each position in this list matches a branch in fromJson's when, from 0 for id to 7 for
   * reject_key. Keep the two in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "approved", "fp",
      "qr_string", "state", "value", "created_at", "reject_key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "approved")

  /**
   * One adapter is shared by fp, qr_string, state and reject_key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fp")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts a JSON null.
   * intAdapter is built from the primitive type and does not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "value")

  /**
   * This lookup needs a Date adapter registered on the Moshi instance. Without one, constructing
   * this adapter fails.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "createdAt")

  override fun fromJson(reader: JsonReader): Receipt {
    var id: Int? = null
    var approved: Boolean? = null
    var fp: String? = null
    var qrString: String? = null
    var state: String? = null
    var value: Int? = null
    var createdAt: Date? = null
    var rejectKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, or -1 for a name it does not know. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> approved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approved",
            "approved", reader)
        2 -> fp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fp", "fp", reader)
        3 -> qrString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrString",
            "qr_string", reader)
        4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        // There is no null check here. A JSON null and an absent key both leave value null, so
        // {"value":null} and an object without value give the same result.
        5 -> value = nullableIntAdapter.fromJson(reader)
        6 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        7 -> rejectKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rejectKey",
            "reject_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key that is missing throws here, after the whole object has been read. value
    // is passed through unchanged, even when it is null.
    return Receipt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        approved = approved ?: throw Util.missingProperty("approved", "approved", reader),
        fp = fp ?: throw Util.missingProperty("fp", "fp", reader),
        qrString = qrString ?: throw Util.missingProperty("qrString", "qr_string", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        value = value,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        rejectKey = rejectKey ?: throw Util.missingProperty("rejectKey", "reject_key", reader)
    )
  }

  /**
   * A null Receipt is rejected outright. Callers that need to write a nullable value wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Receipt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("approved")
    booleanAdapter.toJson(writer, value.approved)
    writer.name("fp")
    stringAdapter.toJson(writer, value.fp)
    writer.name("qr_string")
    stringAdapter.toJson(writer, value.qrString)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("value")
    // When value is null the writer receives a null. Whether the value key then appears in the
    // output depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("reject_key")
    stringAdapter.toJson(writer, value.rejectKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Receipt").append(')') }
}
