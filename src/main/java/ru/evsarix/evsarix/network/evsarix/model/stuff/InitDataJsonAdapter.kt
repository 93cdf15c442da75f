/*
 * Converts InitData to and from JSON with Moshi. fromJson walks the object key by key, matches
 * each name to an index in options, and fills one nullable local per field through the shared int,
 * string and list adapters. Once the object closes, it checks that every field was seen and then
 * builds InitData. toJson writes all six keys in a fixed order, and the adapters are created once
 * and reused on every call.
 */
package ru.evsarix.evsarix.network.evsarix.model.stuff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InitDataJsonAdapter(moshi: Moshi) : JsonAdapter<InitData>() {
    /**
     * The order of these keys sets the indices that selectName returns, so it must match the when
     * branches in fromJson: cart_total_quantity is 0 and reviewed_item_variants_ids is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cart_total_quantity",
        "evsarix_delivery_api_token",
        "favorited_items_ids",
        "liked_reviews_ids",
        "purchased_item_variants_ids",
        "reviewed_item_variants_ids",
    )

    /**
     * Fetched from moshi once, when the adapter is constructed, rather than on each call.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "cartTotalQuantity",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "evsarixDeliveryApiToken",
    )

    /**
     * The element type is the boxed Integer class because a List holds objects, and this single
     * adapter serves all four id-list fields.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "favoriteItemsIds",
    )

    /**
     * Each local stays null until its key is read, which is how the checks after the loop find
     * keys that never appeared.
     */
    override fun fromJson(reader: JsonReader): InitData {
        var cartTotalQuantity: Int? = null
        var evsarixDeliveryApiToken: String? = null
        var favoriteItemsIds: List<Int>? = null
        var likedReviewsIds: List<Int>? = null
        var purchasedItemVariantsIds: List<Int>? = null
        var reviewedItemVariantsIds: List<Int>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 if the key does not match. For
            // {"cart_total_quantity":3,"extra":true}, the first key gives 0 and stores 3, and the
            // second gives -1 and is skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    cartTotalQuantity = intAdapter.fromJson(reader)
                    // A key whose value is JSON null fails here at once, before the rest of the
                    // object is read.
                    if (cartTotalQuantity == null) throw Util.unexpectedNull("cartTotalQuantity", "cart_total_quantity", reader)
                }

                1 -> {
                    evsarixDeliveryApiToken = stringAdapter.fromJson(reader)
                    if (evsarixDeliveryApiToken == null) throw Util.unexpectedNull("evsarixDeliveryApiToken", "evsarix_delivery_api_token", reader)
                }

                2 -> {
                    favoriteItemsIds = listOfIntegerAdapter.fromJson(reader)
                    if (favoriteItemsIds == null) throw Util.unexpectedNull("favoriteItemsIds", "favorited_items_ids", reader)
                }

                3 -> {
                    likedReviewsIds = listOfIntegerAdapter.fromJson(reader)
                    if (likedReviewsIds == null) throw Util.unexpectedNull("likedReviewsIds", "liked_reviews_ids", reader)
                }

                4 -> {
                    purchasedItemVariantsIds = listOfIntegerAdapter.fromJson(reader)
                    if (purchasedItemVariantsIds == null) throw Util.unexpectedNull("purchasedItemVariantsIds", "purchased_item_variants_ids", reader)
                }

                5 -> {
                    reviewedItemVariantsIds = listOfIntegerAdapter.fromJson(reader)
                    if (reviewedItemVariantsIds == null) throw Util.unexpectedNull("reviewedItemVariantsIds", "reviewed_item_variants_ids", reader)
                }

                -1 -> {
                    // Both the unknown name and its whole value, even a nested one, are consumed
                    // so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any of the six keys that never appeared raises a missing-property error that names both
        // the Kotlin field and the JSON key.
        if (cartTotalQuantity == null) throw Util.missingProperty("cartTotalQuantity", "cart_total_quantity", reader)
        if (evsarixDeliveryApiToken == null) throw Util.missingProperty("evsarixDeliveryApiToken", "evsarix_delivery_api_token", reader)
        if (favoriteItemsIds == null) throw Util.missingProperty("favoriteItemsIds", "favorited_items_ids", reader)
        if (likedReviewsIds == null) throw Util.missingProperty("likedReviewsIds", "liked_reviews_ids", reader)
        if (purchasedItemVariantsIds == null) throw Util.missingProperty("purchasedItemVariantsIds", "purchased_item_variants_ids", reader)
        if (reviewedItemVariantsIds == null) throw Util.missingProperty("reviewedItemVariantsIds", "reviewed_item_variants_ids", reader)

        // All six locals are non-null by this point, so smart casts let them pass straight into
        // the non-null constructor parameters.
        return InitData(
            cartTotalQuantity = cartTotalQuantity,
            evsarixDeliveryApiToken = evsarixDeliveryApiToken,
            favoriteItemsIds = favoriteItemsIds,
            likedReviewsIds = likedReviewsIds,
            purchasedItemVariantsIds = purchasedItemVariantsIds,
            reviewedItemVariantsIds = reviewedItemVariantsIds,
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: InitData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written each time, in the same order as options, whatever order the keys
        // were read in.
        writer.beginObject()

        writer.name("cart_total_quantity")
        intAdapter.toJson(writer, value.cartTotalQuantity)
        writer.name("evsarix_delivery_api_token")
        stringAdapter.toJson(writer, value.evsarixDeliveryApiToken)
        writer.name("favorited_items_ids")
        listOfIntegerAdapter.toJson(writer, value.favoriteItemsIds)
        writer.name("liked_reviews_ids")
        listOfIntegerAdapter.toJson(writer, value.likedReviewsIds)
        writer.name("purchased_item_variants_ids")
        listOfIntegerAdapter.toJson(writer, value.purchasedItemVariantsIds)
        writer.name("reviewed_item_variants_ids")
        listOfIntegerAdapter.toJson(writer, value.reviewedItemVariantsIds)

        writer.endObject()
    }

    /**
     * Returns a fixed label when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InitData)"
}
