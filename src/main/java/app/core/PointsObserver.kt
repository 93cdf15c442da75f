package app.core

import androidx.lifecycle.Observer
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/** Lists the pickup points on the screen's bottom sheet. */
class PointsObserver(private val activity: PickupPointsActivity) : Observer<List<PickupPoint>> {
    /**
     * Each new list replaces what the sheet shows, even when it is empty.
     */
    override fun onChanged(value: List<PickupPoint>) {
        activity.showPickupPoints(value)
    }
}
