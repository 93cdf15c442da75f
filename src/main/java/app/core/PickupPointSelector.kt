package app.core

import kotlin.jvm.internal.FunctionReference
import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem

/**
 * Bound callback that records a chosen pickup point on the view model and centres the map on it.
 */
class PickupPointSelector(
    receiver: PickupPointViewModel,
) : FunctionReference(1, receiver, PickupPointViewModel::class.java, "selectPickupPoint", "selectPickupPoint(Lru/evsarix/evsarix/models/delivery/PickupPoint;)V", 0), UnaryCallback<PickupPoint, Unit> {

    override fun invoke(selectedPoint: PickupPoint) {
        val receiver = receiver as PickupPointViewModel
        // The field and the observable are set before the map event, so observers see the new
        // point first.
        receiver.selectedPickupPoint = selectedPoint
        receiver.selectedPickupPointData.value = selectedPoint
        receiver.mapEvents.emitSuccess(MapEvent.SelectPoint(PickupClusterItem(selectedPoint)))
    }
}
