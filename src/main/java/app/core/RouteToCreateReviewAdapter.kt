/*
 * Callback adapter that forwards the chosen review variant to the reviews view model's
 * create-review navigation.
 */
package app.core

import ru.evsarix.evsarix.models.product.ReviewItemVariant

class RouteToCreateReviewAdapter(
    private val target: ReviewsViewModel
) : (ReviewItemVariant) -> Unit, UnaryCallback<ReviewItemVariant, Unit> {
    override fun invoke(p1: ReviewItemVariant) = target.routeToCreateReview(p1)
}
