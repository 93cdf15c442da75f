package app.core

import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.data.model.ui.purchase.PurchaseCreateReviewBanner

private suspend fun PurchasesViewModel.loadPurchases() {
    // The spinner shows only while no purchases value exists yet, so refreshes keep the old list
    // visible.
    isLoading.postValue(purchases.hasNoValue)
    val result = withContext(purchasesRepository.dispatchers.io()) {
        purchasesRepository.getPurchases()
    }
    when (result) {
        is RequestResult.Success -> {
            val data: List<PurchaseItem> = result.data
            val purchasesList = data.toMutableList<Any>()
            // Any purchase without a review puts one banner at the top of the list.
            if (data.any { !it.hasReview() }) {
                purchasesList.add(0, PurchaseCreateReviewBanner)
            }

            purchases.postValue(purchasesList)
        }
        is RequestResult.Failure -> errorMessage.emitUnitSuccess()
    }
    // Runs after both success and failure, so loading always ends.
    isLoading.postValue(false)
}
