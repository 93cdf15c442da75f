/*
 * Reads and writes GiftLineItemRequest as a JSON object with the single key promo_gift_id.
 * fromJson scans the object and keeps the last promo_gift_id value it sees, ignoring every other
 * key. It fails if that key is absent or null. toJson writes that one key.
 */
package ru.evsarix.evsarix.network.evsarix.model.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftLineItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftLineItemRequest>() {
    /**
     * With only one name, selectName yields 0 for promo_gift_id and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promo_gift_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "promoGiftId")

    override fun fromJson(
        reader: JsonReader
    ): GiftLineItemRequest {
        var promoGiftId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null, as in {"promo_gift_id":null}, fails in this branch rather
                    // than at the missing-key check below.
                    promoGiftId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoGiftId",
                            "promo_gift_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftLineItemRequest(
                promoGiftId = promoGiftId ?: throw Util.missingProperty("promoGiftId",
                        "promo_gift_id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftLineItemRequest?
    ) {
        // A null request cannot be written directly; callers must wrap this adapter with
        // nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_gift_id")
        intAdapter.toJson(writer, value.promoGiftId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GiftLineItemRequest").append(')') }
}
