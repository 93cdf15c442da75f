/*
 * Reads and writes CartResponse as a JSON object. fromJson collects each recognized key into a
 * nullable local and skips unknown keys; after endObject it builds the response, and toJson writes
 * all seven keys in a fixed order. The four integer fields are required and non-null, while the
 * three list fields are optional and pass null through. One Int adapter serves all four integers.
 */
package ru.evsarix.evsarix.network.evsarix.model

import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItem
import ru.evsarix.evsarix.network.evsarix.model.promotions.LoyaltyCardPromotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {

    /**
     * selectName returns the position in this list, so "line_items" is 4 and must match the when
     * branch that reads lineItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_quantity",
        "applied_discount",
        "min_discount",
        "max_discount",
        "line_items",
        "gift_line_items",
        "loyalty_card_promotions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "totalQuantity")

    /**
     * Types.newParameterizedType builds the type List<LineItem> so Moshi can look up an adapter
     * for the element type; the two other list fields use the same approach.
     */
    private val lineItemsAdapter: JsonAdapter<List<LineItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(), "lineItems")

    private val giftLineItemsAdapter: JsonAdapter<List<GiftLineItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiftLineItem::class.java), emptySet(), "promoGiftLineItems")

    private val loyaltyPromotionsAdapter: JsonAdapter<List<LoyaltyCardPromotion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyCardPromotion::class.java), emptySet(), "loyaltyPromotions")

    override fun fromJson(reader: JsonReader): CartResponse? {
        var totalQuantity: Int? = null
        var appliedDiscount: Int? = null
        var minDiscount: Int? = null
        var maxDiscount: Int? = null
        var lineItems: List<LineItem>? = null
        var promoGiftLineItems: List<GiftLineItem>? = null
        var loyaltyPromotions: List<LoyaltyCardPromotion>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options)) {
                // Branches 0 to 3 reject a JSON null with unexpectedNull, naming the property and
                // the JSON key; for example, "min_discount": null fails as minDiscount.
                0 -> {
                    totalQuantity = intAdapter.fromJson(
                        reader)
                    if (totalQuantity == null) {
                        throw Util.unexpectedNull(
                            "totalQuantity", "total_quantity",
                            reader)
                    }
                }
                1 -> {
                    appliedDiscount = intAdapter.fromJson(
                        reader)
                    if (appliedDiscount == null) {
                        throw Util.unexpectedNull(
                            "appliedDiscount", "applied_discount",
                            reader)
                    }
                }
                2 -> {
                    minDiscount = intAdapter.fromJson(
                        reader)
                    if (minDiscount == null) {
                        throw Util.unexpectedNull(
                            "minDiscount", "min_discount",
                            reader)
                    }
                }
                3 -> {
                    maxDiscount = intAdapter.fromJson(
                        reader)
                    if (maxDiscount == null) {
                        throw Util.unexpectedNull(
                            "maxDiscount", "max_discount",
                            reader)
                    }
                }
                // Branches 4 to 6 store whatever the list adapter returns, including null, with no
                // check.
                4 -> {
                    lineItems = lineItemsAdapter.fromJson(reader)
                }
                5 -> {
                    promoGiftLineItems = giftLineItemsAdapter.fromJson(reader)
                }
                6 -> {
                    loyaltyPromotions = loyaltyPromotionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unrecognized key gives -1; its name and its value are both skipped to
                    // keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared. For example,
        // {"total_quantity":2,"applied_discount":0,"min_discount":0} fails on maxDiscount through
        // missingProperty, while omitting all three list keys just yields null lists. If a key
        // repeats, the last value read is kept.
        return CartResponse(
            totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity", "total_quantity", reader),
            appliedDiscount = appliedDiscount ?: throw Util.missingProperty("appliedDiscount", "applied_discount", reader),
            minDiscount = minDiscount ?: throw Util.missingProperty("minDiscount", "min_discount", reader),
            maxDiscount = maxDiscount ?: throw Util.missingProperty("maxDiscount", "max_discount", reader),
            lineItems = lineItems,
            promoGiftLineItems = promoGiftLineItems,
            loyaltyPromotions = loyaltyPromotions)
    }

    /**
     * A null CartResponse is refused outright, and the message points callers to nullSafe for
     * nullable values. The list fields are written even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_quantity")
        intAdapter.toJson(writer, value_.totalQuantity)
        writer.name("applied_discount")
        intAdapter.toJson(writer, value_.appliedDiscount)
        writer.name("min_discount")
        intAdapter.toJson(writer, value_.minDiscount)
        writer.name("max_discount")
        intAdapter.toJson(writer, value_.maxDiscount)
        writer.name("line_items")
        lineItemsAdapter.toJson(writer, value_.lineItems)
        writer.name("gift_line_items")
        giftLineItemsAdapter.toJson(writer, value_.promoGiftLineItems)
        writer.name("loyalty_card_promotions")
        loyaltyPromotionsAdapter.toJson(writer, value_.loyaltyPromotions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartResponse)"
}
