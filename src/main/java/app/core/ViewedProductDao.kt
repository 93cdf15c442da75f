package app.core

/**
 * The `viewed_products` table: one row a product, with the time it was last viewed.
 */
interface ViewedProductDao {

    /**
     * In the Room implementation, ordered most recently viewed first.
     */
    suspend fun getViewedProducts(): List<ViewedProduct>

    suspend fun insert(viewedProduct: ViewedProduct)
}
