/*
 * Reads and writes UserFacebookAuthenticationRequest as a JSON object with a single "user" key.
 * The nested value goes to the User adapter that the supplied Moshi instance resolves. Keys other
 * than "user" are skipped while reading, and the wrapper is built only after the object closes.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.evsarix.evsarix.network.evsarix.model.auth.UserFacebookAuthenticationRequest.User

class UserFacebookAuthenticationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserFacebookAuthenticationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * Looked up once, when this adapter is constructed, and then reused on every call.
     */
    private val userAdapter: JsonAdapter<User> = moshi.adapter(
        User::class.java,
        emptySet(), "user"
    )

    override fun fromJson(reader: JsonReader): UserFacebookAuthenticationRequest {
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "user": null entry is rejected here rather than treated as absent.
                0 -> user = userAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user", "user", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} arrives here with user still null and throws missingProperty.
        return UserFacebookAuthenticationRequest(
            user = user ?: throw missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserFacebookAuthenticationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UserFacebookAuthenticationRequest").append(')')
    }
}
