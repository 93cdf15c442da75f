/*
 * Loads purchases, posts them as list items and clears the loading flag on both success and
 * failure.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.purchase.PurchaseCreateReviewBanner

internal suspend fun ProductViewModel2.loadPurchases() {
    // Loading is shown only while purchases holds no value yet, so a reload keeps the old list
    // visible.
    isLoading.postValue(purchases.hasNoValue())
    when (val result = getPurchases()) {
        is Result.Success -> {
            val data: List<PurchaseItem> = result.value
            val purchasesList = data.toMutableList<ListItem>()
            if (data.any { !it.isReviewed() }) {
                // Index 0 puts the banner ahead of every purchase; three purchases with one
                // unreviewed give four items, banner first.
                purchasesList.add(0, PurchaseCreateReviewBanner)
            }

            purchases.postValue(purchasesList)
        }
        is Result.Failure -> emitUnitSuccess(errorMessage)
    }
    isLoading.postValue(false)
}
