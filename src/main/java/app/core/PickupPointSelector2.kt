package app.core

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/**
 * Arity 1, bound to the given activity; the signature string must match selectPickupPoint.
 */
class PickupPointSelector2(
    activity: PickupPointsActivity
) : FunctionReferenceImpl(
    1,
    activity,
    PickupPointsActivity::class.java,
    "selectPickupPoint",
    "selectPickupPoint(Lru/evsarix/evsarix/models/delivery/PickupPoint;)V",
    0
), (PickupPoint) -> Unit {

    /**
     * Forwards each picked point to the bound activity.
     */
    override fun invoke(p0: PickupPoint) {
        (receiver as PickupPointsActivity).selectPickupPoint(p0)
    }
}
