/*
 * Suspending cart line edits that change one line at a time, each answering with a LineItem on
 * success or an ErrorState on failure.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.LineItem

/**
 * The line items of the cart.
 */
interface LineItemsRepository {
    suspend fun updateLineItem(itemId: Int, quantity: Int): Result<LineItem, ErrorState>
    suspend fun deleteLineItem(itemId: Int): Result<LineItem, ErrorState>
    suspend fun createLineItem(productVariantId: Int, isGift: Boolean): Result<LineItem, ErrorState>
}
