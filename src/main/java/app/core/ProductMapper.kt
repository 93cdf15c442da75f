/*
 * Converts a network Product into a ProductDomainModel field by field. Reviews are mapped through
 * the injected ReviewsMapper, while the brand, variants and specifications are converted inline.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.Product

class ProductMapper(
    private val reviewsMapper: ReviewsMapper
){
    suspend fun map(product: Product): ProductDomainModel {
        // A null hideQuantityLabel becomes false, and the gold flag is read from the product's
        // nested collection.
        return ProductDomainModel(
            productId = product.id,
            name = product.name,
            description = product.description,
            productIsGift = product.gift,
            quantityInStock = product.quantityInStock,
            brand = toBrandUi(product.brand),
            rating = product.rating,
            itemVariants = product.itemVariants.map { it.toItemVariantUi() },
            specifications = product.specFields.map { Specification(it.id, it.name, it.value) },
            reviews = reviewsMapper.mapReviews(product.reviews),
            reviewsCount = product.reviewsCount,
            sizeChartUrl = product.sizeChartUrl,
            productIsGoldCollection = product.collection.gold,
            hideQuantityLabel = product.hideQuantityLabel ?: false,
        )
    }
}
