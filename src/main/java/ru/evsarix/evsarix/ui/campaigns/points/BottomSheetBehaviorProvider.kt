package ru.evsarix.evsarix.ui.campaigns.points

import ru.evsarix.evsarix.library.map.EvsarixMapView

/** A screen whose map view follows its lifecycle (see MapLifecycleCallbacks). */
interface BottomSheetBehaviorProvider {
    /**
     * Declared as a val, so callers can read the screen's map view but cannot replace it.
     */
    val mapView: EvsarixMapView
}
