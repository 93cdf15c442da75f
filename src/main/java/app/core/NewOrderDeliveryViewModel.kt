/*
 * Drives the delivery step of a new order by editing the NewOrderUiModel taken from
 * newOrderViewModel, which must be assigned before onCreate. Place searches are narrowed by
 * localityFiasId or streetFiasId already stored on the order. Results reach the screen through the
 * LiveData fields. Fees depend on gold status and the free-delivery thresholds.
 */
package app.core

import android.content.Context
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryFee
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

class NewOrderDeliveryViewModel(
    dispatchers: CoroutineDispatchers,
    val context: Context,
    val placesHelper: PlacesHelper,
    val deliveryRepository: DeliveryRepository2,
    val pickupPointsRepository: CartItemsStore,
    val goldStatusUtils: CartService,
    val cashbackUtils: GoldStatusUtilsHolder
) : BaseViewModel(dispatchers), PlaceRepository {

    lateinit var newOrderViewModel: NewOrderViewModel

    lateinit var order: NewOrderUiModel

    val hasLocality = MutableLiveData<Boolean>()
    val placeSearchResults: MutableLiveData<Event<String>> = MutableLiveData()
    val orderState = MutableLiveData<NewOrderUiModel>()
    val deliveryFeeState = MutableLiveData<DeliveryFee?>()
    val uiState = MutableLiveData<DeliveryMethodsState>()
    val courierDetailsState = MutableLiveData<CourierDetails>()
    val deliveryDatesState = MutableLiveData<List<DeliveryDayUiModel>>()
    val deliveryError = MutableLiveData<Event<String>>()

    /**
     * House suggestions within the order's street, with the typed query always appended as a last
     * entry that uses it as locality and house number. A null streetFiasId throws.
     */
    override fun findPlaces(query: String): List<PlaceUiModel> {
        val searchQuery = PlaceType.House(
            order.streetFiasId!!
        )
        return placesHelper.requestAutocomplete(query, searchQuery) +
            PlaceUiModel(
                "",
                query,
                houseNumber = query
            )

    }

    /**
     * Street suggestions inside the order's locality, searched as a city only when isCity is true;
     * a null localityFiasId throws.
     */
    override fun findPlacesByAddress(query: String): List<PlaceUiModel> {
        val kind = if (order.isCity == true) PlaceType.Locality.City else PlaceType.Locality.Settlement
        val searchQuery = PlaceType.Street(
            kind,
            order.localityFiasId!!
        )
        return placesHelper.requestAutocomplete(query, searchQuery)
    }

    override fun findPlacesByCode(query: String): List<PlaceUiModel> =
        placesHelper.requestAutocomplete(query, PlaceType.Locality.City)

    /**
     * Publishes a model holding only the locality; methods load at once only when a locality is
     * already known, otherwise they wait for selectLocality.
     */
    override fun onCreate() {
        order = newOrderViewModel.order
        orderState.setValue(
            NewOrderUiModel(
                locality = order.locality
            )
        )
        if (order.locality != null) {
            hasLocality.setValue(true)
            fetchDeliveryMethods()
        }
    }

    /**
     * A locality picked from the suggestions: the order starts over for it and its delivery
     * methods are fetched.
     */
    fun selectLocality(place: PlaceUiModel) {
        // reset runs before the new place fields are written, so it cannot undo them.
        order.reset()
        order.localityFiasId = place.fiasId
        order.locality = place.locality
        order.isCity = place.isCity
        order.region = place.region
        hasLocality.value = true
        orderState.value = order
        fetchDeliveryMethods()
    }

    private fun fetchDeliveryMethods() {
        launch(Dispatchers.Main) {
            uiState.value = DeliveryMethodsState(isLoading = true, content = emptySet(), developmentCountdown = 0)
            try {
                val delivery = deliveryRepository.fetchDelivery(order.locality, order.region)
                FetchDeliveryMethodsContinuation(this@NewOrderDeliveryViewModel).invoke(delivery)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled fetch ends the coroutine instead of
                // being reported as a delivery error.
                if (e is CancellationException) throw e
                DeliveryMethodsErrorHandler(this@NewOrderDeliveryViewModel).invoke(e, e.message.orEmpty())
            }
        }
    }

    fun getCourierDetails() = order.courierDetails

    /**
     * Free once the total reaches the threshold for the user's status, else the fee for the chosen
     * method. With threshold 3000, a total of 3000 gives 0, and 2999 with courier gives
     * courierFee.
     */
    fun calculateDeliveryFee(): Int {
        val threshold =
            if (goldStatusUtils.hasGoldStatus()) order.freeDeliveryGoldThreshold
            else order.freeDeliveryThreshold
        val totalPrice = order.totalPrice
        return if (totalPrice >= threshold) 0
        else when {
            getDeliveryMethod() is DeliveryMethodEnum.Courier -> order.courierFee
            getDeliveryMethod() is DeliveryMethodEnum.PickupPoint -> order.pickupFee
            else -> order.currentDeliveryFee
        }
    }

    fun selectDeliveryDate(deliveryDate: DeliveryDayUiModel) {
        order.courierDetails.deliveryDate = deliveryDate
        // A day missing from courierDeliveryDates keeps the old interval list.
        val intervals = order.courierDeliveryDates[deliveryDate.serverDate] ?: return
        // Labels keep only the hours: "10:00-14:00" becomes "10-14", while the full string stays
        // as serverDate.
        val newDeliveryIntervals = intervals.map { interval ->
            val timeString =
                interval.substringBefore('-').substringBefore(':') + "-" +
                interval.substringAfter('-').substringBefore(':')
            DeliveryDayUiModel(date = timeString, serverDate = interval)
        }
        // Only a changed list resets the interval to its first entry and posts the details; an
        // identical list keeps the chosen interval. An empty new list makes first() throw.
        if (order.deliveryIntervals != newDeliveryIntervals) {
            order.deliveryIntervals = ArrayList(newDeliveryIntervals)
            selectDeliveryInterval(order.deliveryIntervals.first())
            courierDetailsState.postValue(order.courierDetails)
        }
    }

    /**
     * Reads the method from newOrderViewModel's order, using courier when none is set.
     */
    fun getDeliveryMethod(): DeliveryMethodEnum =
        DeliveryMethodEnum.fromString(
            newOrderViewModel.order.deliveryMethod ?: DeliveryMethodEnum.Courier.toString()
        )

    fun selectDeliveryInterval(deliveryInterval: DeliveryDayUiModel) {
        order.courierDetails.deliveryInterval = deliveryInterval
    }

    fun selectDeliveryMethod(deliveryMethod: DeliveryMethodEnum) {
        order.deliveryMethod = deliveryMethod.toString()
        // The fee is recomputed after the method is stored, because calculateDeliveryFee reads the
        // method back through getDeliveryMethod.
        order.currentDeliveryFee = calculateDeliveryFee()
    }

}
