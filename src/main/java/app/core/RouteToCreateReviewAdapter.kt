package app.core

import ru.evsarix.evsarix.models.product.ReviewItemVariant

class RouteToCreateReviewAdapter(
    private val target: ProductViewModel
) : (ReviewItemVariant) -> Unit {
    override fun invoke(p1: ReviewItemVariant) = target.navigateTo(target.navigator.createReviewCreation(p1))
}
