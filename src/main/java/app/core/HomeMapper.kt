/*
 * Maps server items, sections and brands to home UI models. A section maps its optional collection
 * and its items through the same item mapping.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.Brand
import ru.evsarix.evsarix.network.evsarix.model.Item
import ru.evsarix.evsarix.network.evsarix.model.home.Section

/**
 * A missing hideQuantityLabel counts as false, a missing promotional threshold falls back to
 * discountThreshold, and missing colors give an empty list.
 */
fun Item.toItemUi(): ItemUiModel = ItemUiModel(
    productId = id,
    name = name,
    imageUrl = imageUrl,
    promoType = promoType,
    promoStartsAt = promoStartsAt,
    promoEndsAt = promoEndsAt,
    quantityInStock = quantityInStock,
    hideQuantityLabel = hideQuantityLabel ?: false,
    discountThreshold = discountThreshold,
    promotionalDiscountThreshold = promotionalDiscountThreshold ?: discountThreshold,
    price = price,
    colors = colors.orEmpty().map { ColorUiModel(it.code, it.name) }
)

/**
 * Plain-function form of toItemUi for references such as ::toItemUi. JvmName keeps its JVM
 * signature apart from the extension's.
 */
@JvmName("itemToUi")
fun toItemUi(item: Item): ItemUiModel = item.toItemUi()

/**
 * items stays null when the section has none, unlike colors in toItemUi, which become empty.
 */
fun toSectionUi(section: Section): SectionUiModel = SectionUiModel(
    id = section.id,
    name = section.name,
    url = section.sectionUrl,
    bannerUrl = section.photoSmallUrl,
    imageUrl = section.backgroundUrl,
    collection = section.collection?.let { collection ->
        SectionCollectionUiModel(collection.id, collection.name, collection.items.map(::toItemUi))
    },
    items = section.items?.map(::toItemUi)
)

fun toBrandUi(brand: Brand): BrandUiModel = BrandUiModel(brand.id, brand.name, brand.logoThumbUrl)
