package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem

/**
 * The pickup points of the locality chosen on the delivery step, as a list and as map markers, the
 * chosen point (kept by [selection]) and the device location.
 */
class PickupPointsViewModel(
    dispatchers: CoroutineDispatchers,
    private val pickupPointsRepository: CartItemsStore,
    private val locationRepository: SessionRepository
) : BaseViewModel(dispatchers) {

    /**
     * Must be set before any selection-backed property is used, otherwise the lateinit read
     * throws.
     */
    lateinit var selection: SelectionViewModel

    var selectedPoint: PickupPoint?
        get() = selection.selectedPoint
        set(value) {
            selection.selectedPoint = value
        }

    /**
     * These LiveData belong to selection and are shared with whatever else holds it.
     */
    val selectedPickupPointData: MutableLiveData<PickupPoint?> get() = selection._selectedPointData

    val mapEvents: MutableLiveData<Event<MapEvent>> get() = selection._events

    private val points = MutableLiveData<List<PickupPoint>>()
    val pointsResult: LiveData<List<PickupPoint>> = points

    private val markers = MutableLiveData<List<PickupClusterItem>>()
    val mapItems: LiveData<List<PickupClusterItem>> = markers

    private val errors = MutableLiveData<Event<Int>>()
    val errorEvent: LiveData<Event<Int>> = errors

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    /**
     * Points without coordinates are listed but get no marker.
     */
    override fun onCreate() {
        val list = pickupPointsRepository.items
        points.value = list
        markers.value = list.filter { it.latLng != null }.map(::PickupClusterItem)
    }

    /**
     * Returns an empty list before onCreate has run.
     */
    fun pickupPointsList(): List<PickupPoint> = points.value.orEmpty()

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * Asks where the device is and moves the map there; without a location an error is shown.
     */
    fun deviceLocation() {
        setLoading(true)
        launch {
            val location = try {
                locationRepository.getLocation()
            } catch (e: SecurityException) {
                null
            }
            // LiveData values must be set on the main thread.
            withContext(Dispatchers.Main) {
                // Loading ends whichever way the lookup goes.
                setLoading(false)
                if (location != null) mapEvents.emitSuccess(MapEvent.DeviceLocation(location))
                else errors.emitSuccess(R.string.pickup_points_location_error)
            }
        }
    }
}
