package app.core

import ru.evsarix.evsarix.models.product.ReviewItemVariant

/**
 * Function reference to navigateToReviewCreation on the given ProductViewModel.
 */
class ReviewCreationAction(private val receiver: ProductViewModel) : () -> Unit {
    override fun invoke() {
        val it=(receiver as ProductViewModel)
        val selected = it.selectedVariant
        // Without a selected variant nothing happens, so no review screen opens.
        if (selected != null) {
            val selectedReviewData = ReviewItemVariant.fromItemVariant(selected)
            it.navigateTo(it.navigator.createReviewCreation(selectedReviewData))
        }
    }
}
