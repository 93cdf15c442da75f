package app.core

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.data.model.ui.promotions.PromoGiftUiModel
import ru.evsarix.evsarix.ui.cart.promotions.ConditionsState

/**
 * One cart promotion in the bottom sheet: its conditions and gifts, the gift the user picks, and
 * sending that choice to the cart.
 */
class PromotionViewModel(
    dispatchers: CoroutineDispatchers,
    val promotionId: Int,
    val promotionsHolder: PromotionsHolder
) : BaseViewModel(dispatchers) {

    /** The rows of the sheet: header, conditions, gift title, gifts. */
    val items = mutableListOf<ListItem>()

    val promotionLiveData = MutableLiveData<List<ListItem>>()
    val loading = MutableLiveData<Boolean>()
    val conditionsState = MutableLiveData<ConditionsState>()
    val isCancelable = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Event<ResultState>>()

    override fun onCreate() {
        // The loading itself happens in PromotionFetchCoroutine.
        launch(Dispatchers.Main) { PromotionFetchCoroutine(this@PromotionViewModel)() }
    }

    /**
     * Marks [selected] as the only chosen gift among [gifts].
     */
    fun updateSelection(gifts: List<PromoGiftUiModel>, selected: PromoGiftUiModel) {
        // Gifts are matched by giftId, so a copy of the chosen gift is selected too, and every
        // other gift is unselected.
        gifts.forEach { it.isSelected = it.giftId == selected.giftId }
    }

    /**
     * The promotion counts as seen once it has been shown.
     */
    fun onPromotionLoaded() {
        // Marking the promotion as viewed runs in its own coroutine; the state is recomputed
        // without waiting for it.
        launch(Dispatchers.Main) { promotionsHolder.promotionsRepository.markViewed(promotionId) }
        notifyChanged()
    }

    /**
     * The button can send a chosen gift; gifts that the conditions don't allow yet can't be chosen.
     */
    fun notifyChanged() {
        val gifts = items.filterIsInstance<PromoGiftUiModel>()
        // ErrorState when no gift is enabled (including when there are no gifts), IdleState once
        // one is chosen, and LoadingState while none is.
        conditionsState.value = when {
            gifts.none { it.isEnabled } -> ConditionsState.ErrorState
            gifts.any { it.isSelected } -> ConditionsState.IdleState
            else -> ConditionsState.LoadingState
        }
    }

    /**
     * Adds the chosen gift to the cart; the sheet can't be dismissed while that is under way.
     */
    fun selectGift() {
        // A chosen gift that isn't enabled counts as no choice, and nothing is sent.
        val gift = items.filterIsInstance<PromoGiftUiModel>().firstOrNull { it.isSelected && it.isEnabled } ?: return
        launch(Dispatchers.Main) {
            // The sheet can't be dismissed, and the button is busy, until the call returns.
            isCancelable.value = false
            conditionsState.value = ConditionsState.LoadingState
            when (val result = promotionsHolder.promotionsRepository.selectPromotionGift(gift.giftId)) {
                is Result.Success -> resultLiveData.emitSuccess(ResultState.Idle)
                is Result.Failure -> {
                    // On failure the server's error is passed on, and the state is recomputed so
                    // the button works again.
                    resultLiveData.emitSuccess(ResultState.Error(result.error.error))
                    notifyChanged()
                }
            }
            // Dismissal is allowed again after either outcome.
            isCancelable.value = true
        }
    }
}
