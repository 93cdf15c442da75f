/*
 * Converts Review to and from JSON with Moshi's streaming reader and writer, delegating each
 * property to an adapter resolved once from the given Moshi in the constructor. fromJson gathers
 * values into nullable locals while scanning keys, then builds Review only after endObject, so a
 * required key that is missing or explicitly null raises an error rather than yielding a partial
 * object.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Review>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 is id, 1 is item_variant_id, up to 8
   * for likes_count, so inserting a key means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item_variant_id",
      "message", "name", "created_at", "pros", "cons", "rating", "likes_count")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Asked for the boxed Integer type so a JSON null reads as Kotlin null; it is reused for rating,
   * as the String? adapter below is reused for pros and cons.
   */
  private val itemVariantIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemVariantId")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val createdAtAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Review {
    reader.beginObject()
    var id: Int? = null
    var itemVariantId: Int? = null
    var message: String? = null
    var name: String? = null
    var createdAt: Date? = null
    var pros: String? = null
    var cons: String? = null
    var rating: Int? = null
    var likesCount: Int? = null
    while (reader.hasNext()) {
      // A present key holding null on a required field fails at once via unexpectedNull; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> itemVariantId = itemVariantIdAdapter.fromJson(reader)
        2 -> {
          message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        3 -> name = nameAdapter.fromJson(reader)
        4 -> {
          createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        5 -> pros = nameAdapter.fromJson(reader)
        6 -> cons = nameAdapter.fromJson(reader)
        7 -> rating = itemVariantIdAdapter.fromJson(reader)
        8 -> {
          likesCount = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
              "likes_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so skipName must run before
          // skipValue; a member like "extra":[1,2] is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys never seen leave their local null, which missingProperty turns into an error
    // naming both the Kotlin and JSON names.
    return Review(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        itemVariantId = itemVariantId,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        name = name,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        pros = pros,
        cons = cons,
        rating = rating,
        likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likes_count", reader)
    )
  }

  /**
   * Writes all nine keys in options order; nullable fields pass through nullable adapters, so
   * whether a null key appears is left to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Review?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("item_variant_id")
    itemVariantIdAdapter.toJson(writer, value.itemVariantId)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("pros")
    nameAdapter.toJson(writer, value.pros)
    writer.name("cons")
    nameAdapter.toJson(writer, value.cons)
    writer.name("rating")
    itemVariantIdAdapter.toJson(writer, value.rating)
    writer.name("likes_count")
    idAdapter.toJson(writer, value.likesCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Review").append(')') }
}
