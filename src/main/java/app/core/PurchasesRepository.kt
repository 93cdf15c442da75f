/*
 * Suspending contract that saves and checks purchased variant ids and fetches the purchased
 * products.
 */
package app.core

/**
 * The user's purchases.
 */
interface PurchasesRepository {
    suspend fun savePurchasedItemVariants(ids: List<Int>)
    suspend fun isItemVariantPurchased(id: Int): Boolean
    suspend fun fetchPurchases(): Result<List<FavoriteProduct>, ErrorState>
}
