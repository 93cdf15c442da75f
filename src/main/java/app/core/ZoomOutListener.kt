package app.core

import android.view.View
import ru.evsarix.evsarix.library.map.view.MapZoomButton

/**
 * Zooms the button's map out by one step.
 */
class ZoomOutListener(private val button: MapZoomButton) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing while the button has no map provider or the provider returns no map.
        button.mapProvider?.invoke()?.animateCamera(CameraUpdate2.ZoomOut)
    }
}
