package app.core

import androidx.lifecycle.Observer
import ru.evsarix.evsarix.data.model.ui.order.PickupClusterItem
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/**
 * Puts the pickup points on the map as markers; a tapped cluster brings the camera one step closer
 * to it. The point already chosen stays marked.
 */
class SelectedObserver(
    private val activity: PickupPointsActivity,
    private val map: CampaignPointsPresenter
) : Observer<List<PickupClusterItem>> {

    override fun onChanged(value: List<PickupClusterItem>) {
        // Each cluster tap zooms in by one step. Returning true consumes the tap.
        val selectItem = map.setItems(activity, value, PickupClusterClickHandler(activity), { cluster ->
            map.animateCamera(CameraUpdate2.NewLatLngZoom(cluster.position, map.zoom + 1))
            true
        })
        // The screen keeps the returned selector so it can pick a point later.
        activity.onPointPicked = selectItem
        // Re-selects the chosen point only if it is in the new list.
        activity.viewModel.selectedPoint?.let { point -> value.find { it.pickupPoint == point }?.let(selectItem) }
    }
}
