package ru.evsarix.evsarix.library.map.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.core.CampaignPointsPresenter
import app.core.MapLatLng
import ru.evsarix.evsarix.R

/**
 * A custom [MaterialButton] that shows whether the [CampaignPointsPresenter] map camera is centered on the device location.
 *
 * @param context The context for this view.
 * @param attrs The attribute set for this view.
 */
class MapLocationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs, 0) {

    /**
     * Stays null until setDeviceLocation is called; until then updateIcon leaves the icon as it
     * is.
     */
    private var deviceLocation: MapLatLng? = null

    init {
        setIconResource(R.drawable.map__ic_gps)
    }

    private var mapProvider: (() -> CampaignPointsPresenter?)? = null

    /**
     * Updates the icon depending on the distance between the camera center and the device location.
     */
    fun updateIcon() {
        // The provider is asked each time, since the map may not be ready yet and can return null.
        val map = mapProvider?.invoke()
        val location = deviceLocation
        if (map != null && location != null) {
            val distanceResult = FloatArray(1)
            val cameraCenter = map.cameraPosition.target
            Location.distanceBetween(
                cameraCenter.latitude,
                cameraCenter.longitude,
                location.latitude,
                location.longitude,
                distanceResult
            )
            val distanceFromCenter = distanceResult[0]
            // Within 25 metres of the device location the camera counts as centred and the located
            // icon is shown.
            setIconResource(
                if (distanceFromCenter <= 25)
                    R.drawable.map__ic_gps_located
                else
                    R.drawable.map__ic_gps
            )
        }
    }

    /**
     * Sets the [CampaignPointsPresenter] map to be used by this view.
     *
     * @param mapProvider A provider of the [CampaignPointsPresenter] map.
     */
    fun setMapProvider(mapProvider: () -> CampaignPointsPresenter?) {
        this.mapProvider = mapProvider
        // Refreshes right away so the icon matches the new map.
        updateIcon()
    }

    fun setDeviceLocation(location: MapLatLng) {
        // Does not refresh the icon; call updateIcon afterwards to reflect the new location.
        this.deviceLocation = location
    }
}
