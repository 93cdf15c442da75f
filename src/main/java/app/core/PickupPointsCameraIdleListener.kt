package app.core

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

internal class PickupPointsCameraIdleListener(
    private val activity: PickupPointsActivity
) : CameraIdleListener, FunctionAdapter {
    /**
     * Identifies this listener by a reference to the activity's onCameraIdle, so two adapters over
     * the same activity compare equal.
     */
    override val functionDelegate: Function<*>
        get() = FunctionReferenceImpl(0, this.activity, PickupPointsActivity::class.java, "onCameraIdle", "onCameraIdle()V", 0)

    /**
     * Settles the map pin and shows the search button once the camera stops moving.
     */
    override fun onCameraIdle() {
        activity.binding.mapPin.settle()
        activity.binding.searchButton.show()
    }

    /**
     * Equality and hashCode both rest on functionDelegate, keeping them consistent for listener
     * removal and sets.
     */
    override fun equals(other: Any?): Boolean =
        other is CameraIdleListener
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
