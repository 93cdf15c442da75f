/*
 * Converts PromotionPreview to and from a JSON object with the keys id, name, image_url and
 * ends_at, handing each value to an adapter that is taken from the Moshi instance at construction.
 * fromJson collects the fields into nullable locals as it walks the object, so key order does not
 * matter, and builds the model only after the closing brace. toJson writes the four keys in a
 * fixed order that fromJson reads back.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PromotionPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionPreview>() {
  /**
   * The order here fixes the index that selectName returns, for example 0 for id and 3 for
   * ends_at. Reordering this list without changing the when branches would assign values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url",
      "ends_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  /**
   * One adapter serves both name and image_url. The label passed to the lookup names only the
   * first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must have
   * one registered, or this lookup throws.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "endsAt")

  override fun fromJson(reader: JsonReader): PromotionPreview {
    var id: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    var endsAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. A JSON null for any of the
      // four keys throws at once, naming both the property and its JSON key.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        3 -> endsAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
            "ends_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been consumed. For example,
    // an object without ends_at fails with both endsAt and ends_at in the message.
    return PromotionPreview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionPreview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("ends_at")
    dateAdapter.toJson(writer, value.endsAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PromotionPreview").append(')') }
}
