/*
 * Reads and writes PasswordRestoreRequest.User as a JSON object with one string key, "email",
 * using the String adapter from the given Moshi. Unknown keys are skipped and a repeated email
 * keeps its last value. A null or absent email throws, so both {} and {"email":null} fail.
 */
package ru.evsarix.evsarix.network.evsarix.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRestoreRequest_UserJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRestoreRequest.User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): PasswordRestoreRequest.User {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The null check sits on the adapter's result, so a JSON null fails here, while a
                // missing key is caught only after the loop.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so any unknown keys that follow email are
        // still consumed first.
        return PasswordRestoreRequest.User(
                email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * A null value is rejected with a NullPointerException instead of being written as a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: PasswordRestoreRequest.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("PasswordRestoreRequest.User")
        append(')')
    }
}
