/*
 * Converts ItemVariant objects to and from JSON objects with snake_case keys, using Moshi. Each
 * field goes through a typed child adapter that is fetched from the Moshi instance once, when this
 * adapter is built. fromJson reads keys in any order into local variables. It also tracks, in a
 * bitmask, which fields that have defaults were seen. It then builds the object with the ordinary
 * constructor, or with a reflected constructor that applies defaults when such a field was absent.
 * toJson writes all eighteen keys in a fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import ru.evsarix.evsarix.network.evsarix.model.review.Review

/**
 * Generated [JsonAdapter] for [ItemVariant].
 */
public class ItemVariantJsonAdapter(moshi: Moshi) : JsonAdapter<ItemVariant>() {
    /**
     * selectName returns the index of the key in this list, so the order here must match the
     * branch numbers in fromJson; a key that is not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "item_id", "color", "discount_threshold", "promotional_discount_threshold",
            "min_discount", "name", "price", "quantity_in_stock", "size", "sku", "photos",
            "image_url", "reviews", "url", "promo_type", "promo_starts_at", "promo_ends_at"
        )

    /**
     * Shared by the six non-null Int properties: id, item_id, discount_threshold, min_discount,
     * price and quantity_in_stock.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(), "id"
    )

    private val colorAdapter: JsonAdapter<ProductColor> = moshi.adapter(
        ProductColor::class.java,
        setOf(), "color"
    )

    /**
     * Requests the boxed Integer type so that a JSON null can be read and written for this
     * nullable property.
     */
    private val promotionalDiscountThresholdAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            setOf(), "promotionalDiscountThreshold"
        )

    /**
     * Used for name, sku and url, whose nulls are rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(), "name"
    )

    /**
     * Used for size, image_url and promo_type, which may keep null as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(), "size"
    )

    private val photosAdapter: JsonAdapter<List<Photo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Photo::class.java),
        setOf(), "photos"
    )

    private val reviewsAdapter: JsonAdapter<List<Review>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Review::class.java
            ),
            setOf(), "reviews"
        )

    /**
     * Serves both promo_starts_at and promo_ends_at; it is looked up when the adapter is built, so
     * the Moshi instance must be able to supply an adapter for Date.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        setOf(), "promoStartsAt"
    )

    @Volatile
    private var constructorRef: Constructor<ItemVariant>? = null

    public override fun fromJson(reader: JsonReader): ItemVariant? {
        var id: Int? = null
        var itemId: Int? = null
        var color: ProductColor? = null
        var discountThreshold: Int? = null
        var promotionalDiscountThreshold: Int? = null
        var minDiscount: Int? = null
        var name: String? = null
        var price: Int? = null
        var quantityInStock: Int? = null
        var size: String? = null
        var sku: String? = null
        var photos: List<Photo>? = null
        var imageUrl: String? = null
        var reviews: List<Review>? = null
        var url: String? = null
        var promoType: String? = null
        var promoStartsAt: Date? = null
        var promoEndsAt: Date? = null
        // Holds one bit per constructor parameter, and a set bit asks the defaults constructor to
        // use that parameter's default. Only bit 11 (photos) and bit 12 (imageUrl) are ever
        // cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, with a message that names both
                // the property and the JSON key; an absent key fails later, at construction.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                1 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id", reader)
                2 -> color = colorAdapter.fromJson(reader)
                3 -> discountThreshold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountThreshold", "discount_threshold",
                    reader
                )

                4 -> promotionalDiscountThreshold = promotionalDiscountThresholdAdapter.fromJson(reader)
                5 -> minDiscount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minDiscount", "min_discount",
                    reader
                )

                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                8 -> quantityInStock = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantityInStock", "quantity_in_stock",
                    reader
                )

                9 -> size = nullableStringAdapter.fromJson(reader)
                10 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                // The bit is cleared even when the value is JSON null, so an explicit null is
                // passed on instead of the default.
                11 -> {
                    photos = photosAdapter.fromJson(reader)
                    // photos was present, so its default must not be applied
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // imageUrl was present, so its default must not be applied
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> reviews = reviewsAdapter.fromJson(reader)
                14 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                15 -> promoType = nullableStringAdapter.fromJson(reader)
                16 -> promoStartsAt = dateAdapter.fromJson(reader)
                17 -> promoEndsAt = dateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe7ff is -1 with bits 11 and 12 cleared, which means both photos and image_url were
        // present, so no defaults are needed and the plain constructor is called. If only photos
        // was read, mask0 is 0xffffefff, bit 12 stays set, and the else branch applies imageUrl's
        // default.
        return if (mask0 == 0xffffe7ff.toInt()) {
            ItemVariant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
                color = color,
                discountThreshold = discountThreshold ?: throw Util.missingProperty("discountThreshold",
                    "discount_threshold", reader),
                promotionalDiscountThreshold = promotionalDiscountThreshold,
                minDiscount = minDiscount ?: throw Util.missingProperty("minDiscount", "min_discount", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quantityInStock = quantityInStock ?: throw Util.missingProperty("quantityInStock",
                    "quantity_in_stock", reader),
                size = size,
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                photos = photos,
                imageUrl = imageUrl,
                reviews = reviews,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                promoType = promoType,
                promoStartsAt = promoStartsAt,
                promoEndsAt = promoEndsAt
            )
        } else {
            // The parameter types follow ItemVariant's constructor in order, using the boxed
            // Integer for the nullable threshold, and end with the Int mask and the marker type.
            // Any change to ItemVariant's parameters must be copied here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ItemVariant> = this.constructorRef ?: ItemVariant::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                ProductColor::class.java,
                Int::class.java,
                Int::class.javaObjectType,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Date::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // If two threads race on the first call, both may look up the constructor, and the
                // later store replaces the earlier one.
                this.constructorRef = it
            }
            // Required properties are still checked here, so an absent id fails before reflection
            // runs. mask0 tells the constructor which defaults to apply, and the final null fills
            // the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
                color,
                discountThreshold ?: throw Util.missingProperty("discountThreshold", "discount_threshold", reader),
                promotionalDiscountThreshold,
                minDiscount ?: throw Util.missingProperty("minDiscount", "min_discount", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                quantityInStock ?: throw Util.missingProperty("quantityInStock", "quantity_in_stock", reader),
                size,
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                photos,
                imageUrl,
                reviews,
                url ?: throw Util.missingProperty("url", "url", reader),
                promoType,
                promoStartsAt,
                promoEndsAt,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key even when its value is null; whether those nulls appear in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ItemVariant?) {
        // A null ItemVariant is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("item_id")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("discount_threshold")
        intAdapter.toJson(writer, value_.discountThreshold)
        writer.name("promotional_discount_threshold")
        promotionalDiscountThresholdAdapter.toJson(writer, value_.promotionalDiscountThreshold)
        writer.name("min_discount")
        intAdapter.toJson(writer, value_.minDiscount)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("quantity_in_stock")
        intAdapter.toJson(writer, value_.quantityInStock)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value_.reviews)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("promo_type")
        nullableStringAdapter.toJson(writer, value_.promoType)
        writer.name("promo_starts_at")
        dateAdapter.toJson(writer, value_.promoStartsAt)
        writer.name("promo_ends_at")
        dateAdapter.toJson(writer, value_.promoEndsAt)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the handled type.
     */
    public override fun toString(): String {
        val builder = StringBuilder(37)
        builder.append("GeneratedJsonAdapter").append("(ItemVariant)")
        return builder.toString()
    }
}
