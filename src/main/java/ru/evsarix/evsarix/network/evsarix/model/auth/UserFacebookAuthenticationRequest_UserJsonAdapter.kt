/*
 * Reads and writes the nested Facebook User object, whose only field is the "token" string.
 * fromJson tolerates extra keys and requires "token" to be both present and non-null, raising a
 * different error for each case. toJson emits exactly one key.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.evsarix.evsarix.network.evsarix.model.auth.UserFacebookAuthenticationRequest.User

class UserFacebookAuthenticationRequest_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): User {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"token": null} fails here with unexpectedNull. If "token" appears twice, the
                // last value read is kept.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "token", "token",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"other": 1} skips "other" and then fails here, because token never received a value.
        return User(
            token = token
                ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        // This adapter itself rejects null values. Wrapping it with nullSafe is what lets a null
        // be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("UserFacebookAuthenticationRequest.User")
        append(')')
    }
}
