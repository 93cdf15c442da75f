package app.core

import kotlinx.coroutines.withContext

class ProductRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val productMapper: ProductMapper
) : DispatchersHolder(dispatchers), ProductRepository {

    /**
     * Runs on the default dispatcher so mapping every product to UI items stays off the caller's
     * thread.
     */
    override suspend fun fetchProductsList(productIds: List<Int>) = withContext(dispatchers.default) {
        // The label names the call and its ids for apiCall; failures come back as Left and are
        // never thrown.
        when (val response = apiCall("getProductsList, productIds=${productIds.joinToString()}") {
            api.getProductsList(productIds)
        }) {
            is Either.Right -> Result.Success(response.value.map { it.toItemUi() })
            is Either.Left -> Result.Failure(response.value)
        }
    }

    override suspend fun fetchProduct(productId: Int) = withContext(dispatchers.default) {
        when (val response = apiCall("getProduct, productId=$productId") {
            api.getProduct(productId)
        }) {
            is Either.Right -> Result.Success(productMapper.map(response.value))
            is Either.Left -> Result.Failure(response.value)
        }
    }
}
