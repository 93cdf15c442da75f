package app.core

import android.graphics.Point
import com.google.android.gms.maps.Projection

/**
 * Converts screen points to and from coordinates through the Google Maps Projection.
 */
class GoogleMapProjection(private val projection: Projection) : MapProjection {

    /**
     * Each call converts between the app's MapLatLng and Google's LatLng.
     */
    override fun toPoint(location: MapLatLng): Point = projection.toScreenLocation(location.googleLatLng())

    override fun toLatLng(point: Point): MapLatLng = projection.fromScreenLocation(point).asCommonLatLng()
}
