/*
 * Creates, changes and deletes cart line items through the API on the default dispatcher, turning
 * each call into a Result of LineItem or ErrorState. After create and update, the returned cart's
 * total quantity is copied into the shared ContextRepository badge count; delete leaves the badge
 * as it is.
 */
package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.network.evsarix.model.LineItem
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest
import ru.evsarix.evsarix.network.evsarix.model.LineItemsRequest.LineItemUpdate

/**
 * Реализация [LineItemsRepository]
 * имеет задачу предоставить методы создания, изменения и удаления лайнайтемов через апи
 *
 * @param dispatchers передаёт [CoroutineDispatchers]
 * @param api [CategoriesApi]
 * @param contextRepository keeps the cart badge's count, which a created or changed line item's cart gives
 */
class LineItemsRepositoryImpl(
    dispatchers: CoroutineDispatchers,
    private val api: CategoriesApi,
    private val contextRepository: ContextRepository
) : LineItemsRepository, DispatchersHolder(dispatchers) {

    /**
     * Writes the badge only when the result holds a line item with a non-null cart, so failures
     * and cart-less items keep the old count; the same result is returned unchanged.
     */
    private fun Result<LineItem, ErrorState>.updatingBadge() = also { result ->
        result.getOrNull()?.cart?.let { contextRepository.cartBadgeNumber = it.totalQuantity }
    }

    override suspend fun updateLineItem(itemId: Int, quantity: Int): Result<LineItem, ErrorState> =
        withContext(dispatchers.defaultDispatcher()) {
            // An update sends only the new quantity and leaves gift null, so the gift flag is not
            // part of the request.
            LineItemsRequest(lineItem = LineItemUpdate(quantity = quantity, gift = null)).run {
                apiCall(name = "updateLineItem, itemId=$itemId") {
                    api.updateLineItem(itemId, this)
                }
            }.toUiState().updatingBadge()
        }

    /**
     * Unlike create and update, the delete result is not passed through updatingBadge, so the
     * badge keeps its previous value.
     */
    override suspend fun deleteLineItem(itemId: Int): Result<LineItem, ErrorState> =
        withContext(dispatchers.defaultDispatcher()) {
            apiCall(name = "deleteLineItem, itemId=$itemId") {
                api.deleteLineItem(itemId)
            }.toUiState()
        }

    override suspend fun createLineItem(
        productVariantId: Int,
        isGift: Boolean
    ): Result<LineItem, ErrorState> =
        withContext(dispatchers.defaultDispatcher()) {
            // A create sends the gift flag with quantity null.
            LineItemsRequest(lineItem = LineItemUpdate(quantity = null, gift = isGift)).run {
                apiCall(name = "createLineItem, productVariantId=$productVariantId, isGift=$isGift") {
                    api.createLineItem(productVariantId, this)
                }
            }.toUiState().updatingBadge()
        }
}
