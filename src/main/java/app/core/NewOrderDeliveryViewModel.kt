package app.core

import android.content.Context
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryFee
import ru.evsarix.evsarix.data.model.ui.delivery.DeliveryMethodEnum
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel
import ru.evsarix.evsarix.models.order.NewOrderUiModel
import androidx.lifecycle.MutableLiveData

class NewOrderDeliveryViewModel(
    dispatchers: CoroutineDispatchers,
    val context: Context,
    val placesHelper: PlacesHelper,
    val deliveryRepository: DeliveryRepository2,
    val pickupPointsRepository: CartItemsStore,
    val goldStatusUtils: CartService,
    val cashbackUtils: GoldStatusUtilsHolder
) : BaseViewModel(dispatchers), PlaceRepository {

    /**
     * Must be assigned before onCreate, which reads its order.
     */
    lateinit var newOrderViewModel: NewOrderViewModel

    lateinit var order: NewOrderUiModel

    val hasLocality = MutableLiveData<Boolean>()
    val placeSearchResults: MutableLiveData<Event<String>> = MutableLiveData()
    val orderState = MutableLiveData<NewOrderUiModel>()
    val deliveryFeeState = MutableLiveData<DeliveryFee?>()
    val uiState = MutableLiveData<DeliveryMethodsState>()
    val courierDetailsState = MutableLiveData<CourierDetails>()
    val deliveryDatesState = MutableLiveData<List<DeliveryDateItem>>()

    override fun findPlaces(query: String): List<PlaceUiModel> {
        val searchQuery = PlaceSearchQuery.Street(
            order.streetFiasId!!
        )
        // The typed query is appended as a final suggestion with an empty id, so raw text can
        // always be chosen.
        return placesHelper.requestAutocomplete(query, searchQuery) +
            PlaceUiModel(
                "",
                query,
                subtitle = query
            )

    }

    override fun findPlacesByAddress(query: String): List<PlaceUiModel> {
        // A null or false isCity searches localities rather than cities.
        val kind = if (order.isCity == true) PlaceSearchQuery.Kind.City else PlaceSearchQuery.Kind.Locality
        val searchQuery = PlaceSearchQuery.Locality(
            order.localityFiasId!!,
            kind
        )
        return placesHelper.requestAutocomplete(query, searchQuery)
    }

    override fun findPlacesByCode(query: String): List<PlaceUiModel> =
        placesHelper.requestAutocomplete(query, PlaceSearchQuery.Kind.City)

    override fun onCreate() {
        order = newOrderViewModel.order
        // The published state carries only the locality, not the full order.
        orderState.setValue(
            NewOrderUiModel(
                locality = order.locality
            )
        )
        if (order.locality != null) hasLocality.setValue(true)
        launch { }
    }

    fun getCourierDetails() = order.courierDetails

    fun calculateDeliveryFee(): Int {
        // Gold status switches to the gold threshold.
        val threshold =
            if (goldStatusUtils.hasGoldStatus()) order.freeDeliveryGoldThreshold
            else order.freeDeliveryThreshold
        val totalPrice = order.totalPrice
        // Reaching the threshold makes delivery free: threshold 3000 with total 3000 gives 0.
        return if (totalPrice >= threshold) 0
        else when {
            getDeliveryMethod() is DeliveryMethodEnum.Courier -> order.courierFee
            getDeliveryMethod() is DeliveryMethodEnum.PickupPoint -> order.pickupFee
            else -> order.currentDeliveryFee
        }
    }

    fun selectDeliveryDate(deliveryDate: DeliveryDayUiModel) {
        order.courierDetails.deliveryDate = deliveryDate
        // A date with no interval entry keeps the new date but leaves the intervals unchanged.
        val intervals = order.courierDeliveryDates[deliveryDate.serverDate] ?: return
        val newDeliveryIntervals = intervals.map { interval ->
            val timeString =
                interval.substringBefore('-').substringBefore(':') + "-" +
                interval.substringAfter('-').substringBefore(':')
            DeliveryDayUiModel(date = timeString, serverDate = interval)
        }
        // Only on a change is the first interval auto-selected and the details republished.
        if (order.deliveryIntervals != newDeliveryIntervals) {
            order.deliveryIntervals = ArrayList(newDeliveryIntervals)
            // first() throws if the date's interval list is empty.
            selectDeliveryInterval(order.deliveryIntervals.first())
            courierDetailsState.postValue(order.courierDetails)
        }
    }

    fun getDeliveryMethod(): DeliveryMethodEnum =
        DeliveryMethodEnum.fromString(
            newOrderViewModel.order.deliveryMethod ?: DeliveryMethodEnum.Courier.toString()
        )

    fun selectDeliveryInterval(deliveryInterval: DeliveryDayUiModel) {
        order.courierDetails.deliveryInterval = deliveryInterval
    }

    fun selectDeliveryMethod(deliveryMethod: DeliveryMethodEnum) {
        order.deliveryMethod = deliveryMethod.toString()
        order.currentDeliveryFee = calculateDeliveryFee()
    }

}
