package app.core

import ru.evsarix.evsarix.network.evsarix.model.stuff.InitData

/**
 * Fetches the signed-in user's init data and keeps what the app reads from it: the delivery API
 * token and the cart count, and in the local tables the favourites, liked reviews, purchased and
 * reviewed item variants.
 */
class FetchInitUseCase(
    private val initDataSource: InitDataSource,
    private val contextRepository: ContextRepository,
    private val favoritesRepository: FavoritesRepository,
    private val likesRepository: LikesRepository,
    private val purchasesRepository: PurchasesRepository,
    private val reviewsRepository: ReviewsRepository,
) {
    suspend fun execute(): Result<InitData, ErrorState> {
        val result = initDataSource.fetchInit()
        // Nothing is stored on failure, so the values from an earlier successful fetch stay.
        if (result is Result.Success<InitData, ErrorState>) {
            // Stored before returning, so callers can read these values as soon as execute
            // returns.
            contextRepository.deliveryToken = result.value.evsarixDeliveryApiToken
            // The cart badge shows the cart's total quantity from the init data.
            contextRepository.cartBadgeNumber = result.value.cartTotalQuantity
            favoritesRepository.saveFavorites(result.value.favoriteItemsIds)
            likesRepository.saveLikedReviewIds(result.value.likedReviewsIds)
            purchasesRepository.savePurchasedItemVariants(result.value.purchasedItemVariantsIds)
            reviewsRepository.saveReviewedItemVariants(result.value.reviewedItemVariantsIds)
        }
        // The fetch result is returned unchanged, success or failure.
        return result
    }
}
