package app.core

import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/** Leaving the search lists every pickup point again. */
class SearchExitCallback(private val activity: PickupPointsActivity) : () -> Unit {
    override fun invoke() {
        // Reads the full list from the view model again, which drops any filtered results.
        activity.showPickupPoints(activity.viewModel.pickupPointsList())
    }
}
