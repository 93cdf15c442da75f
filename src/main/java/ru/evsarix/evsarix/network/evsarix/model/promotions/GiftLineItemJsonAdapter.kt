/*
 * Converts GiftLineItem to and from JSON with Moshi, mapping the keys id and promo_gift onto its
 * two fields. fromJson walks one object and routes each key, by its index in options, to the
 * matching child adapter. It holds each result in a nullable local and builds the item only once
 * the object has closed. toJson writes both keys in a fixed order. The Int and PromoGift adapters
 * are fetched once at construction and reused on every call.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftLineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftLineItem>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is id, 1 is promo_gift.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "promo_gift")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val promoGiftAdapter: JsonAdapter<PromoGift> = moshi.adapter(PromoGift::class.java,
            emptySet(), "promoGift")

    override fun fromJson(
        reader: JsonReader
    ): GiftLineItem {
        var id: Int? = null
        var promoGift: PromoGift? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options, such as "extra" in {"id":5,"extra":1,...}, selects -1 and is
            // skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    promoGift = promoGiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoGift",
                            "promo_gift",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the closing brace, so an absent key fails here, while an
        // explicit null fails as its value is read in the loop; a repeated key keeps its last
        // value.
        return GiftLineItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                promoGift = promoGift ?: throw Util.missingProperty("promoGift",
                        "promo_gift", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftLineItem?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("promo_gift")
        promoGiftAdapter.toJson(writer, value.promoGift)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GiftLineItem").append(')') }
}
