// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun zoomIn() = CameraUpdate { it.copy(zoom = it.zoom + 1) }

    @JvmStatic
    fun zoomOut() = CameraUpdate { it.copy(zoom = it.zoom - 1) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { it.copy(zoom = zoom) }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { it.copy(target = latLng) }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { cameraPosition }
}
