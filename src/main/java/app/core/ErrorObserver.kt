package app.core

import androidx.lifecycle.Observer
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/** Shows an error message of the pickup points screen once. */
class ErrorObserver(private val activity: PickupPointsActivity) : Observer<Event<Int>> {
    override fun onChanged(value: Event<Int>) {
        // The event carries a string resource id, resolved here; an already handled event shows
        // nothing.
        value.getContentIfNotHandled()?.let { activity.binding.root.showSnackbar(activity.getString(it)) }
    }
}
