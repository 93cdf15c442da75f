/*
 * Shows a pickup point as a map cluster marker, placed at the point's coordinates, with an icon
 * chosen by selection state.
 */
package ru.evsarix.evsarix.data.model.ui.order

import ru.evsarix.evsarix.R

import app.core.PickupPoint
import app.core.MapLatLng
import app.core.MapClusterItem

data class PickupClusterItem(val pickupPoint: PickupPoint) : MapClusterItem {
    /**
     * Throws NullPointerException when the point has no latLng, and builds a new MapLatLng on each
     * read.
     */
    override val location get() = pickupPoint.latLng!!.run { MapLatLng(latitude, longitude) }

    override fun getDrawableResourceId(selected: Boolean): Int {
        return if (selected) {
            R.drawable.ic_map_marker_selected
        } else {
            R.drawable.ic_map_marker
        }
    }

    override val snippet get() = ""
    override val title get() = ""
}
