package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoCodeEnter
import ru.evsarix.evsarix.models.campaigns.CampaignType

/**
 * The campaigns of one type; the promo-code list starts with the field that activates a code.
 */
class CampaignListViewModel(
    dispatchers: CoroutineDispatchers,
    val campaignType: CampaignType,
    val repository: CampaignsRepository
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

    override fun onCreate() {
        launch {
            mutableLoading.postValue(true)
            val result = callApiResult {
                when (campaignType) {
                    CampaignType.QR_CODE -> repository.getQrCodeCampaignList().map { it.toUi() }
                    CampaignType.PROMO_CODE -> listOf(CampaignPromoCodeEnter) +
                        repository.getPromoCodeCampaignsList().map { it.toUi() }
                }
            }
            when (result) {
                is ApiResult.Success -> mutableItems.postValue(result.value)
                is ApiResult.Error -> mutableMessage.postValue(Event(result.errorMessage))
                is ApiResult.InvalidInput -> mutableMessage.postValue(Event(result.reasons.joinToString { it.error }))
            }
            mutableLoading.postValue(false)
        }
    }

    /**
     * Activates [code]; the answer, accepted or refused, goes to [result].
     */
    fun activate(code: String) {
        launch {
            mutableLoading.postValue(true)
            val activation = ActivatePromoCodeUseCase(repository)(code)
            if (activation is PromoCodeActivationResult.Success) mutableActivated.postValue(true)
            mutableResult.postValue(Event(activation))
            mutableLoading.postValue(false)
        }
    }
}
