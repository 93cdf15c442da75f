/*
 * Reads and writes LineItemUpdate, whose quantity and gift are both optional. fromJson records
 * which keys appeared in mask0, clearing bit 0 for quantity and bit 1 for gift. If both keys
 * appeared, it calls the normal constructor. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which gives every parameter whose bit is still set its declared default.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineItemsRequest_LineItemUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineItemsRequest.LineItemUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "gift")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gift")

    @Volatile
    private var constructorRef: Constructor<LineItemsRequest.LineItemUpdate>? = null

    override fun fromJson(reader: JsonReader): LineItemsRequest.LineItemUpdate {
        var quantity: Int? = null
        var gift: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    // $mask is inverted, so we are turning on the bit at `(1 shl index)`
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    gift = nullableBooleanAdapter.fromJson(reader)
                    // $mask is inverted, so we are turning on the bit at `(1 shl index)`
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both keys were present. If only
        // quantity appeared, mask0 is -2 (0xfffffffe): bit 1 stays set, so gift gets its default
        // of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters were present
            LineItemsRequest.LineItemUpdate(quantity= quantity, gift= gift)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            LineItemsRequest.LineItemUpdate::class.java.getDeclaredConstructor(Integer::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow getDeclaredConstructor's parameter order: the two boxed fields,
            // the int mask, then null for the marker. Adding a field to LineItemUpdate changes
            // this list and the 0xfffffffc check.
            localConstructor.newInstance(
                quantity,
                gift,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * On reading back, an absent key and an explicit null give the same value, because both
     * defaults are null.
     */
    override fun toJson(writer: JsonWriter, value: LineItemsRequest.LineItemUpdate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("gift")
        nullableBooleanAdapter.toJson(writer, value.gift)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
                append("GeneratedJsonAdapter(").append("LineItemsRequest.LineItemUpdate").append(')')
            }
}
