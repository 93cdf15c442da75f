/*
 * Forwards the map's camera-idle event to the pickup points activity, refreshing its location and
 * zoom buttons. Equality and hashing go through a function reference to the activity's
 * onCameraIdle, so two listeners wrapping the same activity compare equal.
 */
package app.core

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

internal class PickupPointsCameraIdleListener(
    private val activity: PickupPointsActivity
) : CameraIdleListener, FunctionAdapter {
    /**
     * The reference is built only to serve as an identity for equals and hashCode.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(0, this.activity, PickupPointsActivity::class.java, "onCameraIdle", "onCameraIdle()V", 0)

    /**
     * Brings the map's location and zoom buttons up to date once the camera stops moving.
     */
    override fun onCameraIdle() {
        activity.binding.buttonMapLocation.updateIcon()
        activity.binding.buttonMapZoom.updateButtons()
    }

    override fun equals(other: Any?): Boolean =
        other is CameraIdleListener
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
