/*
 * Converts User to and from a JSON object with sixteen known keys. fromJson reads each known key
 * into a nullable local and skips unknown keys. It then builds the User, throwing when a required
 * property is absent. Required keys also throw when their JSON value is null. User has no default
 * values, so unlike UserDetails there is no mask or reflective constructor. toJson writes all
 * sixteen keys.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] для [User].
 */
class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {

    /**
     * Position in this list is the index selectName returns and must match the numbered when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "birthdate",
        "email",
        "gender",
        "phone_number",
        "balance",
        "gold_status_expires_at",
        "gifts_to_receive",
        "receipts_count",
        "orders_count",
        "purchased_item_variants_count",
        "favorites_count",
        "is_new",
        "api_token",
    )

    /**
     * Shared by id and balance, the two required integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )
    /**
     * Backs the optional text fields: names, birthdate, gender, phone number and gold status
     * expiry.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )
    /**
     * Used for email and api_token; fromJson checks its result for null and throws.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )
    /**
     * Backs the optional counters, so an absent or null count stays null.
     * User.giftsToReceiveOrZero turns a null gift count into 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "giftsToReceive",
    )
    /**
     * Reads and writes is_new; fromJson checks its result for null and throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isNew",
    )

    override fun fromJson(reader: JsonReader): User {
        // Every local starts null, so after the loop a null required local means its key never
        // arrived. Construction checks for that case.
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthdate: String? = null
        var email: String? = null
        var gender: String? = null
        var phoneNumber: String? = null
        var balance: Int? = null
        var goldStatusExpiresAt: String? = null
        var giftsToReceive: Int? = null
        var receiptsCount: Int? = null
        var ordersCount: Int? = null
        var purchasedItemVariantsCount: Int? = null
        var favoritesCount: Int? = null
        var isNew: Boolean? = null
        var apiToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for id throws through unexpectedNull, which receives the Kotlin
                // property name and the JSON key.
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                // Optional fields accept JSON null. A repeated key simply overwrites the earlier
                // value.
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> birthdate = nullableStringAdapter.fromJson(reader)
                4 ->
                    email = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader,
                        )

                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 ->
                    balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balance",
                        "balance",
                        reader,
                    )

                8 -> goldStatusExpiresAt = nullableStringAdapter.fromJson(reader)
                9 -> giftsToReceive = nullableIntAdapter.fromJson(reader)
                10 -> receiptsCount = nullableIntAdapter.fromJson(reader)
                11 -> ordersCount = nullableIntAdapter.fromJson(reader)
                12 -> purchasedItemVariantsCount = nullableIntAdapter.fromJson(reader)
                13 -> favoritesCount = nullableIntAdapter.fromJson(reader)
                // Here the property name isNew and the key is_new differ; both are passed so the
                // error can name each.
                14 ->
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNew",
                        "is_new",
                        reader,
                    )

                15 ->
                    apiToken = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apiToken",
                        "api_token",
                        reader,
                    )

                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped to keep the reader aligned.
                    reader.skipName(); reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()

        // Required values absent from JSON throw missingProperty here. The checks run in argument
        // order, so when both id and email are missing the error names id. Example:
        // {"id":1,"email":"a","balance":0,"is_new":false} lacks api_token and fails on the last
        // argument; the optional fields would all have come out null.
        return User(
            id ?: throw Util.missingProperty("id", "id", reader),
            firstName,
            lastName,
            birthdate,
            email ?: throw Util.missingProperty("email", "email", reader),
            gender,
            phoneNumber,
            balance ?: throw Util.missingProperty("balance", "balance", reader),
            goldStatusExpiresAt,
            giftsToReceive,
            receiptsCount,
            ordersCount,
            purchasedItemVariantsCount,
            favoritesCount,
            isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
            apiToken ?: throw Util.missingProperty("apiToken", "api_token", reader),
        )
    }

    /**
     * A null value throws; wrapping with nullSafe() is needed to write a nullable User. Optional
     * fields get their key even when null, and whether they appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, ending with api_token.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value.birthdate)
        writer.name("email")
        nonNullStringAdapter.toJson(writer, value.email)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("balance")
        intAdapter.toJson(writer, value.balance)
        writer.name("gold_status_expires_at")
        nullableStringAdapter.toJson(writer, value.goldStatusExpiresAt)
        writer.name("gifts_to_receive")
        nullableIntAdapter.toJson(writer, value.giftsToReceive)
        writer.name("receipts_count")
        nullableIntAdapter.toJson(writer, value.receiptsCount)
        writer.name("orders_count")
        nullableIntAdapter.toJson(writer, value.ordersCount)
        writer.name("purchased_item_variants_count")
        nullableIntAdapter.toJson(writer, value.purchasedItemVariantsCount)
        writer.name("favorites_count")
        nullableIntAdapter.toJson(writer, value.favoritesCount)
        writer.name("is_new")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("api_token")
        nonNullStringAdapter.toJson(writer, value.apiToken)
        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
