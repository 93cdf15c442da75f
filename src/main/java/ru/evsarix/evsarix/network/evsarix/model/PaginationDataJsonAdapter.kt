/*
 * Moshi adapter for PaginationData<T>, built with the concrete type argument that Moshi supplies
 * for T. From that argument it derives a List<T> adapter, and it also gets a Meta adapter.
 * fromJson reads both keys in any order, skips any others, and requires each key to be present and
 * non-null. toJson writes "data" then "meta".
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PaginationDataJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PaginationData<T>>() {
    /**
     * This init block runs before the property initializers below because it is declared first. A
     * wrong count therefore fails here with a clear message instead of types[0] throwing on an
     * empty array.
     */
    init {
        require(types.size == 1) {
            val message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
            message
        }
    }
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * For PaginationData<LineItem>, types is [LineItem], and this becomes the adapter for
     * List<LineItem>, which decodes each element with the adapter for the item type.
     */
    private val listOfTAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "value")

    private val metaAdapter: JsonAdapter<PaginationData.Meta> =
        moshi.adapter(PaginationData.Meta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): PaginationData<T> {
        var value_: List<T>? = null
        var meta: PaginationData.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error messages use "value__" as the property name and "data" as the JSON
                    // name.
                    value_ = listOfTAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "data", reader)
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                }
            }
        }
        reader.endObject()
        return PaginationData(
            value = value_ ?: throw Util.missingProperty("value__", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginationData<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfTAdapter.toJson(writer, value.value)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
                append("GeneratedJsonAdapter(").append("PaginationData").append(')')
            }
}
