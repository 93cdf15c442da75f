/*
 * Loads a campaign's participating points into LiveData for a map screen and tracks which point
 * the user picked. onCreate starts the first load, and results, errors, selections and map moves
 * reach observers through LiveData, with one-shot signals wrapped in Event. A location request
 * goes through promoSubscription and may reload the points and move the map, and onCleared drops
 * those callbacks.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.data.model.ui.campaigns.CampaignPromoPointUiModel

class CampaignPromoViewModel(
    coroutineDispatchers: CoroutineDispatchers,
    val campaignId: Int,
    val campaignsRepository: CampaignsRepository,
    private val locationClient: SessionRepository
) : BaseViewModel(coroutineDispatchers) {

    private val mutablePoints = MutableLiveData<List<CampaignPromoPointUiModel>>()
    val points: LiveData<List<CampaignPromoPointUiModel>> = mutablePoints

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSelectedPointEvent = MutableLiveData<Event<CampaignPromoPointUiModel?>>()
    val selectedPointEvent: LiveData<Event<CampaignPromoPointUiModel?>> = mutableSelectedPointEvent

    private val mutableNavigation = MutableLiveData<Event<MapLatLng>>()
    val navigation: LiveData<Event<MapLatLng>> = mutableNavigation

    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    /**
     * Keeps the current pick readable without observing selectedPointEvent; selectPoint and
     * clearSelectedPoint update both together.
     */
    var selectedPoint: CampaignPromoPointUiModel? = null

    var promoSubscription: PromoSubscription? = null

    override fun onCreate() {
        launch { loadPoints(campaignId) }
    }

    override fun onCleared() {
        // Both callbacks are nulled so the subscription keeps no lambdas that reach this view
        // model once it is cleared.
        promoSubscription?.onSuccess = null
        promoSubscription?.onFailure = null
    }

    /** The campaign's participating points, from its details. */
    private suspend fun loadPoints(campaignId: Int) {
        // Each result kind ends in exactly one post. Null points become an empty list, and
        // InvalidInput reasons are joined with the default ", " separator, so "a" and "b" become
        // "a, b".
        when (val result = callApiResult { campaignsRepository.getPromoCodeCampaign(campaignId) }) {
            is ApiResult.Success -> mutablePoints.postValue(result.value.points.orEmpty().map {
                CampaignPromoPointUiModel(it.id, it.city, it.address, it.latitude, it.longitude)
            })
            is ApiResult.Error -> mutableErrorMessage.postValue(Event(result.errorMessage))
            is ApiResult.InvalidInput -> mutableErrorMessage.postValue(Event(result.reasons.joinToString { it.error }))
        }
    }

    /** On the location button: the points again, and the map moved to the device location when there is one. */
    private suspend fun refreshPoints() {
        loadPoints(campaignId)
        // The reload above is posted first, and a null location leaves the map where it is.
        locationClient.getLocation()?.let { mutableNavigation.postValue(Event(it)) }
    }

    fun selectPoint(point: CampaignPromoPointUiModel) {
        selectedPoint = point
        mutableSelectedPointEvent.emitSuccess(point)
    }

    fun clearSelectedPoint() {
        selectedPoint = null
        mutableSelectedPointEvent.emitSuccess(null)
    }

    fun requestLocationPermission(force: Boolean) {
        // With promoSubscription unset, nothing happens. force only decides whether success also
        // reloads and recentres, and any success sets loading to true.
        promoSubscription?.subscribe(
            PromoFilter.Default,
            onSuccess = {
                if (force) {
                    launch {
                        refreshPoints()
                    }
                }
                mutableLoading.value = true
            },
            onFailure = {
                mutableLoading.value = false
            }
        )
    }
}
