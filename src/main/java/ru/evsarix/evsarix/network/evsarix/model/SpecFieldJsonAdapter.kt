/*
 * Converts JSON objects with the keys "id", "name" and "value" to and from SpecField. fromJson
 * reads the keys in any order into nullable locals, skips unknown keys, and builds the field once
 * the object closes. All three keys are required and non-null. toJson always writes them in the
 * fixed order id, name, value.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecFieldJsonAdapter(moshi: Moshi) : JsonAdapter<SpecField>() {
    /**
     * Indices 0, 1 and 2 select the id, name and value branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    /**
     * One String adapter serves both name and value.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    override fun fromJson(reader: JsonReader): SpecField {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // An explicit null for "value" throws here, reporting the property as
                    // "value__" with the JSON key "value".
                    value = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown names are not consumed by selectName, so the name is skipped first
                    // and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":1,"name":"size"} the value local is still null here, so a missing-property
        // error for "value" is thrown.
        return SpecField(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecField?) {
        // Non-null input only. Wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SpecField").append(')')
    }
}
