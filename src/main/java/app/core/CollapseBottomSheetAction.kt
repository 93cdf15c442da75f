/*
 * Invoking it collapses the bottom sheet of the given pickup points activity, for use as a plain
 * callback.
 */
package app.core

import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

class CollapseBottomSheetAction(private val activity: PickupPointsActivity) : () -> Unit {

    override fun invoke() {
        activity.bottomSheetBehavior.collapseBottomSheet()
    }
}
