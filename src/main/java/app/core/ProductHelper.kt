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
    ): Pair<ProductScreenState, ProductButtonState> {
        // Gold status is required only for a gold collection product when the user lacks gold
        // status; users who have it never see the requirement.
        val goldStatusRequired = !goldStatusUtils.hasGoldStatus() && product.productIsGoldCollection
        // A gift can be used only when the product is a gift and at least one gold gift is still
        // available.
        val canUseGift = product.productIsGift
                && isGoldGiftsAvailableUseCase.userRepository.getGoldGiftsInfo().availableCount() > 0

        val variantReviewState = getItemVariantReviewStateUseCase.getState(variant.variantId)

        val isSpecial = isSpecialPromoItem(variant)

        // The full reviews button appears only with more than three reviews; exactly three shows
        // none.
        val showReviewButton = product.reviewsCount > 3

        return ProductScreenState(
            product = ProductUiModel(
                productId = product.productId,
                productName = product.name,
                description = product.description,
                brandName = product.brand.name,
                promoVariants = product.itemVariants.filter { it.promoDiscount != null },
                goldVariants = product.itemVariants.filter { it.goldDiscount != null },
                specifications = product.specifications,
                reviews = product.reviews.map { it.copy() },
                reviewsCount = product.reviewsCount,
                sizeChart = ProductSizeChart(product.sizeChartUrl),
                hideQuantityLabel = product.hideQuantityLabel,
            ),
            selectedVariant = variant,
            variantReviewState = variantReviewState,
            goldStatusRequired = goldStatusRequired,
            canUseGift = canUseGift,
            isSpecialPromoItem = isSpecial,
            showAllReviewButton = showReviewButton
        ) to ProductButtonState(
            goldStatusRequired = goldStatusRequired,
            stock = variant.quantityInStock
        )
    }
}
