/*
 * Converts SectionCollection to and from JSON with Moshi. fromJson walks the object's keys once
 * and matches each one against the options table. It hands each value to the int, string or
 * item-list adapter and keeps the results in local variables until the object closes. Only then is
 * the instance built, so a missing key is reported after the whole object has been read. toJson
 * writes the same three keys back in a fixed order. The three delegate adapters are looked up
 * once, when this adapter is constructed, and are reused on every call.
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.evsarix.evsarix.network.evsarix.model.Item

@Suppress("unused")
class SectionCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionCollection>() {

    /**
     * Order matters here: selectName returns the index in this list, and the when branches in
     * fromJson rely on 0 = id, 1 = name and 2 = items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "items"
    )

    @Suppress("RemoveExplicitTypeArguments")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    @Suppress("RemoveExplicitTypeArguments")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Suppress("RemoveExplicitTypeArguments")
    private val itemListAdapter: JsonAdapter<List<Item>> =
        moshi.adapter<List<Item>>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SectionCollection").append(')') }

    override fun fromJson(reader: JsonReader): SectionCollection {
        var id: Int? = null
        var name: String? = null
        var collectionItems: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key such as "extra" gives -1, and both its name and its value are
            // skipped. A key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the three keys throws at once instead of
                // leaving the local variable null.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "name", reader)
                2 -> collectionItems = itemListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // A key absent from the object throws here. For an empty object {}, the id check is the
        // one that fails.
        return SectionCollection(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            items = collectionItems ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SectionCollection?) {
        // A null value is refused here, so a nullable field needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
