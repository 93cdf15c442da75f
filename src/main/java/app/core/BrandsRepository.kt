/*
 * Loads a brand page by id, as a UI model or an error state.
 */
package app.core

/**
 * Brand pages.
 */
interface BrandsRepository {
    suspend fun fetchBrand(brandId: Int): Result<BrandInfoUiModel, ErrorState>
}
