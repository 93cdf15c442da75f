/*
 * Koin definition for ReviewsViewModel that takes the product data from the first passed parameter
 * and resolves the other dependencies from the scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.evsarix.evsarix.models.reviews.ReviewsProductData

val ReviewsViewModelDefinition: Function2<Scope, ParametersHolder, ReviewsViewModel> =
    { scope, (productData: ReviewsProductData) ->
        ReviewsViewModel(
            dispatchers = scope.get(CoroutineDispatchers::class),
            productData = productData,
            repository = scope.get(ReviewsRepository::class),
            likesRepository = scope.get(LikesRepository::class),
            dislikeReviewUseCase = scope.get(DislikeReviewUseCase::class),
            reviewStateUseCase = scope.get(ItemVariantReviewStateUseCase::class),
        )
    }
