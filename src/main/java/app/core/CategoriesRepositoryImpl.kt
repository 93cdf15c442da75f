/*
 * Category repository that runs API calls on the default dispatcher and maps results into UI
 * models. Category list fetches are wrapped in apiCall and turned into a Result, while detail
 * fetches return the API value directly.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.models.category.CategoryUiModel
import ru.evsarix.evsarix.network.evsarix.model.category.CategoryDetails

class CategoriesRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi
) : DispatchersHolder(dispatchers),
    CategoriesRepository {

    override suspend fun fetchCategories(): Result<List<CategoryUiModel>, ErrorState> {
        return withContext(dispatchers.defaultDispatcher()) {
            // apiCall tags the request as "getCategories" and turns the call into Success or
            // Error, so only the two branches below are needed.
            when (val response = apiCall("getCategories") { api.getCategories() }) {
                is ApiResponse.Success -> {
                    val mapped = response.value.map {
                        CategoryUiModel(
                            categoryId = it.id,
                            name = it.name,
                            iconUrl = it.iconUrl
                        )
                    }
                    Result.Success(mapped)
                }
                is ApiResponse.Error -> Result.Failure(response.error)
            }
        }
    }

    /**
     * No wrapping here, so failures from the API call propagate to the caller instead of becoming
     * a Result.Failure.
     */
    override suspend fun getCategoryDetails(categoryId: Int): CategoryDetails? = withContext(dispatchers.defaultDispatcher()) {
        api.getCategoryDetails(categoryId)
    }
}
