/*
 * Converts SaveInterestsRequestBody to and from a JSON object whose single key,
 * collection_category_ids, holds an integer array. The list itself is handled by a parameterized
 * List<Int> adapter obtained from Moshi. fromJson ignores any other keys and fails if the array is
 * null or absent. toJson always writes exactly that one key.
 */
package ru.evsarix.evsarix.network.evsarix.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class SaveInterestsRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveInterestsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collection_category_ids")

  /**
   * Integer is used via javaObjectType because generic type arguments must be boxed; Moshi's
   * collection adapter then reads each element with its Integer adapter.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "collectionCategoriesIds")

  public override fun fromJson(reader: JsonReader): SaveInterestsRequestBody {
    var collectionCategoriesIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and yields an empty list; only a JSON null throws here.
          val value_ = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("collectionCategoriesIds", "collection_category_ids", reader)
          collectionCategoriesIds = value_
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveInterestsRequestBody(
        collectionCategoriesIds = collectionCategoriesIds ?: throw
            Util.missingProperty("collectionCategoriesIds", "collection_category_ids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SaveInterestsRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collection_category_ids")
    // The list is written as a JSON array in its own element order.
    listOfIntAdapter.toJson(writer, value_.collectionCategoriesIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SaveInterestsRequestBody").append(')') }
}
