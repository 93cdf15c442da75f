/*
 * Converts a UserAuthenticationRequest to and from a JSON object with the single key "user". The
 * nested email and password object goes to the User adapter that the given Moshi supplies at
 * construction. fromJson skips unknown keys, keeps the last "user" seen and throws when it is null
 * or missing, while toJson emits just that key.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAuthenticationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserAuthenticationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<UserAuthenticationRequest.User> =
        moshi.adapter(UserAuthenticationRequest.User::class.java, emptySet(),
                "user")

    override fun fromJson(reader: JsonReader): UserAuthenticationRequest {
        var user: UserAuthenticationRequest.User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options, so adding a key there means
            // adding its index here.
            when (reader.selectName(options)) {
                0 -> user =
                    userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other":1}, the loop skips the only key, user stays null and missingProperty is
        // thrown.
        return UserAuthenticationRequest(
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAuthenticationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("UserAuthenticationRequest")
        append(')')
    }
}
