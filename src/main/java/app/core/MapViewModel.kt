package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

/**
 * The device location of the activity's map screens (shared): it may be used when the location
 * permission is granted.
 */
class MapViewModel(private val context: Context) : ViewModel(), PromoSubscription {
    /**
     * Kept from the last subscribe; each call replaces them.
     */
    override var onSuccess: (() -> Unit)? = null
    override var onFailure: (() -> Unit)? = null

    override fun subscribe(filter: PromoFilter, onSuccess: () -> Unit, onFailure: () -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Answers at once from the current permission; the filter is not used here.
        if (granted) onSuccess() else onFailure()
    }
}
