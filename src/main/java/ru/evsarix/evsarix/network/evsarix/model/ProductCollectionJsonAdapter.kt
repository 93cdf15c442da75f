/*
 * Maps ProductCollection to and from JSON, with one Moshi adapter per field type. fromJson
 * consumes the object key by key, dispatching on the index from the options table and skipping
 * keys it does not know. It builds the collection only once id, gold and name are all present and
 * non-null. toJson writes them back under the same keys.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCollection>() {

    /**
     * Indexes 0 to 2 here are what the when branches match on, so the names and the branches must
     * stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "gold",
        "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "gold"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProductCollection? {
        var id: Int? = null
        var gold: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // gold must be a JSON boolean; a null value throws unexpectedNull naming both the
                // property and the JSON key.
                1 -> gold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gold", "gold", reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                -1 -> {
                    // For an unknown key such as "slug", the name and its whole value, even a
                    // nested object, are skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a local that is still null means its key was absent, which throws
        // missingProperty instead of building a partial object.
        return ProductCollection(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            gold = gold ?: throw Util.missingProperty("gold", "gold", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("gold")
        booleanAdapter.toJson(writer, value_.gold)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProductCollection").append(')')
    }
}
