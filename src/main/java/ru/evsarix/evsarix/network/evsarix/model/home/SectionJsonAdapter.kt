/*
 * Converts Section to and from JSON with Moshi. fromJson reads the object key by key and sends
 * each value, by its index in the options table, to one of five delegate adapters, keeping the
 * results in local variables. After endObject it builds the Section, and only id and name are
 * required. toJson writes all seven keys in a fixed order. The three url fields share one nullable
 * string adapter, and the nested collection and item list are read through Moshi adapters for
 * SectionCollection and List<Item>.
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
class SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Section>() {

    /**
     * Indices 0 to 6 here must match the when branches in fromJson, so inserting a name in the
     * middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
            "name",
        "section_url",
        "collection",
        "items",
        "photo_small_url",
        "background_url"
    )

    @Suppress("RemoveExplicitTypeArguments")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    @Suppress("RemoveExplicitTypeArguments")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Shared by section_url, photo_small_url and background_url. Unlike stringAdapter, it accepts
     * a JSON null.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "sectionUrl")

    @Suppress("RemoveExplicitTypeArguments")
    private val collectionAdapter: JsonAdapter<SectionCollection?> =
        moshi.adapter<SectionCollection?>(SectionCollection::class.java, emptySet(), "collection")

    @Suppress("RemoveExplicitTypeArguments")
    private val itemListAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter<List<Item>?>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Section").append(')') }

    override fun fromJson(reader: JsonReader): Section {
        var id: Int? = null
        var name: String? = null
        var sectionUrl: String? = null
        var collection: SectionCollection? = null
        var items: List<Item>? = null
        var photoSmallUrl: String? = null
        var backgroundUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "name", reader)
                // For this key and the four below, an explicit null and an absent key both leave
                // the local variable null, so a Section cannot tell the two apart.
                2 -> sectionUrl = nullableStringAdapter.fromJson(reader)
                3 -> collection = collectionAdapter.fromJson(reader)
                4 -> items = itemListAdapter.fromJson(reader)
                5 -> photoSmallUrl = nullableStringAdapter.fromJson(reader)
                6 -> backgroundUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id and name throw when absent. For example, {"id":3,"name":"Sale"} yields a Section
        // whose other five fields are null.
        return Section(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            sectionUrl = sectionUrl,
            collection = collection,
            items = items,
            photoSmallUrl = photoSmallUrl,
            backgroundUrl = backgroundUrl
        )
    }

    /**
     * Null fields are still passed to the writer. Whether they appear as JSON null or are left out
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Section?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("section_url")
        nullableStringAdapter.toJson(writer, value.sectionUrl)
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.name("photo_small_url")
        nullableStringAdapter.toJson(writer, value.photoSmallUrl)
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value.backgroundUrl)
        writer.endObject()
    }
}
