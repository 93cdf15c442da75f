/*
 * Describes camera moves without tying them to one map library: move to a point, move with zoom,
 * set a zoom level, or step in or out.
 */
package app.core

sealed class CameraUpdate2 {
    data class NewLatLng(val latLng: MapLatLng) : CameraUpdate2()
    /**
     * Every field may be null. Because this is not a data class, two instances compare by
     * identity.
     */
    class NewLatLngZoom(
        val latLng: MapLatLng?,
        val zoom: Float?,
        val width: Int? = null,
        val height: Int? = null,
        val padding: Int? = null
    )  : CameraUpdate2()
    data class ZoomTo(val zoom: Float) : CameraUpdate2()
    object ZoomIn : CameraUpdate2()
    object ZoomOut : CameraUpdate2()
}
