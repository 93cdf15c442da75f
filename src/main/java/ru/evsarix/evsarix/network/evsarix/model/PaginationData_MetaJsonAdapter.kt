/*
 * Converts the pagination meta object between JSON and PaginationData.Meta using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed options table and reads every value
 * through one shared Int adapter. It skips keys it does not know and builds Meta only after the
 * object is closed and all four numbers were seen. toJson writes the same four keys back in a
 * fixed order. A JSON null or a missing key raises an error instead of producing a partial Meta.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationData_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationData.Meta>() {

    /**
     * The order of these names sets the index that selectName returns in fromJson, from 0 for
     * current_page up to 3 for total_pages. Reordering them would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current_page",
        "limit_value",
        "total_count",
        "total_pages"
    )
    /**
     * One Int adapter serves all four fields; the name passed here only labels it in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "currentPage"
    )

    override fun fromJson(reader: JsonReader): PaginationData.Meta? {
        // Each local starts as null, so after the loop a null means that key never appeared. A key
        // that repeats overwrites the earlier value.
        var currentPage: Int? = null
        var limitValue: Int? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentPage", "current_page", reader
                )
                1 -> limitValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "limitValue", "limit_value", reader
                )
                2 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalCount", "total_count", reader
                )
                3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalPages", "total_pages", reader
                )
                -1 -> {
                    // selectName returns -1 for a key not in options. Both its name and its value
                    // must be consumed, or the next read would land on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaginationData.Meta(
            currentPage = currentPage ?: throw Util.missingProperty(
                "currentPage", "current_page", reader
            ),
            limitValue = limitValue ?: throw Util.missingProperty(
                "limitValue", "limit_value", reader
            ),
            totalCount = totalCount ?: throw Util.missingProperty(
                "totalCount", "total_count", reader
            ),
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages", "total_pages", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginationData.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("limit_value")
        intAdapter.toJson(writer, value_.limitValue)
        writer.name("total_count")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PaginationData.Meta").append(')')
    }
}
