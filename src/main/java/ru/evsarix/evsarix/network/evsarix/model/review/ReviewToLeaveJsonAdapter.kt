/*
 * Converts ReviewToLeave to and from a JSON object with four required keys. The three String
 * fields share one non-null String adapter and rating uses a primitive Int adapter, both taken
 * from the given Moshi when this adapter is built. fromJson fills locals while scanning, skips
 * unknown keys and constructs the value after endObject, so any of the four keys that is null or
 * missing stops parsing with an error.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewToLeaveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewToLeave>() {
  /**
   * Indexes 0 to 3 from selectName map to message, pros, cons and rating in that order; the when
   * branches rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "pros", "cons",
      "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")

  override fun fromJson(reader: JsonReader): ReviewToLeave {
    var message: String? = null
    var pros: String? = null
    var cons: String? = null
    var rating: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        1 -> {
          pros = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pros", "pros", reader)
        }
        2 -> {
          cons = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cons", "cons", reader)
        }
        3 -> {
          rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as a stray id, are dropped name first and then value, since a -1
          // from selectName consumes nothing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewToLeave(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        pros = pros ?: throw Util.missingProperty("pros", "pros", reader),
        cons = cons ?: throw Util.missingProperty("cons", "cons", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  /**
   * Emits the keys in the same order they are read, with no per-field null handling because every
   * property is non-null.
   */
  override fun toJson(writer: JsonWriter, value: ReviewToLeave?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("pros")
    stringAdapter.toJson(writer, value.pros)
    writer.name("cons")
    stringAdapter.toJson(writer, value.cons)
    writer.name("rating")
    ratingAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReviewToLeave").append(')') }
}
