/*
 * A pickup-point selection callback that stores the chosen point on the view model, publishes it
 * to its live data, then emits a map event selecting it.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem

class PickupPointSelector(
    private val receiver: PickupPointsViewModel,
) : (PickupPoint) -> Unit {

    override fun invoke(selectedPoint: PickupPoint) {
        receiver.selectedPoint = selectedPoint
        receiver.selectedPickupPointData.value = selectedPoint
        receiver.mapEvents.emitSuccess(MapEvent.SelectPoint(PickupClusterItem(selectedPoint)))
    }
}
