/*
 * Reads and writes Collection as a JSON object with seven keys. fromJson fills one nullable local
 * per key, in whatever order the keys arrive, and skips unknown names. It builds the Collection
 * only after endObject, so a key given as null or never given raises an error. toJson writes all
 * seven keys in a fixed order through the adapters held as fields, which are built once from the
 * given Moshi and reused on every call.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Collection>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson: for example "brand" is 4 and "url" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "gold", "name",
      "brand", "items", "url")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * There is no separate adapter for name or url: this String adapter serves description, name and
   * url, both when reading and when writing.
   */
  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val goldAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "gold")

  private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(),
      "brand")

  /**
   * Built from the parameterized type List<Item> so that Moshi resolves the element adapter for
   * Item.
   */
  private val itemsAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  public override fun fromJson(reader: JsonReader): Collection {
    var id: Int? = null
    var description: String? = null
    var gold: Boolean? = null
    var name: String? = null
    var brand: Brand? = null
    var items: List<Item>? = null
    var url: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, since each branch simply
    // reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> description = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> gold = goldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gold", "gold", reader)
        3 -> name = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        4 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        5 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        6 -> url = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every key but "url" is read to its end, and then missingProperty is
    // thrown here for url. Each error names both the Kotlin property and the JSON key.
    return Collection(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        gold = gold ?: throw Util.missingProperty("gold", "gold", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; a nullSafe() wrapper is needed for nullable
   * values.
   */
  public override fun toJson(writer: JsonWriter, value: Collection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("gold")
    goldAdapter.toJson(writer, value.gold)
    writer.name("name")
    descriptionAdapter.toJson(writer, value.name)
    writer.name("brand")
    brandAdapter.toJson(writer, value.brand)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("url")
    descriptionAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Collection").append(')') }
}
