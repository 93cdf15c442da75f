/*
 * Forwards a chosen pickup point to the activity's selectPickupPoint as a plain function value.
 */
package app.core

import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

class PickupPointSelector2(
    private val receiver: PickupPointsActivity
) : (PickupPoint) -> Unit {

    override fun invoke(p0: PickupPoint) {
        receiver.selectPickupPoint(p0)
    }
}
