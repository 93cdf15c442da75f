// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition

/** A change of the camera: from the current position (and the zoom bounds) to the new one. */
class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
