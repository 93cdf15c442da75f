/*
 * Loads one promotion and turns it into a flat list for the view model: a name header, one row per
 * condition, a "select gift" header, then the gifts. The list is appended to viewModel.items and a
 * copy is published to promotionLiveData. A failure emits an error state instead. The loading flag
 * is posted true before the request and false after either outcome.
 */
package app.core

import app.core.Result.Success
import app.core.Result.Failure
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.promotions.PromoConditionUiModel
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionHeader

class PromotionFetchCoroutine(private val viewModel: PromotionViewModel) {

    suspend operator fun invoke() {
        viewModel.loading.postValue(true)
        when (val result = viewModel.promotionsHolder.promotionsRepository.getPromotion(viewModel.promotionId)) {
            is Success -> {
                val promotion = result.value
                val liveData = viewModel.promotionLiveData
                val items = viewModel.items

                // Gifts are selectable only when every condition is completed; with no conditions
                // this is true.
                val isEnabled = promotion.conditions.all { it.completed }
                val giftUiModels = promotion.promoGifts.map { promoGift ->
                    promoGift.toPromoGiftUiModel(isEnabled)
                }.apply {
                    // A lone gift is preselected. The last gift is flagged so its row can be drawn
                    // as the end of the list.
                    if (size == 1) {
                        viewModel.updateSelection(this, first())
                    }
                    lastOrNull()?.apply { this.isLast = true }
                }

                items += PromotionHeader(promotion.name)

                val conditionItems = promotion.conditions.map { condition ->
                    val targetValue = condition.value
                    val currentValue = condition.currentValue
                    // Integer percent, for example current 3 of target 4 gives 75. A target of 0
                    // is divided as 1, so current 5 gives 500.
                    val completion = currentValue * 100 / targetValue.coerceAtLeast(1)
                    PromoConditionUiModel(
                        condition.id,
                        condition.description,
                        condition.completed,
                        targetValue,
                        currentValue,
                        completion
                    )
                }
                items += conditionItems

                val header = CategoryHeaderItem(R.string.promotion_bottom_sheet_select_gift_title)
                items += header
                items += giftUiModels

                // toList() publishes a snapshot, so later additions to items do not change the
                // emitted list.
                liveData.value = items.toList()
                viewModel.onPromotionLoaded()
            }
            is Failure -> {
                viewModel.resultLiveData.emitSuccess(ResultState.Error(result.error.error))
            }
        }
        viewModel.loading.postValue(false)
    }
}
