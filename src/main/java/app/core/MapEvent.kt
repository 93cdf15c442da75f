/*
 * Three kinds of map event: a device location, a reset that carries no data, and a selected pickup
 * cluster point.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem

/**
 * Sealed class for map events
 */
sealed class MapEvent {
    data class DeviceLocation(val location: MapLatLng) : MapEvent()
    object Reset : MapEvent()
    data class SelectPoint(val point: PickupClusterItem) : MapEvent()
}
