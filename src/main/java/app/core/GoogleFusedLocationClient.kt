/*
 * Gets one device location as a suspending call by bridging the fused location provider's callback
 * API into a coroutine. getLocation asks for a single update, delivered on the main looper. The
 * first result resumes the caller with its first location as a MapLatLng, or with null if the
 * result holds none. The callback is unregistered after that result, or earlier if the caller
 * cancels.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleFusedLocationClient(context: Context) : SessionRepository {
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): MapLatLng? {
        return suspendCancellableCoroutine<MapLatLng?> { continuation ->
            val request = LocationRequest()
                .setWaitForAccurateLocation(true)
                .setNumUpdates(1)

            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // The callback is unregistered before resuming, so it cannot deliver another
                    // result for this request.
                    locationClient.removeLocationUpdates(this)
                    val location = result.locations.firstOrNull()
                    val pair = if (location != null) MapLatLng(location.latitude, location.longitude)
                    else null
                    continuation.resume(pair)
                }
            }

            // If the waiting coroutine is cancelled, the callback is unregistered so the provider
            // stops sending updates for this request.
            continuation.invokeOnCancellation {
                locationClient.removeLocationUpdates(callback)
            }

            // Updates are delivered on the main looper, without blocking the calling thread.
            locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }
    }
}
