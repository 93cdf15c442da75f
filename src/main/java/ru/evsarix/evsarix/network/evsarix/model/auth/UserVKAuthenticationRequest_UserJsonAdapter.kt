/*
 * Converts the VK User to and from a JSON object with "email" and "token" string fields. Reading
 * accepts the fields in any order and ignores other keys. Each field must be non-null when it is
 * read and present once the object ends. Writing always puts "email" first, then "token", and one
 * string adapter serves both fields.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.evsarix.evsarix.network.evsarix.model.auth.UserVKAuthenticationRequest.User

class UserVKAuthenticationRequest_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

    /**
     * These positions are the branch numbers below: 0 for "email" and 1 for "token".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): User {
        var email: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("email", "email", reader)
                // For example, {"token":"t","email":"e","x":0} sets token here, sets email in
                // branch 0, skips "x", and yields User(email="e", token="t").
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Email is checked before token, so an empty object reports the missing "email" first.
        return User(
            email = email ?: throw missingProperty(
                "email",
                "email", reader
            ),
            token = token
                ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UserVKAuthenticationRequest.User").append(')')
    }
}
