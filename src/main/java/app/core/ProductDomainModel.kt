package app.core

/**
 * A product as the product screen works with it: the server's product with its variants, brand
 * and reviews mapped to UI models.
 */
data class ProductDomainModel(
    val productId: Int,
    val name: String,
    val description: String,
    val productIsGift: Boolean,
    val quantityInStock: Int,
    val brand: BrandUiModel,
    val rating: Double?,
    val itemVariants: List<ProductVariant>,
    val specifications: List<Specification>,
    val reviews: List<ReviewUiModel>,
    val reviewsCount: Int,
    val sizeChartUrl: String?,
    val productIsGoldCollection: Boolean,
    val hideQuantityLabel: Boolean,
)
