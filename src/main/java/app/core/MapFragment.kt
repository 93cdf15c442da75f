package app.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.evsarix.evsarix.ui.campaigns.points.BottomSheetBehaviorProvider

/**
 * A fragment without a view beside a map screen: once the map is ready it shows the device
 * location on it, where the location permission allows.
 */
class MapFragment : Fragment() {
    override fun onStart() {
        super.onStart()
        // Acts only under a map screen; under any other parent it does nothing.
        val host = parentFragment as? BottomSheetBehaviorProvider ?: return
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Checked on every start, so a permission granted later takes effect when the screen comes
        // back.
        if (granted) host.mapView.getMapAsync { map -> map.setMyLocationEnabled(true) }
    }
}
