/*
 * Converts a Home to and from a JSON object holding four required arrays. Each array goes to a
 * list adapter built from the Moshi instance for its element type, so element parsing and its
 * errors come from the Banner, Section, Item and Brand adapters. fromJson accepts keys in any
 * order, skips unknown ones and rejects explicit nulls immediately. It reports a missing key only
 * after the object is closed. toJson always emits banners, sections, popular_items and brands in
 * that order.
 */
package ru.evsarix.evsarix.network.evsarix.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.evsarix.evsarix.network.evsarix.model.Brand
import ru.evsarix.evsarix.network.evsarix.model.Item

class HomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Home>() {
    /**
     * Option indices 0 to 3 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners", "sections",
            "popular_items", "brands")

    /**
     * Types.newParameterizedType builds List<Banner> as a runtime type, since List::class.java
     * alone would lose the element type.
     */
    private val bannersAdapter: JsonAdapter<List<Banner>> = moshi.adapter<List<Banner>>(
            Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
            "banners")

    private val sectionsAdapter: JsonAdapter<List<Section>> = moshi.adapter<List<Section>>(
            Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
            "sections")

    private val popularItemsAdapter: JsonAdapter<List<Item>> = moshi.adapter<List<Item>>(
            Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "popularItems")

    private val brandsAdapter: JsonAdapter<List<Brand>> = moshi.adapter<List<Brand>>(
            Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(), "brands")

    override fun toString(): String = "GeneratedJsonAdapter(Home)"

    override fun fromJson(reader: JsonReader): Home {
        var banners: List<Banner>? = null
        var sections: List<Section>? = null
        var popularItems: List<Item>? = null
        var brands: List<Brand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null or an
                // absent key fails.
                0 -> banners = bannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
                        "banners", reader)
                1 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
                        "sections", reader)
                2 -> popularItems = popularItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popularItems", "popular_items", reader)
                3 -> brands = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands",
                        "brands", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"banners":[],"sections":[],"brands":[]} reaches here with popularItems
        // null and throws a missing-property error naming popularItems and popular_items.
        return Home(
                    banners = banners ?: throw Util.missingProperty("banners", "banners", reader),
                    sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
                    popularItems = popularItems ?: throw Util.missingProperty("popularItems",
                            "popular_items", reader),
                    brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: Home?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.name("popular_items")
        popularItemsAdapter.toJson(writer, value.popularItems)
        writer.name("brands")
        brandsAdapter.toJson(writer, value.brands)
        writer.endObject()
    }
}
