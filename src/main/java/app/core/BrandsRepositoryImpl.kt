/*
 * Fetches one brand page from `CategoriesApi` on the IO dispatcher and maps it into a
 * `BrandInfoUiModel`. A null description becomes "", and each collection goes through
 * `CollectionMapper`. Any exception other than cancellation comes back as a `Result.Failure`
 * wrapping `ErrorState.Error`.
 */
package app.core

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * Loads a brand page from the API on the IO dispatcher.
 */
class BrandsRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi
) : DispatchersHolder(dispatchers), BrandsRepository {

    /**
     * Both the network call and the mapping run inside `withContext`, so a mapping exception is
     * also reported as `Failure`.
     */
    override suspend fun fetchBrand(brandId: Int): Result<BrandInfoUiModel, ErrorState> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                val page = api.getBrand(brandId)
                Result.Success(
                    BrandInfoUiModel(
                        id = page.id,
                        name = page.name,
                        description = page.description.orEmpty(),
                        collections = page.collections.map(CollectionMapper::map),
                        logoThumbUrl = page.logoThumbUrl,
                        logoUrl = page.logoUrl
                    )
                )
            } catch (cancelled: CancellationException) {
                // Rethrown so that a cancelled caller is not handed a `Failure` value.
                throw cancelled
            } catch (error: Exception) {
                Result.Failure(ErrorState.Error(error))
            }
        }
}
