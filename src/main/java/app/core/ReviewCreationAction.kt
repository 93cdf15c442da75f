/*
 * Opens review creation for the product's selected variant. It does nothing when no variant is
 * selected, and otherwise converts the variant to ReviewItemVariant before navigating.
 */
package app.core

import ru.evsarix.evsarix.models.product.ReviewItemVariant

class ReviewCreationAction(private val receiver: ProductViewModel) : () -> Unit {
    override fun invoke() {
        val selected = receiver.selectedVariant
        if (selected != null) {
            val selectedReviewData = ReviewItemVariant.fromItemVariant(selected)
            receiver.navigateTo(receiver.navigator.createReviewCreation(selectedReviewData))
        }
    }
}
