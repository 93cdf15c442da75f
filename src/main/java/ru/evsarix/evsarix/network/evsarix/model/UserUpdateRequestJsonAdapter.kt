/*
 * Converts a UserUpdateRequest to and from a JSON object whose one key "user" holds the
 * UserDetails, handing that nested value to an adapter taken from the given Moshi at construction.
 * fromJson keeps the last "user" value and throws if it is null or absent, while toJson writes
 * that single key back.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userDetailsAdapter: JsonAdapter<UserDetails> =
        moshi.adapter(UserDetails::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): UserUpdateRequest {
        var user: UserDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "user", matching its place in options, and -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> user =
                    userDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                -1 -> {
                    // Skipping both the name and its whole value, nested or not, lets the loop
                    // resume at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdateRequest(user = user ?: throw Util.missingProperty(
            "user",
            "user",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: UserUpdateRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        userDetailsAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("UserUpdateRequest")
        append(')')
    }
}
