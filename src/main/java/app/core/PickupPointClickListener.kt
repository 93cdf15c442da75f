package app.core

import android.view.View

/** Hands the point of a tapped list row to the adapter's listener. */
class PickupPointClickListener(
    private val adapter: PickupPointAdapter,
    private val pickupPoint: PickupPoint
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The point is fixed when the listener is created, so a rebound row needs a new listener.
        adapter.onPickupPointClick(pickupPoint)
    }
}
