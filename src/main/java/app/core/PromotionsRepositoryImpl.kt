/*
 * Serves promotion data by combining calls to the remote CategoriesApi with a local Room table of
 * viewed promotions. Each network method switches to the default dispatcher and runs its request
 * through apiCall with a label that includes its arguments. It then turns the ApiResponse into a
 * Result whose failure side carries an ErrorState. Viewed state is kept only in the DAO:
 * markViewed inserts a row and isViewed checks for that id, but fetchPromotions never reads it.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.promotions.GiftLineItemRequest
import ru.evsarix.evsarix.network.evsarix.model.promotions.Promotion

class PromotionsRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val viewedPromotionsDao: ViewedPromotionDao
) : DispatchersHolder(dispatchers), PromotionsRepository {


    override suspend fun deleteSelectedCartGift(id: Int): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            val errorLabel = "deleteSelectedPromotionGift, id=$id"
            apiCall(errorLabel) { api.deleteSelectedPromotionGift(id) }.toUiState()
        }
    }

    override suspend fun selectPromotionGift(giftId: Int): Result<Unit, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            val errorLabel = "createGiftLineItem, giftId=$giftId"
            apiCall(errorLabel) {
                val body = GiftLineItemRequest(promoGiftId = giftId)
                api.createGiftLineItem(body)
            }.toUiState()
        }
    }

    override suspend fun markViewed(id: Int) {
        viewedPromotionsDao.insert(ViewedPromotionEntity(id))
    }

    override suspend fun isViewed(id: Int): Boolean {
        return viewedPromotionsDao.hasPage(id)
    }

    override suspend fun fetchPromotions(): Result<List<PromotionPreviewUiModel>, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // The response is matched by hand rather than passed to toUiState because each
            // Promotion has to be mapped to a preview model first.
            when (val response = apiCall("getCartPromotions") { api.getCartPromotions() }) {
                is ApiResponse.Success -> {
                    val data = response.value.map { promotion ->
                        PromotionPreviewUiModel(
                            id = promotion.id,
                            name = promotion.name,
                            imageUrl = promotion.imageUrl,
                            endsAt = promotion.endsAt,
                            isViewed = false
                        )
                    }
                    Result.Success(data)
                }
                is ApiResponse.Error -> {
                    // The ErrorState from apiCall is passed on unchanged.
                    Result.Failure(response.error)
                }
            }
        }
    }

    override suspend fun getPromotion(id: Int): Result<Promotion, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            val errorLabel = "getPromotion, id=$id"
            apiCall(errorLabel) { api.getPromotion(id) }.toUiState()
        }
    }


}
