/*
 * Map click handler that, for a pickup cluster item, calls the activity's pick callback, records
 * the item's pickup point as selected in the selection view model, publishes it and emits a
 * select-point event.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

class PickupClusterClickHandler(val activity: PickupPointsActivity) : Function1<MapItem, Boolean> {

    override fun invoke(p1: MapItem): Boolean {
        if (p1 is PickupClusterItem) {
            activity.onPointPicked?.invoke(p1)
            activity.selectionViewModel.selectedPoint = p1.pickupPoint

            activity.selectionViewModel._selectedPointData.value = p1.pickupPoint
            activity.selectionViewModel._events.emitSuccess(MapEvent.SelectPoint(p1))
        }
        // true is returned for every item, including items that are not pickup clusters.
        return true
    }
}
