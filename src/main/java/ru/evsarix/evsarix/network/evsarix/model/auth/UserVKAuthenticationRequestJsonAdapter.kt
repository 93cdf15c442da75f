/*
 * Serializes UserVKAuthenticationRequest as {"user": {...}} and passes the inner object to the
 * User adapter obtained from Moshi at construction. Unknown top-level keys are skipped. A null
 * "user" and a missing "user" raise different errors, and toJson refuses a null request.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.evsarix.evsarix.network.evsarix.model.auth.UserVKAuthenticationRequest.User

class UserVKAuthenticationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserVKAuthenticationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(
        User::class.java,
        emptySet(), "user"
    )

    override fun fromJson(reader: JsonReader): UserVKAuthenticationRequest {
        // Stays null until the key is matched, so an absent "user" can be detected after the loop.
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any exception thrown inside the nested adapter, such as one for a missing email,
                // propagates out of this call.
                0 -> user = userAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserVKAuthenticationRequest(
            user = user ?: throw missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserVKAuthenticationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds exactly one key, so the nested User object is the whole payload.
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserVKAuthenticationRequest").append(')')
    }
}
