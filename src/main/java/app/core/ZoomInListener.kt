package app.core

import android.view.View
import ru.evsarix.evsarix.library.map.view.MapZoomButton

/**
 * Zooms the button's map in by one step.
 */
class ZoomInListener(private val button: MapZoomButton) : View.OnClickListener {

    override fun onClick(v: View) {
        // Does nothing while the button has no map provider or the provider returns no map.
        button.mapProvider?.invoke()?.animateCamera(CameraUpdate2.ZoomIn)
    }
}
