package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.models.campaigns.CampaignType

/**
 * Loads campaign items for one campaign type and exposes list, loading, activation, message and
 * promo-code result state to the view.
 */
class CampaignDetailsViewModel(
    dispatchers: CoroutineDispatchers,
    val campaignType: CampaignType,
    val campaignsRepository: CampaignRepository,
    val activatePromoCodeUseCase: ActivatePromoCodeUseCase
) : BaseViewModel(dispatchers) {

    val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableActivated = MutableLiveData<Boolean>()
    val activated: LiveData<Boolean> = mutableActivated

    /**
     * Messages and results are wrapped in Event so each is handled once, not again on
     * re-observation.
     */
    val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage

    val mutableResult = MutableLiveData<Event<ActivatePromoCodeResult>>()
    val result: LiveData<Event<ActivatePromoCodeResult>> = mutableResult

    override fun onCreate() {
        // Only the fetch that matches the campaign type starts when the model is created.
        when (campaignType) {
            CampaignType.QR_CODE -> launch { fetchQrCodeCampaigns() }
            CampaignType.PROMO_CODE -> launch { fetchPromoCodeCampaigns() }
        }
    }
}
