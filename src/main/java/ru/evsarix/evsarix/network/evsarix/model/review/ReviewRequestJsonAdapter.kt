/*
 * Reads and writes ReviewRequest as a JSON object whose only known key, review, is handed to the
 * ReviewToLeave adapter obtained from the given Moshi. Other keys are skipped on read, and the
 * object is built only after endObject, so a review that is absent or null raises an error.
 */
package ru.evsarix.evsarix.network.evsarix.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("review")

  private val reviewAdapter: JsonAdapter<ReviewToLeave> =
      moshi.adapter(ReviewToLeave::class.java, emptySet(), "review")

  override fun fromJson(reader: JsonReader): ReviewRequest {
    var review: ReviewToLeave? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          review = reviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("review", "review",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is consumed before the value because a -1 from selectName leaves it unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRequest(
        review = review ?: throw Util.missingProperty("review", "review", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("review")
    // The nested object is written by the ReviewToLeave adapter, so its key order and rules come
    // from there.
    reviewAdapter.toJson(writer, value.review)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReviewRequest").append(')') }
}
