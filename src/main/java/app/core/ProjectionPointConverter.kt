/*
 * Converts between map coordinates and screen pixels through a Huawei Maps projection, translating
 * between the shared and the Huawei lat/lng types on each call.
 */
package app.core

import android.graphics.Point
import com.huawei.hms.maps.Projection

class ProjectionPointConverter(private val projection: Projection) : MapProjection {

    override fun toPoint(location: MapLatLng): Point {
        return projection.toScreenLocation(location.huaweiLatLng())
    }

    override fun toLatLng(point: Point): MapLatLng {
        return projection.fromScreenLocation(point).asCommonLatLng()
    }
}
