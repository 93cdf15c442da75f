package ru.evsarix.evsarix.network.evsarix.model.campaigns

import app.core.f33
import app.core.i33
import app.core.m33
import app.core.q33
import app.core.v33

class PromoCodeCampaignPointJsonAdapter(moshi: q33) : f33<PromoCodeCampaignPoint>() {

    /**
     * The index of each name here is the branch number in the read loop, so reordering these names
     * requires renumbering the when branches to match.
     */
    private val options: i33.a = i33.a.a("id", "city", "address", "latitude", "longitude")

    /**
     * One Int adapter serves every Int field; the "id" argument is only the name reported when an
     * error occurs.
     */
    private val intAdapter: f33<Int> = moshi.c(Int::class.java, emptySet(), "id")

    private val stringAdapter: f33<String> = moshi.c(
        String::class.java, emptySet(),
        "city"
    )

    private val doubleAdapter: f33<Double> = moshi.c(
        Double::class.java, emptySet(),
        "latitude"
    )

    /**
     * Reads one JSON object. A key that appears twice overwrites the earlier value, and keys not
     * in options are skipped.
     */
    override fun a(reader: i33): PromoCodeCampaignPoint {
        reader.b()
        var id: Int? = null
        var city: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.m()) {
            when (reader.B(options)) {
                -1 -> {
                    // An unknown key has its name and then its value skipped, so unexpected server
                    // fields are ignored rather than rejected.
                    reader.C()
                    reader.E()
                }

                0 -> {
                    id = intAdapter.a(reader)
                    // An explicit JSON null for a non-null field fails right away, naming both the
                    // property and the JSON key.
                    if (id == null) {
                        val e = v33.k("id", "id", reader)
                        throw e
                    }
                }

                1 -> {
                    city = stringAdapter.a(reader)
                    if (city == null) {
                        val e = v33.k("city", "city", reader)
                        throw e
                    }
                }

                2 -> {
                    address = stringAdapter.a(reader)
                    if (address == null) {
                        val e = v33.k("address", "address", reader)
                        throw e
                    }
                }

                3 -> {
                    latitude = doubleAdapter.a(reader)
                    if (latitude == null) {
                        val e = v33.k("latitude", "latitude", reader)
                        throw e
                    }
                }

                4 -> {
                    longitude = doubleAdapter.a(reader)
                    if (longitude == null) {
                        val e = v33.k("longitude", "longitude", reader)
                        throw e
                    }
                }
            }
        }
        // Required fields are only checked after the object is closed, so missing keys are
        // reported once the whole object has been consumed.
        reader.d()

        // A key that never appeared is a different failure from an explicit null, so e is used
        // here rather than k.
        if (id == null) {
            val e = v33.e("id", "id", reader)
            throw e
        }
        if (city == null) {
            val e = v33.e("city", "city", reader)
            throw e
        }
        if (address == null) {
            val e = v33.e("address", "address", reader)
            throw e
        }
        if (latitude == null) {
            val e = v33.e("latitude", "latitude", reader)
            throw e
        }
        if (longitude == null) {
            val e = v33.e("longitude", "longitude", reader)
            throw e
        }

        return PromoCodeCampaignPoint(id, city, address, latitude, longitude)
    }

    /**
     * Writes all five keys in a fixed order. A null value is rejected because this adapter does
     * not itself handle nullable values.
     */
    override fun d(writer: m33, value_: PromoCodeCampaignPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.s("id")
        intAdapter.d(writer, value_.id)
        writer.s("city")
        stringAdapter.d(writer, value_.city)
        writer.s("address")
        stringAdapter.d(writer, value_.address)
        writer.s("latitude")
        doubleAdapter.d(writer, value_.latitude)
        writer.s("longitude")
        doubleAdapter.d(writer, value_.longitude)
        writer.g()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PromoCodeCampaignPoint)"
    }
}
