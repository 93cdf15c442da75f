/*
 * Converts line-item JSON objects to LineItem values and back with Moshi. The constructor fetches
 * one delegate adapter per distinct value type, and the Int and String adapters each serve two
 * fields. fromJson collects fields into local nullable variables as names arrive in any order. It
 * builds the LineItem only after the whole object is read, so checks for missing required fields
 * happen at the end. toJson writes all eight names in one fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineItem>() {
    /**
     * selectName returns the index of a name in this list, and those indexes must match the when
     * branches in fromJson. For example, "quantity" is index 2 and lands in branch 2. Any name not
     * listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gift", "quantity", "created_at", "item_name", "item_variant", "cart", "discount")

    /**
     * The last argument names the property in errors raised during adapter lookup; the same
     * adapter also handles quantity.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * A boxed Boolean type lets a JSON null be read back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gift")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val itemVariantAdapter: JsonAdapter<ItemVariant> =
        moshi.adapter(ItemVariant::class.java, emptySet(), "itemVariant")

    private val nullableCartAdapter: JsonAdapter<CartResponse?> =
        moshi.adapter(CartResponse::class.java, emptySet(), "cart")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")

    override fun fromJson(reader: JsonReader): LineItem {
        var id: Int? = null
        var gift: Boolean? = null
        var quantity: Int? = null
        var createdAt: String? = null
        var itemName: String? = null
        var itemVariant: ItemVariant? = null
        var cart: CartResponse? = null
        var discount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails at once. An absent field is
                    // caught after endObject by missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // gift, cart and discount are optional: an explicit null and an absent key
                    // both leave the variable null.
                    gift = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                3 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                4 -> {
                    itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName", "item_name", reader)
                }
                5 -> {
                    itemVariant = itemVariantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemVariant", "item_variant", reader)
                }
                6 -> {
                    cart = nullableCartAdapter.fromJson(reader)
                }
                7 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object. The first such
        // field in argument order is reported; an object lacking both id and quantity reports id.
        return LineItem(
            id= id ?: throw Util.missingProperty("id", "id", reader),
            gift= gift,
            quantity= quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            createdAt= createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            itemName= itemName ?: throw Util.missingProperty("itemName", "item_name", reader),
            itemVariant= itemVariant ?: throw Util.missingProperty("itemVariant", "item_variant", reader),
            cart= cart,
            discount= discount,
        )
    }

    override fun toJson(writer: JsonWriter, value: LineItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("gift")
        // For nullable fields, whether a null is written or the name is dropped depends on the
        // writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.gift)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("item_name")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("item_variant")
        itemVariantAdapter.toJson(writer, value.itemVariant)
        writer.name("cart")
        nullableCartAdapter.toJson(writer, value.cart)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("LineItem").append(')') }
}
