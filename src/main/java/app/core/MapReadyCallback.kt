package app.core

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands the ready Google map to [callback] as the app's map.
 */
class MapReadyCallback(
    private val callback: (CampaignPointsPresenter) -> Unit,
    private val holder: GoogleMapHolder
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // A new cluster manager for each ready map, built with the holder view's context.
        callback(MapClusterManager(holder.getView().context, map))
    }
}
