package app.core

import androidx.lifecycle.Observer
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/** While the device location is being found, the location button can't be pressed again. */
class ResultObserver(private val activity: PickupPointsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // value is true while the location is being found.
        activity.binding.buttonMapLocation.isEnabled = !value
    }
}
