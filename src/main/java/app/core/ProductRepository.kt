package app.core

/**
 * Products and their variants.
 */
interface ProductRepository {
    suspend fun fetchProductsList(productIds: List<Int>)
    suspend fun fetchProduct(productId: Int)
}
