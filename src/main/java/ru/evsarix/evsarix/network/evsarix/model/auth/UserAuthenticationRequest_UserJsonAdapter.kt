/*
 * Converts UserAuthenticationRequest.User to and from a JSON object with string fields "email" and
 * "password" through Moshi. fromJson reads the fields in any order into local nullable slots,
 * skips unknown keys, and builds the User only after the whole object is consumed. toJson writes
 * both fields in a fixed order, and one shared string adapter handles both values.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAuthenticationRequest_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserAuthenticationRequest.User>() {
    /**
     * selectName returns 0 for "email" and 1 for "password", and the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): UserAuthenticationRequest.User {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails here at once. A repeated key
                // overwrites the earlier value.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only after endObject, so {"email":"a"} fails here with a
        // missing-property error for "password".
        return UserAuthenticationRequest.User(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAuthenticationRequest.User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UserAuthenticationRequest.User").append(')')
    }
}
