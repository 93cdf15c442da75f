/*
 * Holds the state of a list of campaigns of one `CampaignType`. Each piece of state is a public
 * `MutableLiveData` paired with a read-only `LiveData` view for observers. `onCreate` starts the
 * fetch that matches the type. `activate` runs a promo-code activation on the main dispatcher: it
 * raises `loading`, calls the use case, runs `ReceiptActivation` on success, publishes the answer
 * wrapped in `Event`, calls the caller's callback, and finally clears `loading`.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import ru.evsarix.evsarix.models.campaigns.CampaignType

/**
 * The campaigns of one type; the promo-code list starts with the field that activates a code.
 */
class CampaignListViewModel(
    dispatchers: CoroutineDispatchers,
    val campaignType: CampaignType,
    val repository: CampaignsRepository,
    private val activatePromoCodeUseCase: ActivatePromoCodeUseCase
) : BaseViewModel(dispatchers) {

    val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /** True once a code was activated, so the host shows its navigation again. */
    val mutableActivated = MutableLiveData<Boolean>()
    val activated: LiveData<Boolean> = mutableActivated

    val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage

    val mutableResult = MutableLiveData<Event<PromoCodeActivationResult>>()
    val result: LiveData<Event<PromoCodeActivationResult>> = mutableResult

    /**
     * The `QR_CODE` branch passes the block produced by `fetchQrCodeCampaigns(this)`. The
     * `PROMO_CODE` branch builds `FetchPromoCodeCampaigns` for this view model and invokes it with
     * the launched coroutine's scope.
     */
    override fun onCreate() {
        when (campaignType) {
            CampaignType.QR_CODE -> launch(Dispatchers.Main, fetchQrCodeCampaigns(this))
            CampaignType.PROMO_CODE -> launch(Dispatchers.Main) { FetchPromoCodeCampaigns(this@CampaignListViewModel)(this) }
        }
    }

    /**
     * Activates [code]; the answer, accepted or refused, goes to [result] and whether it was accepted to [onActivated].
     */
    fun activate(code: String, onActivated: (Boolean?) -> Unit = {}) {
        launch(Dispatchers.Main) {
            // Set before the use case call so the loading state covers the whole activation.
            mutableLoading.value = true
            val activation = activatePromoCodeUseCase(code)
            // `ReceiptActivation` runs only for a `Success`, and before the result is published.
            if (activation is PromoCodeActivationResult.Success) ReceiptActivation(this@CampaignListViewModel).activate()
            mutableResult.value = Event(activation)
            // Always receives true or false here, although the parameter type also allows null.
            onActivated(activation is PromoCodeActivationResult.Success)
            // Cleared after the callback, so the callback still runs while `loading` is true.
            mutableLoading.value = false
        }
    }
}
