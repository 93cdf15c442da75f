package app.core

import android.graphics.Point

/**
 * Turns map coordinates into points of the map view and back.
 */
interface MapProjection {
    fun toPoint(location: MapLatLng): Point

    fun toLatLng(point: Point): MapLatLng
}
