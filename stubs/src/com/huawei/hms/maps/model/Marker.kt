// Stand-in for Huawei Mobile Services maps (com.huawei.hms.maps), which no registry here serves (and which needs
// Huawei services on a device). A plain map that draws nothing: it keeps the camera, markers and settings it is
// given so that the project's code runs.
package com.huawei.hms.maps.model

class Marker internal constructor(
    private val markers: MutableList<Marker>,
    var position: LatLng?,
    private var currentIcon: BitmapDescriptor?
) {
    fun getIcon(): BitmapDescriptor? = currentIcon

    fun setIcon(icon: BitmapDescriptor?) {
        currentIcon = icon
    }

    fun remove() {
        markers.remove(this)
    }

    internal companion object {
        fun add(markers: MutableList<Marker>, options: MarkerOptions) =
            Marker(markers, options.position, options.icon).also { markers.add(it) }
    }
}
