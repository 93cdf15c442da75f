/*
 * Suspending lookups, each returning a Result that holds either the data or an ErrorState.
 */
package app.core

/**
 * Products and their variants.
 */
interface ProductRepository {
    suspend fun fetchProductsList(productIds: List<Int>): Result<List<ItemUiModel>, ErrorState>
    suspend fun fetchProduct(productId: Int): Result<ProductDomainModel, ErrorState>
}
