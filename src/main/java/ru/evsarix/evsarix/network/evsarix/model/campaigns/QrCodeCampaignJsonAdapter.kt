package ru.evsarix.evsarix.network.evsarix.model.campaigns

import app.core.f33
import app.core.i33
import app.core.m33
import app.core.q33
import app.core.v33
import app.core.vp2
import java.util.Date

class QrCodeCampaignJsonAdapter(moshi: q33) : f33<QrCodeCampaign>() {

    /**
     * The position of each name is its branch number in the read loop: "instruction" is 12 and
     * "location_link" is 13. Inserting a name shifts every later branch.
     */
    private val options: i33.a = i33.a.a(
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
    private val intAdapter: f33<Int> = moshi.c(Int::class.java, emptySet(), "id")

    /**
     * Every String field, from name through location_link, shares this adapter, so a change to it
     * affects all of them.
     */
    private val stringAdapter: f33<String> = moshi.c(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * starts_at and ends_at are parsed by whatever Date adapter the q33 instance supplies; this
     * class fixes no date format.
     */
    private val dateAdapter: f33<Date> = moshi.c(
        Date::class.java, emptySet(),
        "startsAt"
    )

    /**
     * The adapter is built from a parameterized List of String type. Because the target is
     * nullable, a JSON null is kept instead of raising an error.
     */
    private val instructionAdapter: f33<List<String>?> = moshi.c(
        vp2.K0(
            List::class.java,
            String::class.java
        ), emptySet(), "instruction"
    )

    /**
     * Builds one QrCodeCampaign from a JSON object. Thirteen fields are required and must be
     * non-null; only instruction may be absent or null.
     */
    override fun a(reader: i33): QrCodeCampaign {
        reader.b()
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
        while (reader.m()) {
            when (reader.B(options)) {
                -1 -> {
                    // An unrecognized key has both its name and value skipped, so added server
                    // fields do not break parsing.
                    reader.C()
                    reader.E()
                }

                0 -> {
                    // An explicit null for a required field fails at once. The error gives the
                    // Kotlin name and the JSON key, for example "startsAt" and "starts_at".
                    id = intAdapter.a(reader)
                    if (id == null) {
                        val e = v33.k("id", "id", reader)
                        throw e
                    }
                }

                1 -> {
                    name = stringAdapter.a(reader)
                    if (name == null) {
                        val e = v33.k("name", "name", reader)
                        throw e
                    }
                }

                2 -> {
                    description = stringAdapter.a(reader)
                    if (description == null) {
                        val e = v33.k(
                            "description", "description",
                            reader
                        )
                        throw e
                    }
                }

                3 -> {
                    location = stringAdapter.a(reader)
                    if (location == null) {
                        val e = v33.k("location", "location", reader)
                        throw e
                    }
                }

                4 -> {
                    startsAt = dateAdapter.a(reader)
                    if (startsAt == null) {
                        val e = v33.k(
                            "startsAt", "starts_at",
                            reader
                        )
                        throw e
                    }
                }

                5 -> {
                    endsAt = dateAdapter.a(reader)
                    if (endsAt == null) {
                        val e = v33.k("endsAt", "ends_at", reader)
                        throw e
                    }
                }

                6 -> {
                    receiptLifetime = intAdapter.a(reader)
                    if (receiptLifetime == null) {
                        val e = v33.k(
                            "receiptLifetime",
                            "receipt_lifetime", reader
                        )
                        throw e
                    }
                }

                7 -> {
                    logo = stringAdapter.a(reader)
                    if (logo == null) {
                        val e = v33.k("logo", "logo", reader)
                        throw e
                    }
                }

                8 -> {
                    logoThumbUrl = stringAdapter.a(reader)
                    if (logoThumbUrl == null) {
                        val e = v33.k(
                            "logoThumbUrl", "logo_thumb_url",
                            reader
                        )
                        throw e
                    }
                }

                9 -> {
                    image = stringAdapter.a(reader)
                    if (image == null) {
                        val e = v33.k("image", "image", reader)
                        throw e
                    }
                }

                10 -> {
                    imageThumbUrl = stringAdapter.a(reader)
                    if (imageThumbUrl == null) {
                        val e = v33.k(
                            "imageThumbUrl",
                            "image_thumb_url", reader
                        )
                        throw e
                    }
                }

                11 -> {
                    url = stringAdapter.a(reader)
                    if (url == null) {
                        val e = v33.k("url", "url", reader)
                        throw e
                    }
                }

                // There is no null check, because instruction is the only nullable property. When
                // the key is missing or null, the value stays null.
                12 -> instruction = instructionAdapter.a(reader)

                13 -> {
                    locationLink = stringAdapter.a(reader)
                    if (locationLink == null) {
                        val e = v33.k(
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
        reader.d()
        // The checks run from id to locationLink and instruction is skipped, so a payload missing
        // only instruction still parses.
        if (id == null) {
            val e = v33.e("id", "id", reader)
            throw e
        }
        if (name == null) {
            val e = v33.e("name", "name", reader)
            throw e
        }
        if (description == null) {
            val e = v33.e("description", "description", reader)
            throw e
        }
        if (location == null) {
            val e = v33.e("location", "location", reader)
            throw e
        }
        if (startsAt == null) {
            val e = v33.e("startsAt", "starts_at", reader)
            throw e
        }
        if (endsAt == null) {
            val e = v33.e("endsAt", "ends_at", reader)
            throw e
        }
        if (receiptLifetime == null) {
            val e = v33.e(
                "receiptLifetime",
                "receipt_lifetime", reader
            )
            throw e
        }
        if (logo == null) {
            val e = v33.e("logo", "logo", reader)
            throw e
        }
        if (logoThumbUrl == null) {
            val e = v33.e(
                "logoThumbUrl", "logo_thumb_url",
                reader
            )
            throw e
        }
        if (image == null) {
            val e = v33.e("image", "image", reader)
            throw e
        }
        if (imageThumbUrl == null) {
            val e = v33.e(
                "imageThumbUrl",
                "image_thumb_url", reader
            )
            throw e
        }
        if (url == null) {
            val e = v33.e("url", "url", reader)
            throw e
        }
        if (locationLink == null) {
            val e = v33.e("locationLink", "location_link", reader)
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
    override fun d(writer: m33, value_: QrCodeCampaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.s("id")
        intAdapter.d(writer, value_.id)
        writer.s("name")
        stringAdapter.d(writer, value_.name)
        writer.s("description")
        stringAdapter.d(writer, value_.description)
        writer.s("location")
        stringAdapter.d(writer, value_.location)
        writer.s("starts_at")
        dateAdapter.d(writer, value_.startsAt)
        writer.s("ends_at")
        dateAdapter.d(writer, value_.endsAt)
        writer.s("receipt_lifetime")
        intAdapter.d(writer, value_.receiptLifetime)
        writer.s("logo")
        stringAdapter.d(writer, value_.logo)
        writer.s("logo_thumb_url")
        stringAdapter.d(writer, value_.logoThumbUrl)
        writer.s("image")
        stringAdapter.d(writer, value_.image)
        writer.s("image_thumb_url")
        stringAdapter.d(writer, value_.imageThumbUrl)
        writer.s("url")
        stringAdapter.d(writer, value_.url)
        writer.s("instruction")
        // Whether a null instruction appears as a JSON null or is left out depends on the writer's
        // null-serialization setting.
        instructionAdapter.d(writer, value_.instruction)
        writer.s("location_link")
        stringAdapter.d(writer, value_.locationLink)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QrCodeCampaign)"
    }
}
