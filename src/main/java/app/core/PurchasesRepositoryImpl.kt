/*
 * Saves and checks purchased item variant ids through an ItemRepository and loads the purchase
 * list from CategoriesApi. Every method does its work inside withContext on the default dispatcher
 * from DispatchersHolder, and the caller suspends until that work finishes.
 */
package app.core

import kotlinx.coroutines.withContext

class PurchasesRepositoryImpl(
        dispatchers: CoroutineDispatchers,
        private val api: CategoriesApi,
        private val purchasedItemVariantsDao: ItemRepository
) : DispatchersHolder(dispatchers), PurchasesRepository {

    override suspend fun savePurchasedItemVariants(ids: List<Int>) {
        return withContext(dispatchers.defaultDispatcher()) {
            // Each id is wrapped in a PurchasedItemVariant, and the whole list goes to saveItems
            // in one call.
            purchasedItemVariantsDao.saveItems(ids.map { PurchasedItemVariant(it) })
        }
    }

    override suspend fun isItemVariantPurchased(id: Int): Boolean {
        return withContext(dispatchers.defaultDispatcher()) {
            purchasedItemVariantsDao.hasItem(id)
        }
    }

    override suspend fun fetchPurchases(): Result<List<FavoriteProduct>, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // apiCall, labelled with TAG, yields an ApiResponse. On success each purchase is
            // mapped with toItemVariantUi into Result.Success, and on error the error value is
            // passed on unchanged as Result.Failure.
            when (val apiResult = apiCall(TAG) { api.getPurchases() }) {
                is ApiResponse.Success -> Result.Success(apiResult.value.map { it.toItemVariantUi() })
                is ApiResponse.Error -> Result.Failure(apiResult.error)
            }
        }
    }

    companion object {
        private const val TAG = "getPurchases"
    }
}
