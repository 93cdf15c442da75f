package app.core

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.models.product.ReviewItemVariant

class RouteToCreateReviewAdapter(
    private val target: ProductViewModel
) : (ReviewItemVariant) -> Unit, FunctionReferenceImpl(1, target, ProductViewModel::class.java, "routeToCreateReview", "routeToCreateReview(Lru/evsarix/evsarix/models/product/ReviewItemVariant;)V", 0) {
    override fun invoke(p1: ReviewItemVariant) = target.routeToCreateReview(p1)
}
