/*
 * Converts between a JSON object with the keys id, city, address, latitude and longitude and a
 * PromoCodeCampaignPoint, and requires all five fields to be present and non-null. Adapters for
 * Int, String and Double are fetched from the given Moshi once, when the adapter is built, and
 * reused on every call. fromJson reads the keys in whatever order they arrive into nullable
 * locals, then checks them only after the object closes. toJson writes the same five keys back in
 * a fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoCodeCampaignPointJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeCampaignPoint>() {

    /**
     * selectName returns a position in this list (id is 0, longitude is 4), so the when branches
     * in fromJson must be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "address", "latitude", "longitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves both city and address, and the Double adapter below serves both
     * coordinates; the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "city"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(),
        "latitude"
    )

    override fun fromJson(reader: JsonReader): PromoCodeCampaignPoint {
        reader.beginObject()
        var id: Int? = null
        var city: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options and leaves it unread, so both its name
            // and its value must be skipped; for example, an extra "zip":"x" is ignored. A key
            // that appears twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once and reports the reader's path,
                    // while an absent key is caught only after the loop.
                    if (id == null) {
                        val e = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }

                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        val e = Util.unexpectedNull("city", "city", reader)
                        throw e
                    }
                }

                2 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        val e = Util.unexpectedNull("address", "address", reader)
                        throw e
                    }
                }

                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        val e = Util.unexpectedNull("latitude", "latitude", reader)
                        throw e
                    }
                }

                4 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        val e = Util.unexpectedNull("longitude", "longitude", reader)
                        throw e
                    }
                }
            }
        }
        reader.endObject()

        // These checks run in declaration order, so an object lacking both city and longitude
        // reports city. They also let the locals be smart-cast to non-null for the constructor.
        if (id == null) {
            val e = Util.missingProperty("id", "id", reader)
            throw e
        }
        if (city == null) {
            val e = Util.missingProperty("city", "city", reader)
            throw e
        }
        if (address == null) {
            val e = Util.missingProperty("address", "address", reader)
            throw e
        }
        if (latitude == null) {
            val e = Util.missingProperty("latitude", "latitude", reader)
            throw e
        }
        if (longitude == null) {
            val e = Util.missingProperty("longitude", "longitude", reader)
            throw e
        }

        return PromoCodeCampaignPoint(id, city, address, latitude, longitude)
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodeCampaignPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names that fromJson selects, so output written here can
        // be read back through fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PromoCodeCampaignPoint)"
    }
}
