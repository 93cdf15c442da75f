package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The destructuring expects the first parameter to be the product id (Int), as the reviews screen
 * passes it. Any other first parameter makes it fail, and extra parameters are ignored.
 */
val ReviewsViewModelDefinition: Function2<Scope, ParametersHolder, ReviewsViewModel> =
    { scope, (productId: Int) ->
        ReviewsViewModel(
            dispatchers = scope.get(CoroutineDispatchers::class),
            productId = productId,
            repository = scope.get(ReviewsRepository::class),
            likesRepository = scope.get(LikesRepository::class),
            dislikeReviewUseCase = scope.get(DislikeReviewUseCase::class),
        )
    }
