/*
 * Converts Brand to and from a JSON object. fromJson walks the object's keys and matches each
 * against options to get an index that picks a branch. It stores values in nullable locals and
 * builds the Brand only after the object ends, failing if a required key never appeared. toJson
 * writes the same five keys in a fixed order, and one String adapter, nameAdapter, serves name,
 * logo_url and logo_thumb_url.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrandJsonAdapter(moshi: Moshi) : JsonAdapter<Brand>() {
    /**
     * selectName returns a key's position in this list, so "logo_url" yields 3; reordering these
     * names without reordering the when branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "description",
        "logo_url", "logo_thumb_url")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Typed as nullable so a JSON null for description is stored rather than rejected.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(Brand)"


    override fun fromJson(reader: JsonReader): Brand? {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var logoUrl: String? = null
        var logoThumbUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A key present with a null value fails here through unexpectedNull, which
                    // names both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader)
                    }
                }
                // There is no null check here, so a null or absent description leaves the local
                // null, which Brand accepts.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> {
                    logoUrl = nameAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw Util.unexpectedNull(
                            "logoUrl", "logo_url", reader)
                    }
                }
                4 -> {
                    logoThumbUrl = nameAdapter.fromJson(reader)
                    if (logoThumbUrl == null) {
                        throw Util.unexpectedNull(
                            "logoThumbUrl", "logo_thumb_url", reader)
                    }
                }
                -1 -> {
                    // An unknown key gives -1; both its name and its value must be consumed so the
                    // next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, which
        // missingProperty reports; if a key repeats, the last value read is kept.
        return Brand(id = id ?:
                throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader),
            logoThumbUrl = logoThumbUrl ?: throw Util.missingProperty("logoThumbUrl", "logo_thumb_url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("logo_url")
        nameAdapter.toJson(writer, value_.logoUrl)
        writer.name("logo_thumb_url")
        nameAdapter.toJson(writer, value_.logoThumbUrl)
        writer.endObject()
    }
}
