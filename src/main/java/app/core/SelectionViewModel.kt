package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The pickup point chosen on the map screen, as a marker tap or a list tap leaves it, and the map
 * events that follow from it.
 */
class SelectionViewModel : ViewModel() {
    /**
     * A plain field that no one observes; _selectedPointData is the observable copy.
     */
    var selectedPoint: PickupPoint? = null

    val _selectedPointData = MutableLiveData<PickupPoint?>()

    val _events = MutableLiveData<Event<MapEvent>>()
}
