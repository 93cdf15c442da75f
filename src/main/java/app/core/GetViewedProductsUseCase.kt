/*
 * Reads the viewed-product rows from the DAO and fetches those products in one API call by id. It
 * maps them to `ItemUiModel` and orders them with a `DateSortComparator` built from the same rows.
 * An empty table returns an empty list without any network call, which keeps "nothing viewed"
 * (empty list) distinct from a failed load (null).
 */
package app.core

import kotlinx.coroutines.CancellationException

/**
 * The recently viewed products, most recent first; null when they could not be loaded.
 */
class GetViewedProductsUseCase(
    private val viewedProductDao: ViewedProductDao,
    private val api: CategoriesApi
) {
    suspend operator fun invoke(): List<ItemUiModel>? {
        val viewed = viewedProductDao.getViewedProducts()
        if (viewed.isEmpty()) return emptyList()
        return try {
            api.getProductsList(viewed.map { it.id })
                .map { it.toItemUi() }
                .sortedWith(DateSortComparator(viewed))
        } catch (cancelled: CancellationException) {
            // Rethrown so that cancellation is not reported as a failed load (null).
            throw cancelled
        } catch (error: Exception) {
            null
        }
    }
}
