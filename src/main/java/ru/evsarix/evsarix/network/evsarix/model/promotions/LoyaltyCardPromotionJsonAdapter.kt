/*
 * Maps LoyaltyCardPromotion to and from a JSON object whose keys carry a loyalty_card_ prefix that
 * the Kotlin fields lack. fromJson reads keys in any order into nullable locals, using each key's
 * index in options to pick its target. It builds the object only after the closing brace, and only
 * if all four values were seen. toJson writes id, icon URL, name and description in that order.
 * One Int adapter and one String adapter, both fetched from Moshi when this adapter is built, are
 * shared by every call.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyCardPromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyCardPromotion>() {
    /**
     * Position in this list is the branch number in fromJson: 0 id, 1 icon URL, 2 name, 3
     * description. Reordering one without the other mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "loyalty_card_icon_url", "loyalty_card_name", "loyalty_card_description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This single String adapter decodes all three text fields, though it is requested under the
     * iconUrl label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iconUrl")

    override fun fromJson(
        reader: JsonReader
    ): LoyaltyCardPromotion {
        var id: Int? = null
        var iconUrl: String? = null
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                            "loyalty_card_icon_url", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "loyalty_card_name", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "loyalty_card_description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":1,"loyalty_card_name":"A"} passes the loop without error but fails
        // here on the absent icon URL, the first missing field checked.
        return LoyaltyCardPromotion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl",
                        "loyalty_card_icon_url", reader),
                name = name ?: throw Util.missingProperty("name", "loyalty_card_name", reader),
                description = description ?: throw Util.missingProperty("description",
                        "loyalty_card_description", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LoyaltyCardPromotion?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("loyalty_card_icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("loyalty_card_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("loyalty_card_description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LoyaltyCardPromotion").append(')') }
}
