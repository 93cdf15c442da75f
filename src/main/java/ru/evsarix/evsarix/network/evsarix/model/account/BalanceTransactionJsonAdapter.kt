/*
 * Reads and writes a BalanceTransaction as a flat JSON object with the keys id, description, value
 * and created_at. fromJson loops over the keys, stores each recognised value in a nullable local,
 * and builds the object only after endObject, once all four are present. toJson writes the four
 * keys in that fixed order. The child adapters come from the given Moshi once, in the constructor,
 * and intAdapter serves both id and value.
 */
package ru.evsarix.evsarix.network.evsarix.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BalanceTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceTransaction>() {
    /**
     * The indices 0 to 3 here are what selectName returns, so the when branches below must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "value",
            "created_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * The text format of created_at is whatever the Date adapter in the supplied Moshi uses.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    override fun fromJson(reader: JsonReader): BalanceTransaction {
        var id: Int? = null
        var description: String? = null
        var value: Int? = null
        var createdAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps its last value. An explicit JSON null throws through
                // Util.unexpectedNull rather than leaving the local null.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys is absent, Util.missingProperty is thrown, checked in this
        // order, so an object like {"id":1} fails on description first.
        return BalanceTransaction(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BalanceTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("BalanceTransaction")
        append(')')
    }
}
