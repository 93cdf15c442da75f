package app.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A fragment without a view beside the map screen: once the map is ready it shows the device
 * location on it, where the location permission allows.
 */
class PickupMapFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        // If the activity is not a MapHost, nothing is shown.
        val host = activity as? MapHost ?: return
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // The location layer is enabled only with the permission granted, because enabling it
        // without the permission throws.
        if (granted) host.getMapView().getMapAsync { map -> map.setMyLocationEnabled(true) }
    }
}
