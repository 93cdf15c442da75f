/*
 * Reads and writes a DeviceTokenRequest as a JSON object whose only known key, "device", holds a
 * nested Device. The nested object is handed to the Device adapter taken from the Moshi instance.
 * A bad or missing token therefore fails there, before this adapter checks that "device" was
 * present.
 */
package ru.evsarix.evsarix.network.evsarix.model.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    /**
     * Resolved once at construction, so Moshi must be able to supply an adapter for Device when
     * this adapter is created.
     */
    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter<Device>(Device::class.java,
        emptySet(), "device")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceTokenRequest)"

    override fun fromJson(reader: JsonReader): DeviceTokenRequest {
        var device: Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                    "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceTokenRequest(
                    device = device ?: throw Util.missingProperty("device", "device", reader)
            )
    }

    /**
     * Null values are rejected rather than written as JSON null, so callers that want null output
     * need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DeviceTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
