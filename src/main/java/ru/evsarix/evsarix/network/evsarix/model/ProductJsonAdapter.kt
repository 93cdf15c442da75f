/*
 * Converts product JSON objects with snake_case keys to and from Product. Nested values (the
 * brand, item variant list, spec field list, review list and collection) are handled by adapters
 * fetched once from the Moshi instance in the constructor. fromJson stores each of the fourteen
 * known keys in a nullable local while streaming, then checks the required ones after the object
 * closes. rating, size_chart_url and hide_quantity_label may be absent or null. toJson always
 * writes all fourteen keys in one fixed order.
 */
package ru.evsarix.evsarix.network.evsarix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.evsarix.evsarix.network.evsarix.model.review.Review

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Each key's index in this list is the number of its when branch in fromJson, so insert or
     * reorder keys only together with those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "gift",
            "quantity_in_stock", "brand", "rating", "item_variants", "spec_fields", "reviews",
            "reviews_count", "size_chart_url", "collection", "hide_quantity_label")

    /**
     * One Int adapter serves id, quantity_in_stock and reviews_count. The last argument only
     * labels the lookup.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    /**
     * Also used for description, since both fields are plain strings.
     */
    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    val giftAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "gift")

    val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, setOf(), "brand")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as a Kotlin null
     * instead of failing.
     */
    val ratingAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            setOf(), "rating")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded as
     * ItemVariant rather than as a raw map.
     */
    val itemVariantsAdapter: JsonAdapter<List<ItemVariant>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemVariant::class.java),
                    setOf(), "itemVariants")

    val specFieldsAdapter: JsonAdapter<List<SpecField>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SpecField::class.java), setOf(), "specFields")

    val reviewsAdapter: JsonAdapter<List<Review>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Review::class.java),
                    setOf(), "reviews")

    /**
     * Declared nullable because size_chart_url is optional. Its result is stored without a null
     * check.
     */
    val sizeChartUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "sizeChartUrl")

    val collectionAdapter: JsonAdapter<ProductCollection> =
            moshi.adapter(ProductCollection::class.java, setOf(), "collection")

    /**
     * Boxed Boolean for the same reason as rating, so hide_quantity_label may be null.
     */
    val hideQuantityLabelAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(), "hideQuantityLabel")

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        // Every local starts null, and for a required field null means "not seen yet". A required
        // field can only stay null if its key was absent, because an explicit JSON null throws as
        // soon as it is read.
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var gift: Boolean? = null
        var quantityInStock: Int? = null
        var brand: Brand? = null
        var rating: Double? = null
        var itemVariants: List<ItemVariant>? = null
        var specFields: List<SpecField>? = null
        var reviews: List<Review>? = null
        var reviewsCount: Int? = null
        var sizeChartUrl: String? = null
        var collection: ProductCollection? = null
        var hideQuantityLabel: Boolean? = null
        // Keys are accepted in any order. A duplicate key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"id":null} the error is thrown here at once, naming both the property
                    // and the JSON key. An absent id is reported only after endObject.
                    id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    description = nameAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    gift = giftAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gift", "gift", reader)
                }
                4 -> {
                    quantityInStock = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("quantityInStock", "quantity_in_stock", reader)
                }
                5 -> {
                    brand = brandAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("brand", "brand", reader)
                }
                6 -> {
                    // No null check: rating is optional, so both a JSON null and a missing key
                    // leave it null.
                    rating = ratingAdapter.fromJson(reader)
                }
                7 -> {
                    itemVariants = itemVariantsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("itemVariants", "item_variants", reader)
                }
                8 -> {
                    specFields = specFieldsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("specFields", "spec_fields", reader)
                }
                9 -> {
                    reviews = reviewsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reviews", "reviews", reader)
                }
                10 -> {
                    reviewsCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reviewsCount", "reviews_count", reader)
                }
                11 -> {
                    // Optional like rating. A null or absent size_chart_url is passed on as null.
                    sizeChartUrl = sizeChartUrlAdapter.fromJson(reader)
                }
                12 -> {
                    collection = collectionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("collection", "collection", reader)
                }
                13 -> {
                    // Optional flag. Absent or null gives a null hideQuantityLabel, not false.
                    hideQuantityLabel = hideQuantityLabelAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so skipName is
                    // needed before skipValue discards the value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after the object is fully consumed, so an error reports the
        // first missing field in constructor order, not in input order.
        reader.endObject()
        // Eleven fields are required and throw a missing-property error if absent. The three
        // optional ones are passed through as read.
        return Product(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                gift = gift ?: throw Util.missingProperty("gift", "gift", reader),
                quantityInStock = quantityInStock ?:
                throw Util.missingProperty("quantityInStock", "quantity_in_stock", reader),
                brand = brand ?:
                throw Util.missingProperty("brand", "brand", reader),
                rating = rating,
                itemVariants = itemVariants ?: throw Util.missingProperty("itemVariants",
                        "item_variants", reader),
                specFields = specFields ?: throw Util.missingProperty("specFields",
                        "spec_fields", reader),
                reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
                reviewsCount = reviewsCount ?: throw Util.missingProperty("reviewsCount",
                        "reviews_count", reader),
                sizeChartUrl = sizeChartUrl,
                collection = collection ?: throw Util.missingProperty("collection", "collection", reader),
                hideQuantityLabel = hideQuantityLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        // Only a non-null Product can be written. Callers that need null output must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("description")
        nameAdapter.toJson(writer, value.description)
        writer.name("gift")
        giftAdapter.toJson(writer, value.gift)
        writer.name("quantity_in_stock")
        intAdapter.toJson(writer, value.quantityInStock)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        writer.name("rating")
        // A null rating is handed to its adapter as is. Whether the key then appears with null
        // depends on that adapter and the writer's settings.
        ratingAdapter.toJson(writer, value.rating)
        writer.name("item_variants")
        itemVariantsAdapter.toJson(writer, value.itemVariants)
        writer.name("spec_fields")
        specFieldsAdapter.toJson(writer, value.specFields)
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value.reviews)
        writer.name("reviews_count")
        intAdapter.toJson(writer, value.reviewsCount)
        writer.name("size_chart_url")
        sizeChartUrlAdapter.toJson(writer, value.sizeChartUrl)
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.name("hide_quantity_label")
        // The last key before the object is closed. Like size_chart_url and rating, it may carry a
        // null.
        hideQuantityLabelAdapter.toJson(writer, value.hideQuantityLabel)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
