/*
 * Posts a command to navigate to the reviews with the product id, rating and selected variant, and
 * does nothing when no variant is selected.
 */
package app.core

class NavigateToReviewsReference(
    private val receiver: ProductViewModel
) : () -> Unit {
    public override fun invoke(): Unit {
        val selectedVar = receiver.selectedVariant
        if (selectedVar != null) {
            run {
                receiver.postCommand(
                    receiver.navigator.navigateToReviews(
                        receiver.productId,
                        receiver.product?.rating,
                        selectedVar
                    )
                )
            }
        }
    }
}
