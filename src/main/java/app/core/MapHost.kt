package app.core

import ru.evsarix.evsarix.library.map.EvsarixMapView

/**
 * A screen that shows a map view.
 */
interface MapHost {
    fun getMapView(): EvsarixMapView
}
