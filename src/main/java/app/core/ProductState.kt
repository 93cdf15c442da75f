package app.core

import ru.evsarix.evsarix.data.model.ui.product.ProductUiModel

/** What the product screen's list shows for the product and its selected variant. */
data class ProductState(
    val product: ProductUiModel,
    val selectedVariant: ProductVariant,
    val createReviewState: ReviewState,
    val showQuantityRestriction: Boolean,
    val showGoldCollectionRestriction: Boolean,
    val showTakeGift: Boolean,
    val canTakeGift: Boolean,
    val showViewAllReviews: Boolean,
)
