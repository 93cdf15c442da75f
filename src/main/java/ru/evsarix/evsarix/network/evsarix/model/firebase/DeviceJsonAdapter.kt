/*
 * Converts a Device to and from a JSON object with one required "token" string. fromJson walks the
 * object's keys and stores the value in a nullable local. It builds the Device only after
 * endObject. toJson writes the same key back.
 */
package ru.evsarix.evsarix.network.evsarix.model.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(Device)"

    override fun fromJson(reader: JsonReader): Device {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "token" and -1 for any other key. A repeated "token"
            // overwrites the earlier value, and an explicit null throws at once.
            when (reader.selectName(options)) {
                0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "token" key throws here, after the whole object has been consumed.
        return Device(
                    token = token ?: throw Util.missingProperty("token", "token", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
