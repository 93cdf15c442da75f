/*
 * Converts CartUpdateRequest to and from a JSON object with a single cart key, handing the nested
 * object to the adapter Moshi supplies for CartUpdateRequest.Cart.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartUpdateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cart")

    private val cartAdapter: JsonAdapter<CartUpdateRequest.Cart> = moshi.adapter(
        CartUpdateRequest.Cart::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): CartUpdateRequest? {
        var cart: CartUpdateRequest.Cart? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options)) {
                0 -> {
                    // A cart key with a null value fails here through unexpectedNull. An absent
                    // cart key instead fails after the loop through missingProperty, so both cases
                    // end in an exception.
                    cart = cartAdapter.fromJson(reader)
                    if (cart == null) {
                        throw Util.unexpectedNull(
                            "cart", "cart",
                            reader)
                    }
                }
                -1 -> {
                    // Any other key is skipped, name and value together, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartUpdateRequest(
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CartUpdateRequest?) {
        // Refuses a null request; callers that want null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartUpdateRequest)"
}
