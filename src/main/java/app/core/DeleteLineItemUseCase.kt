/*
 * Deletes a line item through the repository and returns that result unchanged. Only on success
 * does it track the removal, refresh user info through the checkout repository and store the
 * cart's total quantity as the badge number.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.LineItem

class DeleteLineItemUseCase(
    private val analytics: Analytics,
    private val lineItemsRepository: LineItemsRepository,
    private val updateUserInfoUseCase: CheckoutRepository,
    private val updateCartBadgeUseCase: PreferencesHolder,
) {

    private suspend fun handleSuccess(lineItem: LineItem) {
        analytics.track(CartRemoveFromCart)
        updateUserInfoUseCase.updateUserInfo()
        // If the returned item has no cart, the function stops here and the stored badge number
        // keeps its old value.
        val badgeValue = lineItem.cart?.totalQuantity ?: return
        updateCartBadgeUseCase.preferences.cartBadgeNumber = badgeValue
    }

    suspend operator fun invoke(id: Int): Result<LineItem, ErrorState> {
        return lineItemsRepository.deleteLineItem(id).also {
            val lineItem = it.getOrNull() ?: return it
            handleSuccess(lineItem)
        }
    }

}
