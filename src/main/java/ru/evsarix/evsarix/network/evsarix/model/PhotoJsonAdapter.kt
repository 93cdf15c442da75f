/*
 * Reads and writes Photo objects as JSON with Moshi's streaming API. fromJson walks the object
 * once, sending id to an Int adapter and both URL keys to one shared String adapter. It ignores
 * unknown keys and constructs Photo after endObject only if all three values arrived. toJson emits
 * the keys in the same order as the options table.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {

    /**
     * Index 0 is id, 1 is image_url and 2 is image_thumb_url; the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "image_thumb_url"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )
    /**
     * Shared by imageUrl and imageThumbUrl; the imageUrl label only names it in error text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): Photo? {
        var id: Int? = null
        var imageUrl: String? = null
        var imageThumbUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than being treated as a missing key. For
                // example, {"id": null} fails here with unexpectedNull, while {} fails later with
                // missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "image_url", reader
                )
                2 -> imageThumbUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageThumbUrl", "image_thumb_url", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Photo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            imageThumbUrl = imageThumbUrl ?: throw Util.missingProperty(
                "imageThumbUrl",
                "image_thumb_url",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Photo?) {
        // This adapter never writes null itself, so callers holding a nullable value need the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("image_thumb_url")
        stringAdapter.toJson(writer, value_.imageThumbUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Photo").append(')')
    }
}
