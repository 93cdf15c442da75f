package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.util.Date

class QrCodeCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeCampaign>() {

    /**
     * The position of each name is its branch number in the read loop: "instruction" is 12 and
     * "location_link" is 13. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "location",
        "starts_at",
        "ends_at",
        "receipt_lifetime",
        "logo",
        "logo_thumb_url",
        "image",
        "image_thumb_url",
        "url",
        "instruction",
        "location_link"
    )

    /**
     * A single Int adapter reads and writes both id and receipt_lifetime; "id" only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Every String field, from name through location_link, shares this adapter, so a change to it
     * affects all of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * starts_at and ends_at are parsed by whatever Date adapter the Moshi instance supplies; this
     * class fixes no date format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "startsAt"
    )

    /**
     * The adapter is built from a parameterized List of String type. Because the target is
     * nullable, a JSON null is kept instead of raising an error.
     */
    private val instructionAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "instruction"
    )

    /**
     * Builds one QrCodeCampaign from a JSON object. Thirteen fields are required and must be
     * non-null; only instruction may be absent or null.
     */
    override fun fromJson(reader: JsonReader): QrCodeCampaign {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var location: String? = null
        var startsAt: Date? = null
        var endsAt: Date? = null
        var receiptLifetime: Int? = null
        var logo: String? = null
        var logoThumbUrl: String? = null
        var image: String? = null
        var imageThumbUrl: String? = null
        var url: String? = null
        var instruction: List<String>? = null
        var locationLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key has both its name and value skipped, so added server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for a required field fails at once. The error gives the
                    // Kotlin name and the JSON key, for example "startsAt" and "starts_at".
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        val e = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        val e = Util.unexpectedNull("name", "name", reader)
                        throw e
                    }
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        val e = Util.unexpectedNull(
                            "description", "description",
                            reader
                        )
                        throw e
                    }
                }

                3 -> {
                    location = stringAdapter.fromJson(reader)
                    if (location == null) {
                        val e = Util.unexpectedNull("location", "location", reader)
                        throw e
                    }
                }

                4 -> {
                    startsAt = dateAdapter.fromJson(reader)
                    if (startsAt == null) {
                        val e = Util.unexpectedNull(
                            "startsAt", "starts_at",
                            reader
                        )
                        throw e
                    }
                }

                5 -> {
                    endsAt = dateAdapter.fromJson(reader)
                    if (endsAt == null) {
                        val e = Util.unexpectedNull("endsAt", "ends_at", reader)
                        throw e
                    }
                }

                6 -> {
                    receiptLifetime = intAdapter.fromJson(reader)
                    if (receiptLifetime == null) {
                        val e = Util.unexpectedNull(
                            "receiptLifetime",
                            "receipt_lifetime", reader
                        )
                        throw e
                    }
                }

                7 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        val e = Util.unexpectedNull("logo", "logo", reader)
                        throw e
                    }
                }

                8 -> {
                    logoThumbUrl = stringAdapter.fromJson(reader)
                    if (logoThumbUrl == null) {
                        val e = Util.unexpectedNull(
                            "logoThumbUrl", "logo_thumb_url",
                            reader
                        )
                        throw e
                    }
                }

                9 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        val e = Util.unexpectedNull("image", "image", reader)
                        throw e
                    }
                }

                10 -> {
                    imageThumbUrl = stringAdapter.fromJson(reader)
                    if (imageThumbUrl == null) {
                        val e = Util.unexpectedNull(
                            "imageThumbUrl",
                            "image_thumb_url", reader
                        )
                        throw e
                    }
                }

                11 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        val e = Util.unexpectedNull("url", "url", reader)
                        throw e
                    }
                }

                // There is no null check, because instruction is the only nullable property. When
                // the key is missing or null, the value stays null.
                12 -> instruction = instructionAdapter.fromJson(reader)

                13 -> {
                    locationLink = stringAdapter.fromJson(reader)
                    if (locationLink == null) {
                        val e = Util.unexpectedNull(
                            "locationLink",
                            "location_link", reader
                        )
                        throw e
                    }
                }
            }
        }
        // The object must be fully closed before the required-field checks run. Each check reports
        // the first missing key in declaration order.
        reader.endObject()
        // The checks run from id to locationLink and instruction is skipped, so a payload missing
        // only instruction still parses.
        if (id == null) {
            val e = Util.missingProperty("id", "id", reader)
            throw e
        }
        if (name == null) {
            val e = Util.missingProperty("name", "name", reader)
            throw e
        }
        if (description == null) {
            val e = Util.missingProperty("description", "description", reader)
            throw e
        }
        if (location == null) {
            val e = Util.missingProperty("location", "location", reader)
            throw e
        }
        if (startsAt == null) {
            val e = Util.missingProperty("startsAt", "starts_at", reader)
            throw e
        }
        if (endsAt == null) {
            val e = Util.missingProperty("endsAt", "ends_at", reader)
            throw e
        }
        if (receiptLifetime == null) {
            val e = Util.missingProperty(
                "receiptLifetime",
                "receipt_lifetime", reader
            )
            throw e
        }
        if (logo == null) {
            val e = Util.missingProperty("logo", "logo", reader)
            throw e
        }
        if (logoThumbUrl == null) {
            val e = Util.missingProperty(
                "logoThumbUrl", "logo_thumb_url",
                reader
            )
            throw e
        }
        if (image == null) {
            val e = Util.missingProperty("image", "image", reader)
            throw e
        }
        if (imageThumbUrl == null) {
            val e = Util.missingProperty(
                "imageThumbUrl",
                "image_thumb_url", reader
            )
            throw e
        }
        if (url == null) {
            val e = Util.missingProperty("url", "url", reader)
            throw e
        }
        if (locationLink == null) {
            val e = Util.missingProperty("locationLink", "location_link", reader)
            throw e
        }
        return QrCodeCampaign(
            id, name, description, location, startsAt, endsAt,
            receiptLifetime, logo, logoThumbUrl, image, imageThumbUrl, url,
            instruction, locationLink
        )
    }

    /**
     * Writes all fourteen keys in declaration order. A null instruction is written through
     * instructionAdapter, while a null root value throws.
     */
    override fun toJson(writer: JsonWriter, value_: QrCodeCampaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("starts_at")
        dateAdapter.toJson(writer, value_.startsAt)
        writer.name("ends_at")
        dateAdapter.toJson(writer, value_.endsAt)
        writer.name("receipt_lifetime")
        intAdapter.toJson(writer, value_.receiptLifetime)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("logo_thumb_url")
        stringAdapter.toJson(writer, value_.logoThumbUrl)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("image_thumb_url")
        stringAdapter.toJson(writer, value_.imageThumbUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("instruction")
        // Whether a null instruction appears as a JSON null or is left out depends on the writer's
        // null-serialization setting.
        instructionAdapter.toJson(writer, value_.instruction)
        writer.name("location_link")
        stringAdapter.toJson(writer, value_.locationLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrCodeCampaign)"
    }
}
