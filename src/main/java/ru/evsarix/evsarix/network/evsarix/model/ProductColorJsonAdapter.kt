/*
 * Converts JSON objects with the string keys "hex" and "name" to and from ProductColor, with "hex"
 * filling the code property. fromJson streams the object's keys into two nullable locals and
 * builds the color only after the object closes. toJson writes both keys back.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductColorJsonAdapter(moshi: Moshi) : JsonAdapter<ProductColor>() {
    /**
     * selectName returns 0 for "hex" and 1 for "name", so the order here must match the when
     * branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("hex", "name")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

    override fun fromJson(reader: JsonReader): ProductColor {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        // Keys may come in any order. A repeated key overwrites the earlier value, and any key not
        // in options is skipped along with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "hex", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For {"hex":"abc"} the loop ends with name still null, so a
        // missing-property error naming "name" is thrown here.
        return ProductColor(
                code = code ?: throw Util.missingProperty("code", "hex", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductColor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hex")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ProductColor").append(')')
    }
}
