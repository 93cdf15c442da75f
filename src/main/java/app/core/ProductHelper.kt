/*
 * Builds the product page state and its action button state from a domain product and the selected
 * variant. It checks the user's gold status, reads the cached user's gift count, and fetches the
 * variant's review state, then maps the product into a UI model. Both states come back as a pair,
 * and the gold restriction flag is shared by both.
 */
package app.core

import kotlin.Pair
import ru.evsarix.evsarix.data.model.ui.product.ProductSizeChart
import ru.evsarix.evsarix.data.model.ui.product.ProductUiModel

class ProductHelper (
    private val goldStatusUtils: CartService,
    private val isGoldGiftsAvailableUseCase: UserRepositoryHolder,
    private val getItemVariantReviewStateUseCase: ItemVariantReviewStateUseCase
) {
    suspend fun createStates(
        product: ProductDomainModel,
        variant: ProductVariant
    ): Pair<ProductState, ProductButtonState> {
        // The restriction applies only to gold collection products and only when the user lacks
        // gold status.
        val goldStatusRequired = !goldStatusUtils.hasGoldStatus() && product.productIsGoldCollection
        // Any failure while reading the cached user counts as zero gifts, so canTakeGift is false.
        val canUseGift = product.productIsGift
                && runCatching { isGoldGiftsAvailableUseCase.userRepository.getCachedUser().giftsToReceiveOrZero }.getOrDefault(0) > 0

        val variantReviewState = getItemVariantReviewStateUseCase.getState(variant.variantId)

        val isSpecial = variant.isSpecialPromoProduct()

        // With 3 reviews the button is hidden, and with 4 it is shown.
        val showReviewButton = product.reviewsCount > 3

        // With variants red S, red M and blue S and red M selected, the sizes are red S and red M,
        // and the colours are red M (the selected variant) and blue S.
        return ProductState(
            product = ProductUiModel(
                id = product.productId,
                name = product.name,
                description = product.description,
                brandLogoUrl = product.brand.logoUrl,
                // One swatch a colour (the selected variant for its own colour), and the sizes of
                // the selected colour.
                sizeVariants = product.itemVariants.filter { it.size != null && it.color?.hex == variant.color?.hex },
                colorVariants = product.itemVariants.filter { it.color != null }.distinctBy { it.color?.hex }
                    .map { if (it.color?.hex == variant.color?.hex) variant else it },
                specifications = product.specifications,
                reviews = product.reviews.map { it.copy() },
                reviewsCount = product.reviewsCount,
                sizeChart = ProductSizeChart(product.sizeChartUrl),
                hideQuantityLabel = product.hideQuantityLabel,
            ),
            selectedVariant = variant,
            createReviewState = variantReviewState,
            showQuantityRestriction = isSpecial,
            showGoldCollectionRestriction = goldStatusRequired,
            showTakeGift = product.productIsGift,
            canTakeGift = canUseGift,
            showViewAllReviews = showReviewButton
        ) to ProductButtonState(
            isGoldRestrictedProduct = goldStatusRequired,
            quantityInStock = variant.quantityInStock
        )
    }
}
