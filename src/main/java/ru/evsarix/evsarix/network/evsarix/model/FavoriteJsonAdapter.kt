/*
 * Converts Favorite to and from a JSON object with the keys "id", "item_id" and "item". fromJson
 * collects each value into a nullable local in whatever order the keys arrive, ignores unknown
 * keys, and builds the Favorite only once the object is closed. toJson writes the three keys in
 * that fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Favorite>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item_id", "item")

  /**
   * Serves both id and item_id, since both are Int.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val itemAdapter: JsonAdapter<Item> = moshi.adapter(Item::class.java, emptySet(), "item")

  public override fun fromJson(reader: JsonReader): Favorite {
    var id: Int? = null
    var itemId: Int? = null
    var item: Item? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // itemId is read on its own; nothing here compares it with the id inside the nested item.
        1 -> itemId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id",
            reader)
        2 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws with both names, for example "itemId" and "item_id", so the error
    // points at the JSON key as well as the property.
    return Favorite(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        item = item ?: throw Util.missingProperty("item", "item", reader)
    )
  }

  /**
   * Throws on a null value; writing JSON null needs a nullSafe() wrapper around this adapter.
   */
  public override fun toJson(writer: JsonWriter, value: Favorite?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("item_id")
    idAdapter.toJson(writer, value.itemId)
    writer.name("item")
    itemAdapter.toJson(writer, value.item)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Favorite").append(')') }
}
