/*
 * Reads and writes a Banner as a JSON object with required "id", "url" and "banner_url" keys.
 * Parsing collects each value into a nullable local and skips unknown keys. Only after endObject
 * does it check that all three were seen, so key order in the input does not matter. Output always
 * uses the order id, url, banner_url.
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "banner_url")

    /**
     * Moshi's Int adapter reads a JSON number, and a non-integer such as 1.5 fails rather than
     * being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * One String adapter is shared by url and bannerUrl, since both need the same conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"

    override fun fromJson(reader: JsonReader): Banner {
        var id: Int? = null
        var url: String? = null
        var bannerUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                // The error names both the Kotlin property (bannerUrl) and the JSON key
                // (banner_url).
                2 -> bannerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bannerUrl", "banner_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Banner(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    bannerUrl = bannerUrl ?: throw Util.missingProperty("bannerUrl", "banner_url",
                        reader)
            )
    }

    /**
     * Throws for a null Banner instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("banner_url")
        stringAdapter.toJson(writer, value.bannerUrl)
        writer.endObject()
    }
}
