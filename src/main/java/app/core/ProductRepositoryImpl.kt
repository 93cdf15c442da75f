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
    override suspend fun fetchProductsList(productIds: List<Int>): Result<List<ItemUiModel>, ErrorState> = withContext(dispatchers.defaultDispatcher()) {
        // The label names the call and its ids for apiCall; failures come back as Left and are
        // never thrown.
        when (val response = apiCall("getProductsList, productIds=${productIds.joinToString()}") {
            api.getProductsList(productIds)
        }) {
            is ApiResponse.Success -> Result.Success(response.value.map { it.toItemUi() })
            is ApiResponse.Error -> Result.Failure(response.error)
        }
    }

    override suspend fun fetchProduct(productId: Int): Result<ProductDomainModel, ErrorState> = withContext(dispatchers.defaultDispatcher()) {
        when (val response = apiCall("getProduct, productId=$productId") {
            api.getProduct(productId)
        }) {
            is ApiResponse.Success -> Result.Success(productMapper.map(response.value))
            is ApiResponse.Error -> Result.Failure(response.error)
        }
    }
}
