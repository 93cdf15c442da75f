/*
 * Loads purchases and reviews in parallel and pairs each purchase with the first review whose
 * productId matches its id, or with null.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PurchasesWithReviewsJob(
    private val useCase: GetUserPurchasesUseCase
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): Result<List<PurchaseWithReview>> {

        // Both fetches start before either is awaited, so they run concurrently in the caller's
        // scope.
        val purchasesJob = scope.async {
            useCase.purchasesSource.fetch()
        }

        val reviewsJob = scope.async {
            useCase.reviewsSource.fetch()
        }

        val purchases = purchasesJob.await().getOrNull()
        val reviews = reviewsJob.await().getOrNull()

        // A null from either getOrNull makes the whole result a Failure, even when the other fetch
        // succeeded.
        if (purchases == null || reviews == null) {
            return Result.Failure(Unit)
        }

        return Result.Success(
            purchases.map { purchase ->
                PurchaseWithReview(
                    purchase = purchase,
                    review = reviews.firstOrNull { it.productId == purchase.id }
                )
            }
        )
    }
}
