// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
// Nothing is drawn, so every point of the view stands for the camera's target and the target for the view's centre.
package com.huawei.hms.maps

import android.graphics.Point
import com.huawei.hms.maps.model.LatLng

class Projection internal constructor(private val map: HuaweiMap) {

    fun toScreenLocation(location: LatLng): Point = Point(map.width / 2, map.height / 2)

    fun fromScreenLocation(point: Point): LatLng = map.cameraPosition.target
}
