/*
 * Converts a PasswordRestoreRequest to and from a JSON object holding only the key "user". It
 * hands the nested object to the adapter for PasswordRestoreRequest.User, obtained from the given
 * Moshi at construction. fromJson keeps the last "user" value, skips other keys and throws if
 * "user" is null or absent, while toJson writes that single key.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRestoreRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRestoreRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<PasswordRestoreRequest.User> =
        moshi.adapter(PasswordRestoreRequest.User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): PasswordRestoreRequest {
        var user: PasswordRestoreRequest.User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of 0 means the key "user", and -1 means any other key, which is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> user =
                    userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PasswordRestoreRequest(user = user ?: throw Util.missingProperty(
            "user",
            "user",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: PasswordRestoreRequest?) {
        // Null input fails here, so callers that need to write null must use the nullSafe()
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("PasswordRestoreRequest")
        append(')')
    }
}
